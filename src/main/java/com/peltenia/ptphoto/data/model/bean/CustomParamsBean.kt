/*
 * Plain holder for a string key and its data; both can be reassigned.
 */
package com.peltenia.ptphoto.data.model.bean

data class CustomParamsBean(
    var paramKey: String,
    var paramData: String
)
