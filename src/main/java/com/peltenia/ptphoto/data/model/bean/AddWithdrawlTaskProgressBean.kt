/*
 * Same fields as AddTaskProgressBean plus isSign; every field is a mutable, non-null Int.
 */
package com.peltenia.ptphoto.data.model.bean

data class AddWithdrawlTaskProgressBean(
        var totalTurn: Int,
        var currentTurn: Int, // 当前完成第几轮
        var taskProgress: Int,
        var taskRequirement: Int, // 要求
        var taskStatus: Int,
        var isSign: Int)
