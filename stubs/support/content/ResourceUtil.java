// Stand-in for the support library's permission check and drawable look-up: hands on to the
// platform's Context.
package support.content;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class ResourceUtil {

    public static int checkSelfPermission(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }

    public static Drawable getDrawable(Context context, int id) {
        return context.getDrawable(id);
    }
}
