/*
 * Serializable holder of one mutable prizeDrawAmount Float, which may be null.
 */
package com.peltenia.ptphoto.data.model.bean

import java.io.Serializable

data class AlipayBindingRewardBean(
        var prizeDrawAmount: Float?
) : Serializable
