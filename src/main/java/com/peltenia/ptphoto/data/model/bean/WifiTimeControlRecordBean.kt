/*
 * Serializable, identity-compared record holding a text time beside separate hour and min fields.
 */
package com.peltenia.ptphoto.data.model.bean

import java.io.Serializable

class WifiTimeControlRecordBean(
    var id: Long,
    var name: String,
    var time: String?,
    var hour:Int,
    var min:Int
) : Serializable
