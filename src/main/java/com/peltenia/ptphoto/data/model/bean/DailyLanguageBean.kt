/*
 * Holds four string properties, each starting as an empty string rather than null.
 */
package com.peltenia.ptphoto.data.model.bean

import java.io.Serializable

/**
 * 每日一句：表格里的一行
 */
class DailyLanguageBean : Serializable {
    var id: String = ""
    var title: String = ""
    var type: String = ""
    var content: String = ""
}
