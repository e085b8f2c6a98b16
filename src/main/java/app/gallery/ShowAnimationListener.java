package app.gallery;

import cymenex.filtereffect.photoeditor.lovepipcamera.SelectedImageActivity;

/**
 * Listener of the editor's show animation; like the hide animation's, it has nothing to do.
 */
public class ShowAnimationListener extends HideAnimationListener {

    public ShowAnimationListener(SelectedImageActivity act) {
        super(act);
    }
}
