/*
 * Runnable that, when run, first tells the activity loading has finished and then that it is
 * ready, through its static helpers.
 */
package app.gallery;

import cymenex.filtereffect.photoeditor.lovepipcamera.SelectedImageActivity;

public class ActivityRefreshRunnable implements Runnable {

    public final SelectedImageActivity activity;

    public ActivityRefreshRunnable(SelectedImageActivity act) {
        this.activity = act;
    }

    @Override
    public void run() {

        SelectedImageActivity.notifyLoadFinished(this.activity);
        SelectedImageActivity.notifyReady(this.activity);
    }
}
