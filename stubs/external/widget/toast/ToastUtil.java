// Stand-in for a toast helper (odd short package, no library of this name): a short system toast, through utilcodex's
// ToastUtils.
package external.widget.toast;

import com.blankj.utilcode.util.ToastUtils;

public final class ToastUtil {

    private ToastUtil() {
    }

    public static void show(String text) {
        ToastUtils.showShort(text);
    }
}
