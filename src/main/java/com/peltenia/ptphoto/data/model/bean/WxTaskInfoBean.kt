/*
 * Immutable serializable task entry combining a reward with integer conditions, progress and
 * status.
 */
package com.peltenia.ptphoto.data.model.bean

import java.io.Serializable

data class WxTaskInfoBean(
    val reward: Double,
    val videoCondition: Int,
    val answerCondition: Int,
    val progress: Int,
    val id: Int,
    val status: Int
):Serializable
