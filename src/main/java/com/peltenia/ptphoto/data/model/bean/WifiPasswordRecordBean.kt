/*
 * Serializable Wi-Fi password record; it is not a data class, so equality is by identity.
 */
package com.peltenia.ptphoto.data.model.bean

import java.io.Serializable

class WifiPasswordRecordBean(
    var id: Long,
    var wifiName: String,
    var password: String?,
    var hidePassword: Boolean
) : Serializable
