// Stand-in for a centred-toast widget (odd short package, no library of this name): a centred toast of the layout set,
// through toast.lib.core.ToastUtils. Static: the app calls it on a null reference.
package toast.widget.center;

import android.view.Gravity;

import toast.lib.core.ToastUtils;

public final class CenterToast {

    private CenterToast() {
    }

    public static void setLayout(int layoutRes) {
        ToastUtils.setGravity(Gravity.CENTER);
        ToastUtils.setView(layoutRes);
    }

    public static void show(String text) {
        ToastUtils.showLong(text);
    }
}
