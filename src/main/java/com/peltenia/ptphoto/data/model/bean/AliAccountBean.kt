/*
 * Serializable value holding one read-only status Int; equality compares only that status.
 */
package com.peltenia.ptphoto.data.model.bean

import java.io.Serializable

data class AliAccountBean(
        val status: Int
) : Serializable
