/*
 * Holds a user's cash-quiz activity stats and moves them between Android components as a Parcel,
 * or through Java serialization. writeToParcel writes the fields in one fixed order, and
 * CashInfoCreator reads them back positionally in that same order. The companion CREATOR hands
 * that creator to the Parcel framework, so any field added must be written and read at the same
 * position.
 */
package com.peltenia.ptphoto.home.play.entity

import android.os.Parcel
import android.os.Parcelable
import com.peltenia.ptphoto.data.model.bean.RiskPunishRecordBean
import java.io.Serializable
import kotlinx.parcelize.parcelableCreator

//用户在现金答题的活动信息
data class UserCashInfo(
    var userHaveCashNum: Double = 0.0,
    var rightAnswer: Int = 0,
    var totalAnswer: Int = 0,
    var dayAnswer: Int = 0,
    var dayRightAnswer: Int = 0,
    var awardType: Int = 0,
    var errorAnswer: Int = 0,
    var dayErrorAnswer: Int = 0,
    var answerLogId: Int = 0,
    var todayAnswer: Int = 0,
    var answerProgress:Int=0,
    val riskPunishRecord: List<RiskPunishRecordBean>,
    val attributeSource: Int = -1,
    val answerTaskProgress:Int,
    val addCash:Double,//奖励的承分数
    val doublePrizeMinCashNum:Double//奖励中最低的承分数
):Parcelable,Serializable{

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeDouble(userHaveCashNum)
            writeInt(rightAnswer)
            writeInt(totalAnswer)
            writeInt(dayAnswer)
            writeInt(dayRightAnswer)
            writeInt(awardType)
            writeInt(errorAnswer)
            writeInt(dayErrorAnswer)
            writeInt(answerLogId)
            writeInt(todayAnswer)
            writeInt(answerProgress)
            // The count goes first so the reader knows how many records follow; an empty list
            // writes 0 and reads back as an empty list.
            writeInt(riskPunishRecord.size)
            riskPunishRecord.forEach {
                // Each record writes itself inline into the same parcel, so its bytes sit between
                // the count and attributeSource.
                it.writeToParcel(dest,flags)
            }
            writeInt(attributeSource)
            writeInt(answerTaskProgress)
            writeDouble(addCash)
            writeDouble(doublePrizeMinCashNum)
        }
    }

    override fun describeContents(): Int = 0

    class CashInfoCreator : Parcelable.Creator<UserCashInfo> {
        override fun createFromParcel(parcel: Parcel): UserCashInfo {
            // Arguments are positional and follow the write order: one double, eleven ints, then
            // the record count.
            return UserCashInfo(
                parcel.readDouble(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                (0 until parcel.readInt()).map {
                    // Each record is rebuilt by its own creator, which must consume exactly what
                    // its writeToParcel wrote, or every later field is misread.
                    parcelableCreator<RiskPunishRecordBean>().createFromParcel(
                        parcel
                    )
                },
                parcel.readInt(),
                parcel.readInt(),
                parcel.readDouble(),
                parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<UserCashInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object{
        @JvmField
        val CREATOR:Parcelable.Creator<UserCashInfo> = CashInfoCreator()
    }
}
