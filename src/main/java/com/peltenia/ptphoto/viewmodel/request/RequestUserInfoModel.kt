/*
 * Holds user state as LiveData: the profile and the paged extract records. It also fetches account
 * info and an ali payment signature. getUserAccountInfo mirrors the returned account fields into
 * MmkvStore2 and the shared appViewModel, then publishes the profile. Extension functions on this
 * model act as success and error handlers that write to extractRecord or to LiveData owned by the
 * caller.
 */
package com.peltenia.ptphoto.viewmodel.request

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.LogUtils
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.YoYoApplication
import com.peltenia.ptphoto.app.appViewModel
import com.peltenia.ptphoto.app.network.paging.PagingState
import com.peltenia.ptphoto.app.util.MmkvStore2
import com.peltenia.ptphoto.data.model.bean.AliSignBean
import com.peltenia.ptphoto.data.model.bean.CommonUserInfo
import com.peltenia.ptphoto.data.model.bean.CurrentCashBean
import com.peltenia.ptphoto.data.model.bean.ExtractBean
import com.peltenia.ptphoto.data.repository.request.httpRequestCoroutine
import com.peltenia.ptphoto.utils.BanGloablSetting
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request

class RequestUserInfoModel : BaseViewModel() {

    //请求用户信息
    val userInfo = MutableLiveData<CommonUserInfo>()

    //请求提现记录
    val extractRecord = MutableLiveData<PagingState<ExtractBean.RecordBean>>()

    fun checkParams(code: Int, errMsg: String = "", tag: String = "", ext: String = "") {

    }


    /**
     * 加载用户帐户信息
     */
    fun getUserAccountInfo() {
        // Returns before any network call unless this stored boolean is true.
        if (!MmkvStore2.getBoolean(StringDecoder.decode("", "")))
            return
        // request runs the suspend call, then the first lambda with the data on success or the
        // second with the exception on failure.
        request({
            httpRequestCoroutine.getUserAccountInfo()
        }, {
            LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + it)
            appViewModel.currentCash.value = CurrentCashBean(it.userHaveCashNum, true)
            MmkvStore2.putBoolean(StringDecoder.decode("", ""), it.wxStatus == 1)
            // This flag is only ever set to true here, so an empty ali user id leaves an earlier
            // stored true in place.
            if (!TextUtils.isEmpty(it.aliPayUserId)){
                MmkvStore2.putBoolean(StringDecoder.decode("", ""), true)
            }
            MmkvStore2.putInt(StringDecoder.decode("", ""), it.userHaveScoreNum)
            MmkvStore2.putString(StringDecoder.decode("", ""), it.aliPayUserId)
            MmkvStore2.putInt(StringDecoder.decode("", ""), it.adVideoCount)
            MmkvStore2.putInt(StringDecoder.decode("", ""), it.answerProgress)
            MmkvStore2.putInt(StringDecoder.decode("", ""), it.lowGiftYuanBaoType)
            MmkvStore2.putInt(StringDecoder.decode("", ""), it.userHaveYuanBaoNum)
            MmkvStore2.putDouble(StringDecoder.decode("", ""), it.userHaveCashNum)
            MmkvStore2.putInt(StringDecoder.decode("", ""), it.userLevel)
            MmkvStore2.putString(StringDecoder.decode("", ""), it.userInfoVo.expireTime)
            MmkvStore2.putInt(StringDecoder.decode("", ""), it.userInfoVo.memberType)

            if (BanGloablSetting.isEnabled()) {
                MmkvStore2.putInt(StringDecoder.decode("", ""), 6)
            }
            // The stored flag holds the last member state. Checking it first means
            // setSSUserProperties runs only when memberType crosses zero, e.g. 0 to 2, and not on
            // every refresh.
            if (it.userInfoVo.memberType > 0) {
                if (!MmkvStore2.getBoolean(StringDecoder.decode("", ""), false)) {
                    MmkvStore2.putBoolean(StringDecoder.decode("", ""), true)
                    //用户属性更新 VIP
                    YoYoApplication.instance.setSSUserProperties()
                }
                MmkvStore2.putBoolean(StringDecoder.decode("", ""), true)
            } else {
                if (MmkvStore2.getBoolean(StringDecoder.decode("", ""), false)) {
                    MmkvStore2.putBoolean(StringDecoder.decode("", ""), false)
                    //用户属性更新 VIP
                    YoYoApplication.instance.setSSUserProperties()
                }

                MmkvStore2.putBoolean(StringDecoder.decode("", ""), false)
            }

            // Published last, so observers that read MmkvStore2 on this update see the values
            // written above.
            userInfo.value = it
        }, {
            LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + it.message)
        })

    }

    /**
     * 获取阿里支付签名
     */
    fun aliSignature(): MutableLiveData<AliSignBean> {
        // A new LiveData is made and returned on each call, before the value arrives. Callers must
        // observe the returned instance, and a failure leaves it empty after the toast.
        val userWithdrawalResponse = MutableLiveData<AliSignBean>()
        request({ httpRequestCoroutine.aliSignature() }, {
            LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + it)
            userWithdrawalResponse.value = it
        }, {
            ToastUtils.showShort(it.message)
            LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + it.message)
        })
        return userWithdrawalResponse
    }

}
