/*
 * Holds a single integer status field named rtaStatus.
 */
package com.peltenia.ptphoto.data.model.bean

data class RtaBean(
    val rtaStatus: Int
)
