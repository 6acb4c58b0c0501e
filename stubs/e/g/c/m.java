// Stand-in for an obfuscated toast utility (no library can be had under this name): j sets the toast's layout, k shows
// a text in it, through toast.lib.core.ToastUtils. Static: the app calls it on a null reference.
package e.g.c;

import toast.lib.core.ToastUtils;

public final class m {

    private m() {
    }

    public static void j(int layoutRes) {
        ToastUtils.setView(layoutRes);
    }

    public static void k(CharSequence text) {
        ToastUtils.showLong(text);
    }
}
