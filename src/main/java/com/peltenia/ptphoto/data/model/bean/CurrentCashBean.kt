/*
 * Holds a read-only Double amount and a mutable refresh flag, and is Java-serializable.
 */
package com.peltenia.ptphoto.data.model.bean

import java.io.Serializable

data class CurrentCashBean(
    val money:Double,
    var isRefresh:Boolean
)  :Serializable{
}
