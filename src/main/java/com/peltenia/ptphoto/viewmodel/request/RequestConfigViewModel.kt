/*
 * Fetches several server-side configuration sets and hands each result to the caller, through a
 * listener interface or, for the tab config, a LiveData. Each public method passes a suspend
 * repository call to `request` along with a success lambda and a failure lambda. Most success
 * lambdas log the bean and forward it, and most failure lambdas log and forward the error message.
 * The desk widget and risk configs are also written to the shared config store before the listener
 * is notified. The common config call runs three `a.f` calls before the request starts, and one
 * more when it completes, carrying the elapsed time.
 */
package com.peltenia.ptphoto.viewmodel.request

import androidx.lifecycle.MutableLiveData
import cn.thinkingdata.analytics.i.a
import com.blankj.utilcode.util.LogUtils
import com.yy.common.safe.XiaobaiSaveSpUtils
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.commonfunction.antifraud.bean.RiskConfigBean
import com.peltenia.ptphoto.commonfunction.desktopWidget.bean.DeskWidgetConfigBean
import com.peltenia.ptphoto.commonfunction.notification.bean.NoticeConfigResp
import com.peltenia.ptphoto.commonfunction.notification.bean.ResidentNoticeConfigBean
import com.peltenia.ptphoto.data.model.bean.ConfigBean
import com.peltenia.ptphoto.data.model.bean.RtaBean
import com.peltenia.ptphoto.data.model.bean.TabConfig
import com.peltenia.ptphoto.data.model.bean.commonBeforeConfigBean
import com.peltenia.ptphoto.data.repository.request.getHttpRequestCoroutine
import com.peltenia.ptphoto.utils.AppConstants
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import org.json.JSONObject

class RequestConfigViewModel : BaseViewModel() {

    /**
     * In this class it is used only by getTabConfig's failure path, which calls checkParams(25)
     * when the error code matches one of two values.
     */
    private val userInfoModel: RequestUserInfoModel = RequestUserInfoModel()

    /**
     * 接口调用：app配置
     */
    fun getCommonAdConfig(listener: CommonConfigListener) {
        // These three `a.f` calls run on every invocation, before the network request is started.
        a.f(StringDecoder.decode("", ""), JSONObject())
        a.f(StringDecoder.decode("", ""), JSONObject().apply {
            put(StringDecoder.decode("", ""), XiaobaiSaveSpUtils.getInstance().getTrackingId())

            // The payload always carries this key: 1 when canUseFeature() is true, otherwise 0.
            if (AppConstants.canUseFeature()) {
                put(StringDecoder.decode("", ""), 1)
            } else {
                put(StringDecoder.decode("", ""), 0)
            }
        })
        a.f(StringDecoder.decode("", ""), JSONObject().apply {
            put(StringDecoder.decode("", ""), XiaobaiSaveSpUtils.getInstance().getTrackingId())
        })
        // Captured before the request so that both callbacks can report the same elapsed duration;
        // for example, a start of 1000 and a callback at 1350 give "350", sent as a string.
        val startTime = System.currentTimeMillis()
        request({ getHttpRequestCoroutine().getCommonConfig() }, {
            LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + it)

            // The listener runs before the `a.f` call below, so if onSuccess throws, that call is
            // skipped.
            listener?.onSuccess(it)

            a.f(StringDecoder.decode("", ""), JSONObject().apply {
                put(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                put(StringDecoder.decode("", ""), Math.abs(System.currentTimeMillis() - startTime).toString())
                // The success payload fills this field with an empty string, while the failure
                // payload puts the error message here.
                put(StringDecoder.decode("", ""), "")
            })
        }, {
            LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + it.message)

            listener?.onFailed(it.message)

            a.f(StringDecoder.decode("", ""), JSONObject().apply {
                put(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                put(StringDecoder.decode("", ""), Math.abs(System.currentTimeMillis() - startTime).toString())
                put(StringDecoder.decode("", ""), it.message)
            })

        })
    }


