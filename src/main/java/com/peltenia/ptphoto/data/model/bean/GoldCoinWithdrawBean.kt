package com.peltenia.ptphoto.data.model.bean

import java.io.Serializable

/**
 * 提现
 */
class GoldCoinWithdrawBean(
    var money: String,
    var isSelect: Boolean
): Serializable{
}
