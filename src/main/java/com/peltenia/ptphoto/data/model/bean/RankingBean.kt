/*
 * Pairs a list of RankItemInfo rows with a UserRankInfo. Equality requires both the lists to match
 * element by element and the user infos to be equal. The hash mixes the same two values with the
 * factor 31.
 */
package com.peltenia.ptphoto.data.model.bean

import com.peltenia.ptphoto.StringDecoder

import java.io.Serializable

/**
 * Java serialization of this bean also requires the runtime list object to be serializable.
 */
data class RankingBean(
    var rank: List<RankItemInfo>,
    var userRankInfo: UserRankInfo
) :Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RankingBean) return false

        if (rank != other.rank) return false
        if (userRankInfo != other.userRankInfo) return false

        return true
    }

    override fun hashCode(): Int {
        var result = rank.hashCode()
        result = 31 * result + userRankInfo.hashCode()
        return result
    }

    override fun toString(): String = StringDecoder.decode("",
        "")+"$rank"+ StringDecoder.decode("",
        "")+"$userRankInfo"+ ""
}
