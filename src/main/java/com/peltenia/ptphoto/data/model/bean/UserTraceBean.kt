/*
 * Groups nullable traceIds and markTexts lists with a nullable userId; not Serializable.
 */
package com.peltenia.ptphoto.data.model.bean

data class UserTraceBean(
    var traceIds: List<String>?, var markTexts: List<String>?, var userId: Int?
)
