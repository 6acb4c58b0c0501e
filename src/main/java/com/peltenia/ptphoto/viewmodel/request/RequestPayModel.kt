/*
 * ViewModel that runs payment and membership network requests and publishes each result to a
 * LiveData field for the UI to observe. Each load method passes a request block, a success
 * callback and an error callback to request. On failure, most of them still post a value (null or
 * false), so observers hear back either way. Some callbacks also write flags into MmkvStore2.
 */
package com.peltenia.ptphoto.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.LogUtils
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.util.MmkvStore2
import com.peltenia.ptphoto.data.model.bean.AlipayVipSignBean
import com.peltenia.ptphoto.data.model.bean.VipPriceConfigItemBean
import com.peltenia.ptphoto.data.repository.request.getHttpRequestCoroutine
import com.peltenia.ptphoto.data.repository.request.getSdkCirclePaySign
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request

/**
 * 　desc   :支付 viewModel
 */
class RequestPayModel : BaseViewModel() {

    val vipPriceConfig = MutableLiveData<VipPriceConfigItemBean>()//Vip会员配置
    val tradeAppPayResult = MutableLiveData<AlipayVipSignBean>()//支付返回签名
    val sdkCirclePaySign = MutableLiveData<AlipayVipSignBean>()//支付返回签名
    val alipaySignStatus = MutableLiveData<Boolean>() //是否签约成功

    /**
     * 获取支付宝周期性签约结果
     */
    fun loadAlipaySignStatus(){
        request(
            { getHttpRequestCoroutine().getAlipaySignStatus() },
            {
                // The success path stores true for a boolean flag, the same as the failure path
                // below, so the flag does not record the outcome.
                MmkvStore2.putBoolean(StringDecoder.decode("", ""), true)
                alipaySignStatus.value=it.signStatus
            },
            {
                MmkvStore2.putBoolean(StringDecoder.decode("", ""), true)
                // Failure is reported as not signed, so observers cannot tell it apart from a real
                // false signStatus.
                alipaySignStatus.value=false
                LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + it.message)
            }
        )
    }

    /**
     * 获取支付宝周期性签约链接
     */
    fun loadSdkCirclePaySign(cardId:Int,signType:Int,activateDiscounts:Int){
        request(
            { getSdkCirclePaySign(cardId,signType,activateDiscounts) },
            {
                sdkCirclePaySign.value=it
            },
            {
                // Null marks a failed request, so observers of sdkCirclePaySign must handle a null
                // value.
                sdkCirclePaySign.value=null
                // A toast appears only when the error carries a message.
                it.errorMsg?.let { it1 -> ToastUtils.showShort(it1) }
                LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + it.message)
            }
        )
    }


    /**
     * 获取支付宝支付签名
     */
    fun loadTradeAppPayResult(goodsType:Int,payType:Int,cardId:Int,goodsId:Int,unlockVideoType:Int,activateDiscounts:Int) {
        request(
            { getHttpRequestCoroutine().getTradeAppPay(goodsType,payType,cardId,goodsId,unlockVideoType,activateDiscounts) },
            {
                tradeAppPayResult.value=it
            },
            {
                tradeAppPayResult.value=null
                // The toast text comes from the error's responseData, if there is any.
                it.responseData?.let { it1 -> ToastUtils.showShort(it1) }
                LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + it.message)
            }
        )

    }

    /**
     * 获取会员配置
     */
    fun loadVipPriceConfig(){
        request(
            { getHttpRequestCoroutine().getVipPriceConfig() },
            {
                vipPriceConfig.value=it
                // The size check keeps the index 0 access below from failing on an empty list.
                if (it.payVipConfigVOList.size>0){
                    // The stored int is the inverse of isTrialMode: 0 stores 1, and any other
                    // value, such as 1, stores 0.
                    if (it.payVipConfigVOList[0].isTrialMode==0){//是否是试用会员
                        MmkvStore2.putInt(StringDecoder.decode("", ""),1)

                    }else{
                        MmkvStore2.putInt(StringDecoder.decode("", ""),0)
                    }
                }
            },
            {
                // On failure vipPriceConfig keeps its last value and the stored int is left
                // unchanged.
                LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + it.message)

            }
        )

    }

    /**
     * 提交支付宝支付状态
     */
    fun submitAlipayTradeStatus(status: Int){
        // The call is fully qualified because an unqualified name would resolve to this member
        // method and call itself recursively.
        request(
            { com.peltenia.ptphoto.data.repository.request.submitAlipayTradeStatus(status) },
            {
                ToastUtils.showShort(StringDecoder.decode("", ""))
            },
            {
                LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + it.message)

            }
        )
    }

}
