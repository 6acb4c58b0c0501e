/*
 * Robolectric tests for UserCashInfo and its punish records. One writes a filled UserCashInfo into
 * a Parcel, rewinds it, reads it back through CREATOR and compares the two with equals. The other
 * reads the sort rank that RiskPunishRecordBean derives from each type.
 */
package com.peltenia.ptphoto.home.play.entity

import android.os.Parcel
import com.peltenia.ptphoto.data.model.bean.RiskPunishRecordBean
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UserCashInfoTest {

    @Test
    fun cashInfoCrossesAParcelWithItsPunishRecords() {
        val records = listOf(
            RiskPunishRecordBean(cutOffTime = 99L, id = "a", punishTime = 3, type = 7, uid = 5),
            RiskPunishRecordBean(id = "b", type = 1)
        )
        val info = UserCashInfo(
            userHaveCashNum = 1.5, rightAnswer = 2, totalAnswer = 3, todayAnswer = 4,
            riskPunishRecord = records, attributeSource = 6, answerTaskProgress = 7,
            addCash = 0.25, doublePrizeMinCashNum = 0.5
        )
        val parcel = Parcel.obtain()
        info.writeToParcel(parcel, 0)
        // Rewinds to the start. Without this, createFromParcel would begin reading where writing
        // ended.
        parcel.setDataPosition(0)

        val back = UserCashInfo.CREATOR.createFromParcel(parcel)

        // Passes only if UserCashInfo's equals covers every field written, including the record
        // list.
        assertEquals(info, back)
    }

    @Test
    fun punishTypesRankInTheirOwnOrder() {
        val ranks = (0..8).map { RiskPunishRecordBean(type = it).sort }
        // Worked case: type 2 ranks first (1), type 7 second (2), type 1 third (3). Types 0 and 8
        // both get 99, so they sort last.
        assertEquals(listOf(99, 3, 1, 4, 5, 6, 7, 2, 99), ranks)
    }
}
