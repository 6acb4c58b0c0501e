package com.peltenia.ptphoto.data.model.bean

/**
 * @Describe: 一元提现状态
 */
data class OneWithdrawlStatusBean(var taskStatus: Int) {
}
