/*
 * Pairs a report event flag, defaulting to empty, with an optional map of string data.
 */
package com.peltenia.ptphoto.data.model.bean

data class ReportBean(
    val reportEvent: String? = "",//上报的事件标志
    val reports: Map<String, String>? //上报的数据
)
