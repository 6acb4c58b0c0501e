// Stand-in for the WeChat OpenSDK (GUIDE decision 4: sign-in is not performed): the base of the requests sent to WeChat.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
}
