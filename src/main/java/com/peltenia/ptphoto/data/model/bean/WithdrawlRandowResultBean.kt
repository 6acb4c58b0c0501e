/*
 * Single mutable amount holder; unlike neighbouring beans, not Serializable.
 */
package com.peltenia.ptphoto.data.model.bean

data class WithdrawlRandowResultBean(var prizeDrawAmount: Double)
