/*
 * Click listener that dismisses the dialog it was built with; the activity passed to the
 * constructor is not stored.
 */
package app.gallery;

import android.app.Dialog;
import android.view.View;

import cymenex.filtereffect.photoeditor.lovepipcamera.SelectedImageActivity;

public class DialogDismissListener implements View.OnClickListener {

    public final Dialog dialog;

    public DialogDismissListener(SelectedImageActivity act, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
