/*
 * Carries one mutable Boolean, signStatus, that can change after construction.
 */
package com.peltenia.ptphoto.data.model.bean

data class AlipaySignStatusBean(
    var signStatus: Boolean
)
