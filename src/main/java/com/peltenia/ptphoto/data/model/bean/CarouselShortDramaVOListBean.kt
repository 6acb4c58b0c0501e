/*
 * Serializable data class pairing a drama description with its short-drama info bean.
 */
package com.peltenia.ptphoto.data.model.bean

import java.io.Serializable

data class CarouselShortDramaVOListBean(
    var dramaDesc: String,
    var shortDramaInfoVO: ShortDramaInfoVOListBean
): Serializable
