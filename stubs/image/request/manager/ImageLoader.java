// Stand-in for an image-loading library's request manager: starts a request for a file.
package image.request.manager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import image.request.GlideUtils;
import image.request.RequestBuilder;

import java.io.File;

public class ImageLoader {

    public final Context context;

    public ImageLoader(Context context) {
        this.context = context;
    }

    public static ImageLoader from(Context context) {
        return new ImageLoader(context);
    }

    /** The request for the file; its result is handed over on the main thread. */
    public RequestBuilder load(File file) {
        return new RequestBuilder(new GlideUtils.Binding(context), file,
                new Handler(Looper.getMainLooper())::post);
    }
}
