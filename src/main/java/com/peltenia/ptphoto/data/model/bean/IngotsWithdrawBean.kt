/*
 * Immutable, serializable snapshot of cash and YuanBao amounts, the extractable amount and a
 * YuanBaoTemplate.
 */
package com.peltenia.ptphoto.data.model.bean

import java.io.Serializable

data class IngotsWithdrawBean(
    val userHaveCashNum: Double,
    val userHaveYuanBaoNum: Int,
    val canExtractYuanBaoNum: Double,
    val yuanBaoTemplate: YuanBaoTemplate
):Serializable
