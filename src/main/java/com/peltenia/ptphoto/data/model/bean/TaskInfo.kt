/*
 * Immutable serializable record holding one task's id, status, Long time and cash amount.
 */
package com.peltenia.ptphoto.data.model.bean

import java.io.Serializable

data class TaskInfo(
    val status: Int,
    val taskId: Int,
    val time: Long,
    val cash: Double
) : Serializable
