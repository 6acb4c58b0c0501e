/*
 * Wraps a non-null list of activityRuleConfigVOBean, and equality, hashing and the text form all
 * delegate to that list.
 */
package com.peltenia.ptphoto.data.model.bean

import com.peltenia.ptphoto.StringDecoder

data class ActivityRuleBean(
    var activityRuleConfigVOList: ArrayList<activityRuleConfigVOBean>
){
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActivityRuleBean) return false

        if (activityRuleConfigVOList != other.activityRuleConfigVOList) return false

        return true
    }

    override fun hashCode(): Int {
        // The list is non-nullable, so no null fallback is needed here, and equal lists give equal
        // hashes.
        return activityRuleConfigVOList.hashCode()
    }

    override fun toString(): String = StringDecoder.decode("", "") + activityRuleConfigVOList + ""

}
