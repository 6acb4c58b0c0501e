/*
 * Pairs a name with a mutable checked flag, compared by value.
 */
package com.peltenia.ptphoto.data.model.bean

data class ComplaintTagBean (
    var name:String,
    var isChecked:Boolean
)
