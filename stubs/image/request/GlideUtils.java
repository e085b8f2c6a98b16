// Stand-in for an image-loading library's lifecycle helpers.
package image.request;

import android.content.Context;

public class GlideUtils {

    /** The context a request belongs to. */
    public static class Binding {
        public final Context owner;

        public Binding(Context owner) {
            this.owner = owner;
        }
    }

    /** Requests here follow no lifecycle, so there is nothing to set up for the owner. */
    public static void prepare(Context owner) {
    }
}
