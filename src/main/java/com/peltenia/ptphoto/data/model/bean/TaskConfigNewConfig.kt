/*
 * Pairs a list of TaskConfigNewListBean entries with one TaskTemplateNewBean as a Serializable
 * value; equality and hash delegate to these two var properties, so reassigning either changes
 * both.
 */
package com.peltenia.ptphoto.data.model.bean

import com.peltenia.ptphoto.StringDecoder
import java.io.Serializable

data class TaskConfigNewConfig(
        var taskConfigNewList: ArrayList<TaskConfigNewListBean>,
        var taskTemplateNew: TaskTemplateNewBean
) : Serializable
{
    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (other !is TaskConfigNewConfig)
            return false
        if (taskConfigNewList != other.taskConfigNewList)
            return false
        if (taskTemplateNew != other.taskTemplateNew)
            return false
        return true
    }
    override fun hashCode(): Int {
        // The list hash depends on every element and its position, so the same entries in another
        // order hash differently and are unequal.
        var result = taskConfigNewList.hashCode()
        result = 31 * result + taskTemplateNew.hashCode()
        return result
    }
    override fun toString() = StringDecoder.decode("", "") + taskConfigNewList + StringDecoder.decode("", "") + taskTemplateNew + ""
}
