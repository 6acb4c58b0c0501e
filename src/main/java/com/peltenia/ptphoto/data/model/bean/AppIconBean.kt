/*
 * Describes one icon entry whose isSelect flag is mutable and starts false, so selection can
 * change while the other fields stay fixed.
 */
package com.peltenia.ptphoto.data.model.bean

data class AppIconBean(
    val id: Int,
    val icon: Int,
    val name: String,
    val classPath: String,
    var isSelect: Boolean = false
)
