/*
 * Puts the text typed in the editor's dialog on its overlay with the font and colour held in
 * Global, then dismisses the dialog.
 */
package app.gallery;

import android.app.Dialog;
import android.graphics.Typeface;
import android.view.View;

import cymenex.filtereffect.photoeditor.lovepipcamera.SelectedImageActivity;

/**
 * The text dialog's OK: puts the typed text, the chosen font and colour on the overlay.
 */
public class OkClickListener implements View.OnClickListener {

    public final SelectedImageActivity activity;
    public final Dialog dialog;

    public OkClickListener(SelectedImageActivity act, Dialog dialog) {
        this.activity = act;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        EditableTextView textView = this.activity.editableTextView;
        textView.setText(this.activity.editText.getText().toString());
        // Global's mode is the font spinner's selected position, so it indexes fontFiles directly;
        // a new Typeface is created from that asset on every OK.
        textView.setTypeface(Typeface.createFromAsset(this.activity.getAssets(),
                this.activity.fontFiles[this.activity.global.getMode()]));
        textView.setTextColor(this.activity.global.getColor());
        this.dialog.dismiss();
    }
}
