/*
 * Wraps a list of RecordBean entries, each holding dates, an amount, an optional score and integer
 * codes for status, type, currency and payment. Both classes replace the generated toString with a
 * StringBuilder that alternates decoded label text with field values. Only the nested RecordBean
 * implements Serializable; the outer wrapper does not.
 */
package com.peltenia.ptphoto.data.model.bean

import com.peltenia.ptphoto.StringDecoder
import java.io.Serializable

data class ExtractBean(
    val extractRecord: ArrayList<RecordBean>
) {
    override fun toString(): String {
        return StringBuilder().apply {
            append(StringDecoder.decode("", ""))
            append(extractRecord)
            append("")
        }.toString()
    }

    /**
     * Every constructor property, including the var ones, feeds the generated equals and hashCode.
     * Changing status or type therefore changes the record's hash while it sits in a hash-based
     * collection.
     */
    data class RecordBean(
        var belongDate: String,
        var consumeCurrency :Int,//消费货币类型
        val createTime:String,
        val ecpmScore: Long?,
        val id: Long,
        val money: Double,
        var status: Int,
        var type: Int,
        var payType:Int,//支付类型
        var remark:String,//备注信息
        var uid: String=""
    ) : Serializable {
        override fun toString(): String {
            return StringBuilder().apply {
                append(StringDecoder.decode("", ""))
                append(belongDate)
                append(StringDecoder.decode("", ""))
                append(consumeCurrency)
                append(StringDecoder.decode("", ""))
                append(createTime)
                append(StringDecoder.decode("", ""))
                // A null ecpmScore is appended as the text "null".
                append(ecpmScore)
                append(StringDecoder.decode("", ""))
                append(id)
                append(StringDecoder.decode("", ""))
                append(money)
                append(StringDecoder.decode("", ""))
                append(status)
                append(StringDecoder.decode("", ""))
                append(type)
                append(StringDecoder.decode("", ""))
                append(payType)
                append(StringDecoder.decode("", ""))
                append(remark)
                append(StringDecoder.decode("", ""))
                append(uid)
                append("")
            }.toString()
        }

    }
}
