/*
 * Describes one ranking row: a rate, an image URL, a nickname, an answer count, a rank and a count
 * of right answers. The class implements Serializable, so it can go through Java object
 * serialization. equals, hashCode and toString each cover all six fields.
 */
package com.peltenia.ptphoto.data.model.bean

import com.peltenia.ptphoto.StringDecoder

import java.io.Serializable

data class RankItemInfo(
    var rightRate: Int,
    var headImageUrl: String,
    var nickName: String,
    var answerNum: Int,
    var rank: Int,
    var answerRightNum: Int
) : Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RankItemInfo) return false

        if (rightRate != other.rightRate) return false
        if (headImageUrl != other.headImageUrl) return false
        if (nickName != other.nickName) return false
        if (answerNum != other.answerNum) return false
        if (rank != other.rank) return false
        if (answerRightNum != other.answerRightNum) return false

        return true
    }

    /**
     * The hash fold starts from rightRate and adds the fields in the same order that equals checks
     * them. This keeps equal rows on equal hashes.
     */
    override fun hashCode(): Int {
        var result = rightRate
        // The String properties are non-null types, so their hashCode is called directly with no
        // null guard.
        result = 31 * result + headImageUrl.hashCode()
        result = 31 * result + nickName.hashCode()
        result = 31 * result + answerNum
        result = 31 * result + rank
        result = 31 * result + answerRightNum
        return result
    }

    /**
     * Puts each field after its decoded text piece, so the URL and nickname appear exactly as
     * stored.
     */
    override fun toString(): String = StringDecoder.decode("",
        "")+"$rightRate"+ StringDecoder.decode("",
        "")+"$headImageUrl"+ StringDecoder.decode("",
        "")+"$nickName"+ StringDecoder.decode("",
        "")+"$answerNum"+ StringDecoder.decode("",
        "")+"$rank"+ StringDecoder.decode("",
        "")+"$answerRightNum"+ ""
}
