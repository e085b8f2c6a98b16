/*
 * Runnable that sets the activity's back-pressed-once flag to false through a static setter when
 * it runs.
 */
package app.gallery;

import cymenex.filtereffect.photoeditor.lovepipcamera.SelectedImageActivity;

public class ActivityReloadRunnable implements Runnable {

    public final SelectedImageActivity activity;

    public ActivityReloadRunnable(SelectedImageActivity act) {
        this.activity = act;
    }

    @Override
    public void run() {
        SelectedImageActivity.setBackPressedOnce(this.activity, false);
    }
}
