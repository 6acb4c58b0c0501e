/*
 * Banner item data; only isFirstUse can change after construction.
 */
package com.peltenia.ptphoto.data.model.bean

data class PlayerBannerBean(
    val id: Int,
    val name: String,
    val icon: Int,
    var isFirstUse: Boolean
)
