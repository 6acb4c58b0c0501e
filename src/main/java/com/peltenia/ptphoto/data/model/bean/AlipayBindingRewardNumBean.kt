/*
 * Identical in shape to AlipayBindingRewardBean: one nullable, mutable prizeDrawAmount Float,
 * serializable.
 */
package com.peltenia.ptphoto.data.model.bean

import java.io.Serializable

data class AlipayBindingRewardNumBean(
        var prizeDrawAmount: Float?
) : Serializable
