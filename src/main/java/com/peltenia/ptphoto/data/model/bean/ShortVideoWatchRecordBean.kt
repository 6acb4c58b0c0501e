/*
 * Serializable wrapper around one ArrayList of UserShortDramaRecordVOListBean records, whose
 * equals, hashCode and toString all delegate to that list.
 */
package com.peltenia.ptphoto.data.model.bean

import com.peltenia.ptphoto.StringDecoder
import java.io.Serializable

data class ShortVideoWatchRecordBean(
    var userShortDramaRecordVOList: ArrayList<UserShortDramaRecordVOListBean>
) : Serializable{
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShortVideoWatchRecordBean) return false

        // List equality compares elements pairwise in order, so the same records in a different
        // order are not equal.
        if (userShortDramaRecordVOList != other.userShortDramaRecordVOList) return false

        return true
    }

    override fun hashCode(): Int {
        return userShortDramaRecordVOList.hashCode()
    }

    override fun toString(): String {
        return StringDecoder.decode("", "") + userShortDramaRecordVOList + ""
    }


}
