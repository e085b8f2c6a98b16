/*
 * Alert dialog that hosts a ColorWheelView, preset to the given color and centered in a full-size
 * RelativeLayout, with OK and Cancel buttons. Both buttons share one ColorPickerButtonListener,
 * which reaches the wheel and callback through the static getters when pressed. The callback
 * interface declares no methods, so the listener casts it to its concrete type to use the selected
 * color.
 */
package app.gallery.colorpicker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

public class ColorPickerDialog extends AlertDialog {

    /**
     * Declares no methods; implementations only carry the state the button listener needs.
     */
    public interface ColorPickerCallback {
    }

    // The callback for allowing users to retrieve the color selected
    public final ColorPickerCallback callback;

    /**
     * Field initializers run before the constructor body, so the listener exists when setButton
     * needs it; it reads colorWheel only at click time, after it is set.
     */
    public DialogInterface.OnClickListener buttonListener = new ColorPickerButtonListener(this);

    public ColorWheelView colorWheel;

    public ColorPickerDialog(Context context, int color, ColorPickerCallback callback) {
        super(context);

        // Initialize the callback
        this.callback = callback;

        RelativeLayout pickerLayout = new RelativeLayout(context);

        // Layout parameters for centering the panel
        RelativeLayout.LayoutParams colorParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        colorParams.addRule(RelativeLayout.CENTER_IN_PARENT);

        // The color picker itself
        colorWheel = new ColorWheelView(context);
        // setColor only converts the color into the wheel's HSV array; the wheel draws it when the
        // dialog is shown.
        colorWheel.setColor(color);
        pickerLayout.addView(colorWheel, colorParams);

        // Labels come from the platform's OK and Cancel strings, and both buttons use the same
        // listener.
        setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok), buttonListener);
        setButton(BUTTON_NEGATIVE, context.getString(android.R.string.cancel), buttonListener);

        setView(pickerLayout);
    }

    /**
     * Static accessors that let ColorPickerButtonListener read the wheel and callback of a given
     * dialog.
     */
    public static ColorWheelView getColorWheel(ColorPickerDialog dialog) {
        return dialog.colorWheel;
    }

    public static ColorPickerCallback getCallback(ColorPickerDialog dialog) {
        return dialog.callback;
    }
}
