/*
 * Holds a serializable list of carousel short-drama entries for a banner.
 */
package com.peltenia.ptphoto.data.model.bean

import java.io.Serializable

data class ShortVideoBannerListBean(
    var carouselShortDramaVOList: ArrayList<CarouselShortDramaVOListBean>,
) : Serializable
