// Stand-in for the support library's permission check: hands on to the platform's Context.
package support.content;

import android.content.Context;

public class ResourceUtil {

    public static int checkSelfPermission(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
