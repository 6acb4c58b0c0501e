// Stand-in for a message helper (odd short package, no library of this name): a short system toast, through utilcodex's
// ToastUtils.
package shared.ui.message;

import com.blankj.utilcode.util.ToastUtils;

public final class MessageNotifier {

    private MessageNotifier() {
    }

    public static void show(String text) {
        ToastUtils.showShort(text);
    }
}
