package com.peltenia.ptphoto.data.model.bean

/**
 * @Describe: 一元提现结果bean
 */
data class OneWithdrawlResultBean(var prizeDrawAmount: Double)  {
}
