/*
 * Holds one risk punishment record that Parcelize makes parcelable, with every field defaulted,
 * and derives from its type a rank used for ordering.
 */
package com.peltenia.ptphoto.data.model.bean

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 风险处罚记录
 */
@Parcelize
@SuppressLint("ParcelCreator")
data class RiskPunishRecordBean(
    var cutOffTime: Long = 0L,
    var id: String = "",
    var punishTime: Int = 0,
    var type: Int = 0,
    var uid: Int = 0
) : Parcelable {

    /**
     * Declared in the body rather than the primary constructor, so Parcelize leaves it out of the
     * parcel and it is recomputed from type.
     */
    val sort: Int//排位-type类型和排位不同
        get() {
            // Type 2 ranks 1, type 7 ranks 2, type 1 ranks 3, and types 3 to 6 rank 4 to 7. Any
            // other type ranks 99, which places it after every known type in ascending order.
            return when (type) {
                1 -> {
                    3
                }
                2 -> {
                    1
                }
                3 -> {
                    4
                }
                4 -> {
                    5
                }
                5 -> {
                    6
                }
                6 -> {
                    7
                }
                7 -> {
                    2
                }
                else -> {
                    99
                }
            }
        }
}
