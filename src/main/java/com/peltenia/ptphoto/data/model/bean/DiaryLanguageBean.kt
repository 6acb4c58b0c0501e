/*
 * Serializable holder of mutable string id, title, content and an integer type.
 */
package com.peltenia.ptphoto.data.model.bean

import java.io.Serializable

data class DiaryLanguageBean (
    var id: String,
    var title: String,
    var type: Int,
    var content: String
) : Serializable
