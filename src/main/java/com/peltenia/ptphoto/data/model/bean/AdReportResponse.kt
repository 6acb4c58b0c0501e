/*
 * Carries an Int id and a non-null list of RiskPunishRecordBean, implements Serializable, and
 * bases equality on both fields.
 */
package com.peltenia.ptphoto.data.model.bean

import com.peltenia.ptphoto.StringDecoder
import java.io.Serializable

data class AdReportResponse(
    val id: Int,
    val riskPunishRecord: List<RiskPunishRecordBean>
) : Serializable{
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdReportResponse) return false

        if (id != other.id) return false
        if (riskPunishRecord != other.riskPunishRecord) return false

        return true
    }

    override fun hashCode(): Int {
        // Starts from id itself; with id 5 and an empty list the result is 31 * 5 + 1 = 156,
        // because an empty List hashes to 1.
        var result = id
        result = 31 * result + riskPunishRecord.hashCode()
        return result
    }

    override fun toString(): String =
        StringDecoder.decode("", "") +
                id +
                StringDecoder.decode("", "") +
                riskPunishRecord +
                ""
}
