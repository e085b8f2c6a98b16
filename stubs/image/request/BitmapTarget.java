// Stand-in for an image-loading library's sized target: takes the bitmap decoded for its size.
package image.request;

import android.graphics.Bitmap;

public abstract class BitmapTarget {

    public final int width;
    public final int height;

    public BitmapTarget(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public abstract void onResourceReady(Bitmap bitmap);
}
