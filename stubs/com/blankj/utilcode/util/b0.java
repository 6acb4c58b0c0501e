// Shim for Blankj utilcodex (obfuscated name called by the app): the Application, handing on to the real Utils.
package com.blankj.utilcode.util;

import android.app.Application;

public final class b0 {

    private b0() {
    }

    public static Application a() {
        return Utils.getApp();
    }
}