    //前置配置
    fun getCommonBeforeConfig(listener: CommonBeforeConfigListener?) {
        // The listener is nullable here; with null, the result is only logged.
        request({ getHttpRequestCoroutine().getCommonBeforeConfig() }, {
            LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + it)
            listener?.onSuccess(it)
        }, {
            LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + it.message)
            listener?.onFailed(it.message)
        })
    }

    /*
        通知栏（常驻）配置
     */
    fun getResidentNoticeConfig(listener: ResidentNoticeListener) {
        // It follows the same log-and-forward pattern as the other config calls, with no caching.
        request({ getHttpRequestCoroutine().getResidentNoticeConfig() }, {
            LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + it)
            listener?.onSuccess(it)
        }, {
            LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + it.message)
            listener?.onFailed(it.message)
        })
    }

    interface ResidentNoticeListener {
        fun onSuccess(bean: ResidentNoticeConfigBean)
        fun onFailed(message: String?)
    }

    fun getDeskWidgetConfig(listener: DeskWidgetConfigListener) {
        request({ com.peltenia.ptphoto.data.repository.request.getDeskWidgetConfig() }, {
            LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + it)
            // The bean is stored before the listener runs, so code the listener triggers can read
            // the new widget config from the store.
            XiaobaiSaveSpUtils.getInstance().getConfigStore().setDeskWidgetConfigBean(it)
            listener?.onSuccess(it)
        }, {
            LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + it.message)
            listener?.onFailed(it.message)
        })
    }

    interface DeskWidgetConfigListener {
        fun onSuccess(bean: DeskWidgetConfigBean)
        fun onFailed(message: String?)
    }


    /**
     * 接口调用：tab配置
     */
    fun getTabConfig(): MutableLiveData<TabConfig> {

        // A new LiveData is created on every call, so callers must observe the returned instance;
        // another call does not update earlier instances.
        val tabConfigLiveData = MutableLiveData<TabConfig>()

        request({ getHttpRequestCoroutine().getTabConfig() }, {
            // The value stays unset until the request completes, so observers see nothing until
            // then.
            tabConfigLiveData.value = it
        }, {
            // For either of the two matched error codes, checkParams(25) runs first; null is still
            // posted afterwards for every failure.
            if (it.errCode == StringDecoder.decode("", "") || it.errCode == StringDecoder.decode("", "")) {
                userInfoModel.checkParams(25)
            }
            // Observers must handle a null TabConfig, which signals failure rather than an empty
            // config.
            tabConfigLiveData.value = null
            LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + it.message)
        })

        return tabConfigLiveData
    }


    /**
     * Both callbacks are empty, so the caller gets no result and no error from this report.
     */
    fun reportRisk(type: Int, minute: Int, rickConfigId: Int, rickRuleId: Int) {

        request({
            getHttpRequestCoroutine().reportRisk(type, minute, rickConfigId, rickRuleId)
        }, {

        }, {

        })

    }


    /**
     * 接口调用：风控配置
     */
    fun getRiskConfig(listener: RiskConfigListener) {
        request({ getHttpRequestCoroutine().getRiskConfig() }, {
            LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + it)
            // It is persisted before notifying, just like the desk widget config.
            XiaobaiSaveSpUtils.getInstance().getConfigStore().setRiskConfigBean(it)
            listener?.onSuccess(it)
        }, {
            LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + it.message)
            listener?.onFailed(it.message)
        })
    }

    /**
     * 接口调用:提交风控参数
     */
    fun submitUserAppInfo(jsonStr: String) {
        // The JSON string is passed through as is; both outcomes are discarded.
        request({ com.peltenia.ptphoto.data.repository.request.submitUserAppInfo(jsonStr) }, {

        }, {

        })
    }

    interface NoticeConfigListener {
        fun onSuccess(resp: NoticeConfigResp)
        fun onFailed(message: String?)
    }


    interface RiskConfigListener {

        fun onSuccess(config: RiskConfigBean)

        fun onFailed(message: String?)
    }

    /**
     * onFailed receives the error's message, which can be null.
     */
    interface CommonConfigListener {

        fun onSuccess(config: ConfigBean)

        fun onFailed(message: String?)
    }

    interface CommonBeforeConfigListener {

        fun onSuccess(config: commonBeforeConfigBean)

        fun onFailed(message: String?)
    }


    /***
     * RTA接口：获取信息
     */
    fun getRtaInfo(listener: RtaListener) {

        // The RTA result is forwarded without being stored anywhere.
        request({ getHttpRequestCoroutine().getRtaInfo() }, {
            LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + it)
            listener?.onSuccess(it)
        }, {
            LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + it.message)
            listener?.onFailed(it.message)
        })
    }

    interface RtaListener {
        fun onSuccess(info: RtaBean)
        fun onFailed(message: String?)
    }


    /**
     * 接口调用：查询发放金币
     */
    fun getReciveNewPeopleRewardStatus() {
        request({ getHttpRequestCoroutine().getRewardStatus() }, {
            // Any successful response posts the event, whatever the response contains; on failure,
            // nothing is sent.
            EventBusUtils.sendEvent(MessageEvent(EventKey.MAIN_MINE_SHOW_NEW_RED_ENVELOPE_COIN))
        }, {

        })
    }


    // 空实现，不做任何处理
    fun applyNoOpListener(listener: NoOpListener) {
    }


    interface NoOpListener {

    }

}
