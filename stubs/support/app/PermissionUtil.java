// Stand-in for the support library's permission calls: hands on to the platform's Activity.
package support.app;

import android.app.Activity;

public class PermissionUtil {

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }

    public static boolean shouldShowRationale(Activity activity, String permission) {
        return activity.shouldShowRequestPermissionRationale(permission);
    }
}
