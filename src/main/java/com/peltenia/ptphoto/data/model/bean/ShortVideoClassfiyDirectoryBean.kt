/*
 * Wraps a serializable list of short-drama group directory entries.
 */
package com.peltenia.ptphoto.data.model.bean

import java.io.Serializable

data class ShortVideoClassfiyDirectoryBean(
    var shortDramaGroupDirectoryVOList: ArrayList<ShortDramaGroupDirectoryVOListBean>,
) : Serializable
