/*
 * Mutable serializable holder of answer totals, correct answers, rightRate and rank.
 */
package com.peltenia.ptphoto.data.model.bean

import java.io.Serializable

data class UserRankInfo(var answerNum:Int, var answerRightNum:Int, var rightRate:Int,var rank:Int):
    Serializable{

}
