// Stand-in for the WeChat OpenSDK (GUIDE decision 4: sign-in is not performed): with no WeChat app to talk to, no request is ever sent.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;

public final class WXAPIFactory {

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return req -> false;
    }
}
