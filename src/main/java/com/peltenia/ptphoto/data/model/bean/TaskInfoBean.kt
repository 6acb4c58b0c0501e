/*
 * Mutable holder pairing a task type's current progress with its upper limit, changeable in place.
 */
package com.peltenia.ptphoto.data.model.bean

data class TaskInfoBean(
    var taskType: Int,
    var upLimit: Int,
    var progress: Int)
