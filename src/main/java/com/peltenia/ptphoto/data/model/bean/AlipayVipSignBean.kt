/*
 * Data class with one nullable sign and no default, so every construction passes a value.
 */
package com.peltenia.ptphoto.data.model.bean

import java.io.Serializable

data class AlipayVipSignBean(
    var sign: String?
) : Serializable
