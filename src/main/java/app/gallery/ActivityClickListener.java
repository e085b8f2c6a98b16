/*
 * Click listener that makes the held SelectedImageActivity show its color picker, whichever view
 * was clicked.
 */
package app.gallery;

import android.view.View;

import cymenex.filtereffect.photoeditor.lovepipcamera.SelectedImageActivity;

public class ActivityClickListener implements View.OnClickListener {

    public final SelectedImageActivity activity;

    public ActivityClickListener(SelectedImageActivity act) {
        this.activity = act;
    }

    @Override
    public void onClick (View v) {
        this.activity.showColorPicker();
    }
}
