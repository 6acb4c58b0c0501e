/*
 * Holds one task's configuration, with createTime and updateTime strings, ids, reward and random
 * amounts, answer counts and the receive state, as a Serializable value. equals and hashCode cover
 * all sixteen properties, including the var ones, so changing keywordColor, hasReceived,
 * userRightAnswerDay or updateTime changes both equality and hash. toString joins every property
 * in declaration order, with StringDecoder.decode results between them.
 */
package com.peltenia.ptphoto.data.model.bean

import com.peltenia.ptphoto.StringDecoder
import java.io.Serializable

data class TaskConfig(
        val createTime: String,
        val id: Int,
        val keyword: Int,
        var keywordColor: String? = null,
        val other: Any,
        val randomAmountMax: Double,
        val randomAmountMin: Double,
        val receiveAnswerNum: Int,
        val remark: Any,
        val rewardAmount: Int,
        val showMaximumAmount: Double,
        val subscript: Int,
        val taskTitle: String,
        var hasReceived: Boolean,
        var userRightAnswerDay: Int,
        var updateTime:String
) : Serializable
{
    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (other !is TaskConfig)
            return false
        if (createTime != other.createTime)
            return false
        if (id != other.id)
            return false
        if (keyword != other.keyword)
            return false
        // keywordColor is nullable; != is null-safe here, so two null colors count as equal.
        if (keywordColor != other.keywordColor)
            return false
        // this.other is needed because the parameter is also named other; the held object's own
        // equals decides, so the outcome for other and remark depends on their runtime types.
        if (this.other != other.other)
            return false
        // doubles are compared like boxed values (NaN equals NaN, 0.0 differs from -0.0)
        if (randomAmountMax.compareTo(other.randomAmountMax) != 0)
            return false
        if (randomAmountMin.compareTo(other.randomAmountMin) != 0)
            return false
        if (receiveAnswerNum != other.receiveAnswerNum)
            return false
        if (remark != other.remark)
            return false
        if (rewardAmount != other.rewardAmount)
            return false
        if (showMaximumAmount.compareTo(other.showMaximumAmount) != 0)
            return false
        if (subscript != other.subscript)
            return false
        if (taskTitle != other.taskTitle)
            return false
        if (hasReceived != other.hasReceived)
            return false
        if (userRightAnswerDay != other.userRightAnswerDay)
            return false
        if (updateTime != other.updateTime)
            return false
        return true
    }
    override fun hashCode(): Int {
        var result = createTime.hashCode()
        result = 31 * result + id
        result = 31 * result + keyword
        // A null keywordColor contributes 0, which keeps the hash consistent with equals treating
        // two nulls as equal.
        result = 31 * result + (keywordColor?.hashCode() ?: 0)
        // other and remark are non-null Any, so their hashCode is called directly with no null
        // fallback.
        result = 31 * result + other.hashCode()
        // Double.hashCode is derived from the value's bits, which agrees with the compareTo checks
        // in equals: 0.0 and -0.0 hash differently, while NaN values hash alike.
        result = 31 * result + randomAmountMax.hashCode()
        result = 31 * result + randomAmountMin.hashCode()
        result = 31 * result + receiveAnswerNum
        result = 31 * result + remark.hashCode()
        result = 31 * result + rewardAmount
        result = 31 * result + showMaximumAmount.hashCode()
        result = 31 * result + subscript
        result = 31 * result + taskTitle.hashCode()
        result = 31 * result + (if (hasReceived) 1 else 0)
        result = 31 * result + userRightAnswerDay
        result = 31 * result + updateTime.hashCode()
        return result
    }
    // Concatenation renders a null keywordColor as the text null rather than failing.
    override fun toString() = StringDecoder.decode("", "") + createTime + StringDecoder.decode("", "") + id + StringDecoder.decode("", "") + keyword + StringDecoder.decode("", "") + keywordColor + StringDecoder.decode("", "") + other + StringDecoder.decode("", "") + randomAmountMax + StringDecoder.decode("", "") + randomAmountMin + StringDecoder.decode("", "") + receiveAnswerNum + StringDecoder.decode("", "") + remark + StringDecoder.decode("", "") + rewardAmount + StringDecoder.decode("", "") + showMaximumAmount + StringDecoder.decode("", "") + subscript + StringDecoder.decode("", "") + taskTitle + StringDecoder.decode("", "") + hasReceived + StringDecoder.decode("", "") + userRightAnswerDay + StringDecoder.decode("", "") + updateTime + ""
}
