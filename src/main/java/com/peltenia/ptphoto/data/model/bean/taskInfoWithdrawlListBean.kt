/*
 * Carries five integer values for one task: its id, requirement, required days, progress and
 * status. Equality compares all five, and hashCode folds them in declaration order.
 */
package com.peltenia.ptphoto.data.model.bean

import com.peltenia.ptphoto.StringDecoder

data class taskInfoWithdrawlListBean(
    var taskId: Int,
    var taskRequirement: Int,
    var taskRequirementDays: Int,
    var taskProgress: Int,
    var taskStatus: Int
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is taskInfoWithdrawlListBean) return false

        if (taskId != other.taskId) return false
        if (taskRequirement != other.taskRequirement) return false
        if (taskRequirementDays != other.taskRequirementDays) return false
        if (taskProgress != other.taskProgress) return false
        if (taskStatus != other.taskStatus) return false

        return true
    }

    override fun hashCode(): Int {
        // Worked example: for fields 1, 2, 3, 4, 5 the running result goes 1, 33, 1026, 31810,
        // 986115. Large values wrap on Int overflow without raising an error.
        var result = taskId
        result = 31 * result + taskRequirement
        result = 31 * result + taskRequirementDays
        result = 31 * result + taskProgress
        result = 31 * result + taskStatus
        return result
    }

    override fun toString(): String {
        // Each value is joined after a StringDecoder.decode result, in field order, and the string
        // ends with an empty literal.
        return StringDecoder.decode("", "") +
                taskId +
                StringDecoder.decode("", "") +
                taskRequirement +
                StringDecoder.decode("", "") +
                taskRequirementDays +
                StringDecoder.decode("", "") +
                taskProgress +
                StringDecoder.decode("", "") +
                taskStatus +
                ""
    }

}
