/*
 * Mutable record of one task's id, required amount, current progress and status.
 */
package com.peltenia.ptphoto.data.model.bean

data class TaskInfoListBean(
    var taskId: Int,
    var taskRequirement: Int,
    var taskProgress: Int,
    var taskStatus: Int
)
