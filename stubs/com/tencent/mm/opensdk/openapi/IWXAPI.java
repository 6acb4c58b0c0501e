// Stand-in for the WeChat OpenSDK (GUIDE decision 4: sign-in is not performed): the API handle.
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public interface IWXAPI {

    /** Sends {@code req} to the WeChat app; false when it could not be sent. */
    boolean sendReq(BaseReq req);
}
