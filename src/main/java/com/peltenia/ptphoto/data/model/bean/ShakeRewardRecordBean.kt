/*
 * Wraps a RedPacketShakeLogBean list; toString puts a StringDecoder.decode result before the
 * list's own string form.
 */
package com.peltenia.ptphoto.data.model.bean

import com.peltenia.ptphoto.StringDecoder
import java.util.ArrayList

data class ShakeRewardRecordBean(
    var redPacketShakeLog: ArrayList<RedPacketShakeLogBean>
) {
    override fun toString(): String {
        return StringDecoder.decode("", "") + redPacketShakeLog + ""
    }
}
