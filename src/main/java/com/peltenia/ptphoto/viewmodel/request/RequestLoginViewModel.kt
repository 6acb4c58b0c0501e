/*
 * Runs the account requests (account cancellation, Alipay binding, WeChat binding and visitor
 * login) through the base view model's request helper, each with a network call, a success lambda
 * and a failure lambda. A successful login writes the returned user object, level, token and id to
 * MmkvStore2. It then publishes through userInfoLiveData, loginTypeLiveData, withdrawalLiveData,
 * the app-wide vipLiveData, or a per-call LiveData in logOff. The two binding calls first compare
 * the returned user id with the stored one while MemberManager reports a member, and stop without
 * saving on a mismatch. Only bindWx is guarded by the idle flag, so a repeat call is dropped until
 * the first one finishes.
 */
package com.peltenia.ptphoto.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.LogUtils
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.instance
import com.peltenia.ptphoto.app.util.MmkvStore2
import com.peltenia.ptphoto.data.model.bean.UserInfoVo22
import com.peltenia.ptphoto.data.repository.request.httpRequestCoroutine
import com.peltenia.ptphoto.b.MemberManager
import external.widget.toast.ToastUtil
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import org.json.JSONObject

class RequestLoginViewModel :
    BaseViewModel() {

    /**
     * Used only by bindWx, which calls checkParams after the new token and id are stored.
     */
    private val userInfoModel = RequestUserInfoModel()
    /**
     * Set by visitorLogin when no listener is passed, and by the login extension; on failure it
     * gets a default user with id 0 rather than null.
     */
    val userInfoLiveData = MutableLiveData<UserInfoVo22?>()
    /**
     * Only bindAlipay sets this, echoing its type argument when that is 1 or 2.
     */
    val loginTypeLiveData = MutableLiveData<Int>()
    /**
     * Only set to true, by bindWx when isWithdrawal is passed; nothing here resets it to false.
     */
    val withdrawalLiveData = MutableLiveData<Boolean>()

    /**
     * True while no bindWx request is in flight; cleared before the request starts and set again
     * in both callbacks.
     */
    private var idle = true

    /**
     * 注销接口
     */
    fun logOff(): MutableLiveData<Boolean> {
        // A new LiveData per call, so each caller observes only its own outcome: true on success,
        // false on failure.
        val liveData = MutableLiveData<Boolean>()
        request(
            { httpRequestCoroutine.cancellation() },
            {
                LogUtils.i(StringDecoder.decode("", "") + it)
                liveData.value = true
            },
            {
                liveData.value = false
                LogUtils.i(StringDecoder.decode("", "") + it.message)
            }
        )
        return liveData
    }

    /**
     * 绑定支付宝
     */
    fun bindAlipay(code: String, type: Int) {
        // Both ids are read once before the request is launched, so values stored after this call
        // starts are not sent.
        var alipayOpenId = MmkvStore2.getString(StringDecoder.decode("", ""), "")
        var alipayUserId = MmkvStore2.getString(StringDecoder.decode("", ""), "")
        request(
            {
                httpRequestCoroutine.bindAlipay(code, alipayOpenId!!, alipayUserId!!)
            },
            {
                LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + it)
                // Account check: with a membership active, the returned id as text must equal the
                // stored id. For example, stored "42" and returned 57 gives "57" against "42", so
                // the toast is shown and nothing is saved. If the returned user or its id is null,
                // the check only passes when the stored value is null too.
                if (MemberManager.instance.isAnyMember() &&
                    !it.userInfoVo?.id?.toString().equals(MmkvStore2.getString(StringDecoder.decode("", "")))
                ) {
                    ToastUtil.show(StringDecoder.decode("", ""))
                    val json = JSONObject()
                    json.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                    cn.thinkingdata.analytics.i.a.a_4.f(StringDecoder.decode("", ""), json)
                    // Leaves only the success lambda, so no login data, type or vipLiveData value
                    // is written.
                    return@request
                }
                // Written before loginTypeLiveData is set; active observers run inside that set,
                // before the user data below is stored.
                MmkvStore2.putBoolean(StringDecoder.decode("", ""), true)
                // Other type values leave loginTypeLiveData unchanged.
                when (type) {
                    1 -> loginTypeLiveData.value = 1
                    2 -> loginTypeLiveData.value = 2
                }

                // Besides user, level, token and id, this path also stores the right and total
                // answer counts. The id is stored with toString, so a null user object stores the
                // text "null".
                MmkvStore2.putObject(StringDecoder.decode("", ""), it.userInfoVo)
                MmkvStore2.putInt(StringDecoder.decode("", ""), it.userLevel)
                MmkvStore2.putString(StringDecoder.decode("", ""), it.userInfoVo?.token)
                MmkvStore2.putString(StringDecoder.decode("", ""), it.userInfoVo?.id.toString())
                MmkvStore2.putInt(StringDecoder.decode("", ""), it.userRightAnswer)
                MmkvStore2.putInt(StringDecoder.decode("", ""), it.userTotalAnswer)
                val json = JSONObject()
                json.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                cn.thinkingdata.analytics.i.a.a_4.f(StringDecoder.decode("", ""), json)
                // The whole response goes to the shared vipLiveData last, after every value is
                // stored.
                instance().vipLiveData().value = it
            },
            {
                // On failure the error message is shown to the user as a toast; nothing in
                // MmkvStore2 is changed.
                val json = JSONObject()
                json.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                cn.thinkingdata.analytics.i.a.a_4.f(StringDecoder.decode("", ""), json)
                ToastUtil.show(it.message)
                LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + it.message)
            }
        )
    }

    /**
     * Lets visitorLogin report to a caller directly instead of through userInfoLiveData; onFailed
     * is always passed an empty string here.
     */
    interface LoginListener {
        fun onSuccess(userInfo: UserInfoVo22?)
        fun onFailed(msg: String)
    }

    /**
     * 微信移动登录，
     */
    fun bindWx(code: String, isWithdrawal: Boolean) {
        // A second call while a request is pending returns without doing anything, and without any
        // callback.
        if (idle) {
            idle = false
            request(
                {
                    httpRequestCoroutine.bindWx(code)
                },
                {
                    LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + it)
                    // Reset first, so the early return on an account mismatch still leaves bindWx
                    // usable.
                    idle = true
                    if (MemberManager.instance.isAnyMember() &&
                        !it.userInfoVo?.id?.toString().equals(MmkvStore2.getString(StringDecoder.decode("", "")))
                    ) {
                        ToastUtil.show(StringDecoder.decode("", ""))
                        val json = JSONObject()
                        json.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                        cn.thinkingdata.analytics.i.a.a_4.f(StringDecoder.decode("", ""), json)
                        return@request
                    }

                    MmkvStore2.putObject(StringDecoder.decode("", ""), it.userInfoVo)
                    MmkvStore2.putInt(StringDecoder.decode("", ""), it.userLevel)
                    MmkvStore2.putString(StringDecoder.decode("", ""), it.userInfoVo?.token)
                    MmkvStore2.putString(StringDecoder.decode("", ""), it.userInfoVo?.id.toString())
                    // Unlike bindAlipay, no answer counts are stored, and the flag is written
                    // after the ids.
                    MmkvStore2.putBoolean(StringDecoder.decode("", ""), true)
                    if (isWithdrawal) {
                        withdrawalLiveData.value = true
                    }
                    val json = JSONObject()
                    json.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                    cn.thinkingdata.analytics.i.a.a_4.f(StringDecoder.decode("", ""), json)
                    // Runs after the token and id are stored, before vipLiveData is updated.
                    userInfoModel.checkParams(17)
                    instance().vipLiveData().value = it
                },
                {
                    // Without this reset, one failed request would block every later bindWx call.
                    idle = true
                    val json = JSONObject()
                    json.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                    cn.thinkingdata.analytics.i.a.a_4.f(StringDecoder.decode("", ""), json)
                    LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + it.message)
                }
            )
        }
    }

    /**
     * 游客登录
     */
    fun visitorLogin(lister: LoginListener?) {
        request(
            {
                com.peltenia.ptphoto.data.repository.request.visitorLogin()
            },
            {
                LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + it)
                // Stores the same five values as the login extension, with no member or account
                // check.
                MmkvStore2.putBoolean(StringDecoder.decode("", ""), true)
                MmkvStore2.putObject(StringDecoder.decode("", ""), it.userInfoVo)
                MmkvStore2.putInt(StringDecoder.decode("", ""), it.userLevel)
                MmkvStore2.putString(StringDecoder.decode("", ""), it.userInfoVo?.token)
                MmkvStore2.putString(StringDecoder.decode("", ""), it.userInfoVo?.id.toString())
                // A listener takes precedence; userInfoLiveData is updated only when none is
                // passed.
                if (lister != null) {
                    lister.onSuccess(it.userInfoVo)
                } else {
                    userInfoLiveData.value = it.userInfoVo
                }
            },
            {
                LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + it.message)
                // Default user returned on failure: id 0, empty strings, and decoded values only
                // for headImageUrl, nickName and token.
                val userItem = UserInfoVo22().apply {
                    account = ""
                    createTime = ""
                    currentAppVersion = ""
                    currentChannel = ""
                    currentImei = ""
                    currentIp = ""
                    email = ""
                    headImageUrl = StringDecoder.decode("", "")
                    id = 0
                    nickName = StringDecoder.decode("", "")
                    password = ""
                    phone = ""
                    phoneCode = ""
                    registerAppVersion = ""
                    registerChannel = ""
                    registerImei = ""
                    registerIp = ""
                    salt = ""
                    state = ""
                    token = StringDecoder.decode("", "")
                    updateTime = ""
                }
                // With a listener, the default user built above is not delivered.
                if (lister != null) {
                    lister.onFailed("")
                } else {
                    userInfoLiveData.value = userItem
                }
            }
        )
    }
}
