// Stand-in for the WeChat OpenSDK (GUIDE decision 4: sign-in is not performed): the base of WeChat's answers,
// read from the extras WeChat puts on the intent it sends back to <applicationId>.wxapi.WXEntryActivity.
package com.tencent.mm.opensdk.modelbase;

import android.os.Bundle;

public abstract class BaseResp {

    /** Success; any other code is a failure (-2 the user cancelled, -4 the user refused). */
    public static final int ERR_OK = 0;

    public int errCode;
    public String errStr;

    public abstract int getType();

    public void fromBundle(Bundle bundle) {
        errCode = bundle.getInt("_wxapi_baseresp_errcode");
        errStr = bundle.getString("_wxapi_baseresp_errstr");
    }
}
