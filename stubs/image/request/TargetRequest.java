// Stand-in for an image-loading library's request: decodes the file to fit the target's size,
// aspect kept, and hands the bitmap over through the callback.
package image.request;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.util.concurrent.Executor;

public class TargetRequest<T extends File> implements Target {

    public final T target;
    public final Executor callback;

    public TargetRequest(RequestBuilder request, T target, Executor callback, GlideUtils.Binding binding) {
        this.target = target;
        this.callback = callback;
    }

    @Override
    public void into(BitmapTarget listener) {
        Bitmap decoded = BitmapFactory.decodeFile(target.getAbsolutePath());
        float scale = Math.min((float) listener.width / decoded.getWidth(),
                (float) listener.height / decoded.getHeight());
        Bitmap bitmap = Bitmap.createScaledBitmap(decoded, Math.round(decoded.getWidth() * scale),
                Math.round(decoded.getHeight() * scale), true);
        callback.execute(() -> listener.onResourceReady(bitmap));
    }
}
