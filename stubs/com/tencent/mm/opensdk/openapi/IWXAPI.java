// Stand-in for the WeChat OpenSDK (GUIDE decision 4: sign-in is not performed): the API handle.
package com.tencent.mm.opensdk.openapi;

import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public interface IWXAPI {

    /** Sends {@code req} to the WeChat app; false when it could not be sent. */
    boolean sendReq(BaseReq req);

    /** Reads the answer WeChat put on {@code intent} and hands it to {@code handler}; false when it holds none. */
    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
