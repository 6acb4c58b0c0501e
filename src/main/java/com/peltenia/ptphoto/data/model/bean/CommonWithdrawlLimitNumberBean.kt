/*
 * Carries one mutable Double threshold value, with data-class equality and copy.
 */
package com.peltenia.ptphoto.data.model.bean

data class CommonWithdrawlLimitNumberBean(
    var thresholdValue:Double
)
