/*
 * Serializable holder of name, amount, picture and day; it isn't a data class, so equality
 * compares references rather than fields.
 */
package com.peltenia.ptphoto.data.model.bean

import java.io.Serializable

class CheckInBarrageBean(
    var userName: String,
    var amount: String,
    var headPictureId: Any,
    var day: Int
) : Serializable
