/*
 * Holds one red packet shake log entry, with its type codes and the changed amount as a Double.
 */
package com.peltenia.ptphoto.data.model.bean

data class RedPacketShakeLogBean(
    var id: Int,
    var belongDate: String,
    var createTime: String, //时间
    var type: Int,
    var subType: Int,
    var change: Double //变更额度
)
