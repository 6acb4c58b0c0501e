/*
 * Every field has a default, so a no-argument call gives empty text and both flags false.
 */
package com.peltenia.ptphoto.data.model.bean

data class AutoAnswerDoubleEventBean(
    var showText :String = "",
    var isOpen : Boolean = false,
    var isShowImgae : Boolean = false
)
