/*
 * Immutable config data class; every field is val, so updates go through copy().
 */
package com.peltenia.ptphoto.data.model.bean

data class CommonBeforeConfig(
    val id: Int,
    val isRealNameAuth: Int,
    val name: String,
    val priorLevel: Int,
    val firstStartLoginSwitch: Int,
    val firstStartLoginCloseBtnSwitch: Int
)
