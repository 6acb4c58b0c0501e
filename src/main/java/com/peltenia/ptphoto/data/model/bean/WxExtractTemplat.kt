/*
 * Immutable serializable template pairing explain and title texts with their amounts.
 */
package com.peltenia.ptphoto.data.model.bean

import java.io.Serializable

data class WxExtractTemplat(
    val name: String,
    val priorLevel: String,
    val extractExplainText: String,
    val extractExplainAmount: Double,
    val extractTitleText: String,
    val extractTitleAmount: Double,
) : Serializable
