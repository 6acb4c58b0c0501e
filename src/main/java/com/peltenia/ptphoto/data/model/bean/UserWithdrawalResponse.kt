package com.peltenia.ptphoto.data.model.bean

import java.io.Serializable

//提现返回结果
data class UserWithdrawalResponse(
    val cutOffTime: Long,
    val firstYuanBaoExtract: Boolean,
    val riskPunishRecord: List<RiskPunishRecordBean>,
    val type:Int=1
):Serializable{
}
