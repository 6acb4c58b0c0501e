// Stand-in for an obfuscated permission utility (no library can be had under this name): f = all granted, d = one
// permanently denied, on the Android permission API.
package e.g.b;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public final class g0 {

    private g0() {
    }

    /** Whether every one of {@code permissions} is granted. */
    public static boolean f(Context context, String... permissions) {
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** Whether one of {@code permissions} is denied and the system will not ask for it again. */
    public static boolean d(Activity activity, String... permissions) {
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED
                    && !ActivityCompat.shouldShowRequestPermissionRationale(activity, p)) {
                return true;
            }
        }
        return false;
    }
}
