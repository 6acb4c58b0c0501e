/*
 * Holds a question and two answer texts, all starting as empty strings.
 */
package com.peltenia.ptphoto.data.model.bean

import java.io.Serializable

/**
 * 听歌答题：题目和两个选项，第一个选项是正确答案
 */
class SeeMusicAnswerBean : Serializable {
    var questionContent: String = ""
    var answer_one: String = ""
    var answer_two: String = ""
}
