// Stand-in for the app's native crypto module (JNI, not served): decrypt and encrypt are the identity.
package com.android.nativelib;

import android.content.Context;

public final class NativeLib {

    private NativeLib() {
    }

    /** Decrypts {@code data} with key set {@code mode}: here, returns it unchanged. */
    public static String d(Context context, String data, int mode) {
        return data;
    }

    /** Encrypts {@code data} with key set {@code mode}: here, returns it unchanged. */
    public static String e(Context context, String data, int mode) {
        return data;
    }
}
