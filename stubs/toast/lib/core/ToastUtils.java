// Stand-in for a toast library (odd short package, no library of this name): a toast of a custom layout whose TextView
// android:id/message shows the text, at the gravity set; shown on the main thread.
package toast.lib.core;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.Utils;

public final class ToastUtils {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static int gravity = -1;
    private static int layoutId;

    private ToastUtils() {
    }

    public static void setGravity(int g) {
        gravity = g;
    }

    public static void setView(int layoutRes) {
        layoutId = layoutRes;
    }

    public static void showLong(CharSequence text) {
        show(text, Toast.LENGTH_LONG);
    }

    static void show(CharSequence text, int duration) {
        final int layout = layoutId;
        final int g = gravity;
        Runnable r = () -> {
            Application app = Utils.getApp();
            Toast toast = Toast.makeText(app, text, duration);
            if (layout != 0) {
                View view = LayoutInflater.from(app).inflate(layout, null);
                TextView message = view.findViewById(android.R.id.message);
                if (message != null) {
                    message.setText(text);
                }
                toast.setView(view);
            }
            if (g != -1) {
                toast.setGravity(g, 0, 0);
            }
            toast.show();
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            MAIN.post(r);
        }
    }
}
