/*
 * Keeps a rule type and its content as two mutable strings, with equality and hashing over both
 * fields.
 */
package com.peltenia.ptphoto.data.model.bean

import com.peltenia.ptphoto.StringDecoder

data class activityRuleConfigVOBean(
    var ruleType: String, var ruleContent: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is activityRuleConfigVOBean) return false

        if (ruleType != other.ruleType) return false
        if (ruleContent != other.ruleContent) return false

        return true
    }

    override fun hashCode(): Int {
        // The result is 31 times the ruleType hash plus the ruleContent hash, wrapping on Int
        // overflow, so swapping the two strings usually gives a different hash.
        var result = ruleType.hashCode()
        result = 31 * result + ruleContent.hashCode()
        return result
    }

    override fun toString(): String {
        return StringDecoder.decode("", "") +
                ruleType +
                StringDecoder.decode("", "") +
                ruleContent +
                ""
    }

}
