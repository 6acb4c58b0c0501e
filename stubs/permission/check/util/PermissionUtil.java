// Stand-in for a permission utility (odd short package, no library of this name): the same checks as
// ext.permission.util.PermissionUtil, under this package's names.
package permission.check.util;

import android.app.Activity;
import android.content.Context;

public final class PermissionUtil {

    private PermissionUtil() {
    }

    /** Whether every one of {@code permissions} is granted. */
    public static boolean isGranted(Context context, String... permissions) {
        return ext.permission.util.PermissionUtil.isGranted(context, permissions);
    }

    /** Whether one of {@code permissions} is denied and the system will not ask for it again. */
    public static boolean isPermanentDenied(Activity activity, String... permissions) {
        return ext.permission.util.PermissionUtil.isPermanentlyDenied(activity, permissions);
    }
}
