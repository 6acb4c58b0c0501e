// Stand-in for Blankj utilcodex's ToastUtils (the app calls it with obfuscated static names, so the real class is left
// out of the build, see build/replaced-classes.txt): shows a system toast on the main thread. showShort and cancel are
// what the rest of utilcodex (UtilsBridge) calls.
package com.blankj.utilcode.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public final class ToastUtils {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static Toast current;

    private ToastUtils() {
    }

    /** Short toast of a text. */
    public static void u(CharSequence text) {
        show(text, Toast.LENGTH_SHORT);
    }

    /** Short toast of a string resource. */
    public static void r(int resId) {
        show(Utils.getApp().getText(resId), Toast.LENGTH_SHORT);
    }

    /** Long toast of a text. */
    public static void s(CharSequence text) {
        show(text, Toast.LENGTH_LONG);
    }

    /** Short toast of a text. */
    public static void t(CharSequence text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void showShort(CharSequence text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void cancel() {
        MAIN.post(() -> {
            if (current != null) {
                current.cancel();
                current = null;
            }
        });
    }

    private static void show(CharSequence text, int duration) {
        CharSequence shown = text == null ? "null" : text;
        Runnable r = () -> {
            if (current != null) {
                current.cancel();
            }
            current = Toast.makeText(Utils.getApp(), shown, duration);
            current.show();
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            MAIN.post(r);
        }
    }
}
