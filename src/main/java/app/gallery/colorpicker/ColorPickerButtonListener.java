/*
 * Handles both color dialog buttons: OK reads the wheel's current color and applies it to the
 * activity's color button background and global color; Cancel dismisses the dialog.
 */
package app.gallery.colorpicker;

import android.content.DialogInterface;

import app.gallery.ActivityColorCallback;

public class ColorPickerButtonListener implements DialogInterface.OnClickListener {

    public final ColorPickerDialog dialog;

    public ColorPickerButtonListener(ColorPickerDialog dialog) {
        this.dialog = dialog;
    }


    @Override
    public void onClick(DialogInterface dig, int which) {
        switch(which) {
            case DialogInterface.BUTTON_POSITIVE:
                ColorWheelView colorWheel = ColorPickerDialog.getColorWheel(this.dialog);
                // getColor converts the wheel's current HSV values to an ARGB int.
                int color = colorWheel.getColor();
                // The cast means this dialog must be built with an ActivityColorCallback; any
                // other callback type throws ClassCastException here.
                ActivityColorCallback callback = (ActivityColorCallback) ColorPickerDialog.getCallback(this.dialog);

                callback.activity.colorButton.setBackgroundColor(color);
                callback.activity.global.setColor(color);
                break;
            case DialogInterface.BUTTON_NEGATIVE:
                dig.dismiss();
                break;
        }
    }
}
