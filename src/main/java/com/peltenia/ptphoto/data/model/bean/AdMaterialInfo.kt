/*
 * Holds six ad material identifiers and names; two instances are equal only when all six match,
 * and the hash is built from all of them.
 */
package com.peltenia.ptphoto.data.model.bean

import com.peltenia.ptphoto.StringDecoder

// 广告素材信息数据类
data class AdMaterialInfo(
    var advertiserId: String,
    var materialDramaId: Int,
    var aid: String,
    var groupId: String,
    var groupName: String,
    var aidName: String
){
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdMaterialInfo) return false

        if (advertiserId != other.advertiserId) return false
        // materialDramaId is the only Int and is compared by value; the other fields use String
        // equality.
        if (materialDramaId != other.materialDramaId) return false
        if (aid != other.aid) return false
        if (groupId != other.groupId) return false
        if (groupName != other.groupName) return false
        if (aidName != other.aidName) return false

        return true
    }

    override fun hashCode(): Int {
        var result = advertiserId.hashCode()
        // Adds the Int itself rather than a hash of it; for example, a previous result of 2 and a
        // materialDramaId of 7 give 31 * 2 + 7 = 69.
        result = 31 * result + materialDramaId
        result = 31 * result + aid.hashCode()
        result = 31 * result + groupId.hashCode()
        result = 31 * result + groupName.hashCode()
        result = 31 * result + aidName.hashCode()
        return result
    }

    /**
     * Places each field after a StringDecoder.decode result, with advertiserId first and aidName
     * last.
     */
    override fun toString(): String = StringDecoder.decode("", "") + advertiserId + StringDecoder.decode("", "") + materialDramaId + StringDecoder.decode("", "") + aid + StringDecoder.decode("", "") + groupId + StringDecoder.decode("", "") + groupName + StringDecoder.decode("", "") + aidName + ""

}
