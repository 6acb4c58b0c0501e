/*
 * Serializable outer class whose only content is RespData, a mutable data class that can be built
 * with no arguments.
 */
package com.peltenia.ptphoto.home.play.entity

import java.io.Serializable

class HomeVideoEntity : Serializable {

    data class RespData(
        var id: Long = 0,
        var playUrl: String? = null,
        var subjectName: String? = null,
        var errorAnswer1: String? = null,
        var submit: Int = 0
    ) : Serializable
}
