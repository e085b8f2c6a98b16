package app.gallery;

import android.view.animation.Animation;

import cymenex.filtereffect.photoeditor.lovepipcamera.SelectedImageActivity;

/**
 * Listener of the editor's hide animation; the rows' visibility is set before it starts, so it
 * has nothing to do.
 */
public class HideAnimationListener implements Animation.AnimationListener {

    public final SelectedImageActivity activity;

    public HideAnimationListener(SelectedImageActivity act) {
        this.activity = act;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
