// Stand-in for the MSA OAID SDK (not served; native): reports "not supported" through the listener, with no id supplier.
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.supplier.IIdentifierListener;

public final class MdidSdkHelper {

    /** The SDK's code for a device maker it does not support. */
    private static final int UNSUPPORTED_MANUFACTURER = 1008612;

    private MdidSdkHelper() {
    }

    public static int InitSdk(Context context, boolean isLogOn, IIdentifierListener listener) {
        if (listener != null) {
            listener.OnSupport(false, null);
        }
        return UNSUPPORTED_MANUFACTURER;
    }
}
