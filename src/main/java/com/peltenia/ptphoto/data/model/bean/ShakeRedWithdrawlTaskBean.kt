/*
 * Pairs a taskInfoWithdrawlListBean list with a day number; toString interleaves
 * StringDecoder.decode results with both fields.
 */
package com.peltenia.ptphoto.data.model.bean

import com.peltenia.ptphoto.StringDecoder
import java.util.ArrayList

data class ShakeRedWithdrawlTaskBean(
    var taskInfoList: ArrayList<taskInfoWithdrawlListBean>,
    var day: Int
) {
    override fun toString(): String {
        return StringDecoder.decode("", "") + taskInfoList + StringDecoder.decode("", "") + day + ""
    }
}
