package app.gallery;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import cymenex.filtereffect.photoeditor.lovepipcamera.Global;

import image.request.BitmapTarget;

/**
 * Receives the picked photo, decoded for its width x height, keeps it in Global and opens the
 * screen its intent names (none when the intent is null).
 */
public class ImageLoadListener extends BitmapTarget {

    public final Activity activity;
    public final Intent intent;

    public ImageLoadListener(Activity act, int width, int height, Intent intent) {
        super(width, height);
        this.activity = act;
        this.intent = intent;
    }

    @Override
    public void onResourceReady(Bitmap bitmap) {
        ((Global) this.activity.getApplication()).setBitmap(bitmap);
        if (this.intent != null) {
            this.activity.startActivity(this.intent);
        }
    }
}
