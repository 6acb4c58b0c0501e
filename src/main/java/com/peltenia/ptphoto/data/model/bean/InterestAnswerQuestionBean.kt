/*
 * Serializable wrapper around a replaceable list of AudioAnswerBankVOListBean entries, which must
 * themselves serialize.
 */
package com.peltenia.ptphoto.data.model.bean

import java.io.Serializable

data class InterestAnswerQuestionBean(
    var audioAnswerBankVOList: List<AudioAnswerBankVOListBean>
): Serializable
