/*
 * Sends a WeChat authorization request through the WeChat OpenSDK, using the app id from string
 * resources and a scope and state taken from the decoder.
 */
package com.peltenia.ptphoto.app.util

import android.content.Context
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.xzy.tqgjz.R
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.YoYoApplication

object WxLoginHelper {

    fun sendWxAuth(context: Context) {
        val req = SendAuth.Req()
        req.scope = StringDecoder.decode("", "")
        req.state = StringDecoder.decode("", "")
        val appId: String = YoYoApplication.instance.getString(R.string.wx_app_id)
        // The true argument is the SDK's signature-check flag, passed when creating the API
        // object.
        val api = WXAPIFactory.createWXAPI(context, appId, true)
        api.sendReq(req)
    }
}
