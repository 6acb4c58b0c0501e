/*
 * Serializable wrapper holding a mutable ArrayList of ShortDramaInfoVOListBean items.
 */
package com.peltenia.ptphoto.data.model.bean

import java.io.Serializable

class ShortVideoListBean(
    var shortDramaInfoVOList: ArrayList<ShortDramaInfoVOListBean>
):Serializable
