/*
 * A success callback that marks received configs and cards, selects the first open card, and
 * publishes the results to RequestMineViewModel and MMKV. It sets LiveData values directly, so it
 * must run on the main thread.
 */
package com.peltenia.ptphoto.viewmodel.request

import com.blankj.utilcode.util.LogUtils
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.util.MmkvStore2
import com.peltenia.ptphoto.data.model.bean.MineWithdrawBean

internal class MineWithdrawConfigSuccess(
    val mineViewModelInstance: RequestMineViewModel
) : (MineWithdrawBean) -> Unit {
    override fun invoke(bean: MineWithdrawBean) {
        LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + bean)
        val configRmb = bean.extractConfig?.map { it.money }
        MmkvStore2.putObject(StringDecoder.decode("", ""), configRmb)
        if (bean.newUserUsedExtract.isNotEmpty()) {
            bean.newUserUsedExtract.forEach {
                // For each used id, only the first config with a matching id is flagged; ids with
                // no match are skipped.
                bean.extractConfig?.firstOrNull { configs -> configs.id == it }?.received = true
            }
        }

        try {
            // A card whose haveReceiveNumber is 0 counts as received; counts of [0, 2, 1] flag
            // only the first card.
            bean.extractCards?.filter { cards -> cards.haveReceiveNumber == 0 }
                ?.forEach { config -> config.received = true }

        } catch (e: Exception) {
            e.printStackTrace()
        }

        MmkvStore2.putInt(StringDecoder.decode("", ""), bean.extractCardShowConditionSwitch)
        MmkvStore2.putInt(StringDecoder.decode("", ""), bean.yuanBaoExtractCardShowConditionSwitch)

        if (bean.extractCards.isNotEmpty()) {
            // This runs after the flags above, so with counts of [0, 2, 1] the second card is
            // selected. If every card is already received, none is selected.
            val filter = bean.extractCards?.filter { !it.received }?.toCollection(ArrayList())
            filter!!.firstOrNull()?.selected = true
            mineViewModelInstance.extractCards.value = ArrayList(bean.extractCards)
        }

        mineViewModelInstance.extractConfigs.value = ArrayList(bean.extractConfig)
        mineViewModelInstance.message.value = bean.extractExplainText
        mineViewModelInstance.mineWithdraw.value = bean
        // Both lists are stored after the flag changes, so the stored copies carry the received
        // and selected marks.
        MmkvStore2.putObject(StringDecoder.decode("", ""), bean.extractConfig)
        MmkvStore2.putObject(StringDecoder.decode("", ""), bean.extractCards)
    }


}
