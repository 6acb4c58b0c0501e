/*
 * Immutable Serializable bundle; serializing it also needs AnswerExtractTemplate and TaskInfo to
 * be Serializable.
 */
package com.peltenia.ptphoto.data.model.bean

import java.io.Serializable

data class EverydayWithdrawDirtyData(
    //问答功能
    val answerExtractTemplat: AnswerExtractTemplate,
    val taskInfo: List<TaskInfo>,
    val userRightAnswerDay: Int
):Serializable
