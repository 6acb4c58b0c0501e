// Shim for Blankj utilcodex (obfuscated name called by the app): copy text, handing on to the real ClipboardUtils.
package com.blankj.utilcode.util;

public final class f_2 {

    private f_2() {
    }

    public static void a(CharSequence text) {
        ClipboardUtils.copyText(text);
    }
}
