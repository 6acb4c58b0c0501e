/*
 * Each intent is handed to a newly created WeChat API object, which reports back through onReq or
 * onResp. The activity finishes after either callback, and at once when handleIntent does not
 * accept the intent.
 */
package com.peltenia.ptphoto.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.xzy.tqgjz.R
import com.peltenia.ptphoto.app.appEventsViewModel

/**
 * 微信回调页：微信授权后由 OpenSDK 打开（<applicationId>.wxapi.WXEntryActivity），
 * 授权成功时把授权码交给登录事件（设置页据此绑定微信），随后关闭
 */
class WXEntryActivity : Activity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handle(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so that later getIntent calls see the redelivered intent
        // rather than the launch intent.
        setIntent(intent)
        handle(intent)
    }

    private fun handle(intent: Intent?) {
        val api = WXAPIFactory.createWXAPI(this, getString(R.string.wx_app_id), true)
        if (!api.handleIntent(intent, this)) {
            finish()
        }
    }

    override fun onReq(req: BaseReq) {
        finish()
    }

    override fun onResp(resp: BaseResp) {
        // Cancelled, failed or non-auth responses, and an auth response with a null or empty code,
        // post nothing.
        if (resp is SendAuth.Resp && resp.errCode == BaseResp.ERR_OK && !resp.code.isNullOrEmpty()) {
            appEventsViewModel.loginEvent.value = resp.code
        }
        finish()
    }
}
