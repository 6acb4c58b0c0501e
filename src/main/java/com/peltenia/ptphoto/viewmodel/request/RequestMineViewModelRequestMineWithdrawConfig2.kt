package com.peltenia.ptphoto.viewmodel.request

import com.blankj.utilcode.util.LogUtils
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.util.MmkvStore2
import com.peltenia.ptphoto.data.model.bean.MineWithdrawBean

internal class RequestMineViewModelRequestMineWithdrawConfig2(
    val mineViewModelInstance: RequestMineViewModel
) : (MineWithdrawBean) -> Unit {
    override fun invoke(p1: MineWithdrawBean) {
        LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + p1)
        val configRmb = p1.extractConfig?.map { it.money }
        MmkvStore2.putObject(StringDecoder.decode("", ""), configRmb)
        if (p1.newUserUsedExtract.isNotEmpty()) {
            p1.newUserUsedExtract.forEach {
                p1.extractConfig?.firstOrNull { configs -> configs.id == it.toInt() }?.received = true
            }
        }

        try {
            p1.extractCards?.filter { cards -> cards.haveReceiveNumber == 0 }
                ?.forEach { config -> config.received = true }

        } catch (e: Exception) {
            e.printStackTrace()
        }

        MmkvStore2.putInt(StringDecoder.decode("", ""), p1.extractCardShowConditionSwitch)
        MmkvStore2.putInt(StringDecoder.decode("", ""), p1.yuanBaoExtractCardShowConditionSwitch)

        if (p1.extractCards.isNotEmpty()) {
            val filter = p1.extractCards?.filter { !it.received }?.toCollection(ArrayList())
            filter!!.first().selected = true
            mineViewModelInstance.extractCards.value = ArrayList(p1.extractCards)
        }

        mineViewModelInstance.extractConfigs.value = ArrayList(p1.extractConfig)
        mineViewModelInstance.message.value = p1.extractExplainText
        mineViewModelInstance.mineWithdraw.value = p1
        MmkvStore2.putObject(StringDecoder.decode("", ""), p1.extractConfig)
        MmkvStore2.putObject(StringDecoder.decode("", ""), p1.extractCards)
    }


}
