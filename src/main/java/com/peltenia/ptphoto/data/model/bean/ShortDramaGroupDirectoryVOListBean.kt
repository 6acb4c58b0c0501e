/*
 * Holds a group name, id and selection flag. groupId defaults to 0 when omitted, and isSelect is a
 * var, so selection can change in place.
 */
package com.peltenia.ptphoto.data.model.bean

import com.peltenia.ptphoto.StringDecoder
import java.io.Serializable

data class ShortDramaGroupDirectoryVOListBean(
    var groupName: String,
    var groupId: Int = 0,
    var isSelect: Boolean
): Serializable {
    override fun toString(): String {
        return StringDecoder.decode("", "") + groupName + StringDecoder.decode("", "") + groupId + StringDecoder.decode("", "") + isSelect + ""
    }
}
