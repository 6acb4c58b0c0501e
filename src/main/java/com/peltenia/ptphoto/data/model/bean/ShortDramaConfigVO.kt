/*
 * Carries short drama settings as a single Serializable value object. Only ecpm is a var, and
 * every other property is fixed at construction, so changing any other setting needs copy(). The
 * multiple properties are Strings, so callers have to parse them before doing any arithmetic.
 */
package com.peltenia.ptphoto.data.model.bean

import com.peltenia.ptphoto.StringDecoder
import java.io.Serializable

/**
 * No serialVersionUID is declared, so adding, removing or retyping a property changes the computed
 * one and breaks reading copies serialized earlier.
 */
data class ShortDramaConfigVO(
    val adUnlockDramaNum: Int,
    val chaseDramaNumMultiple: String,
    val closeButtonAppearCountdown: Int,
    val defaultEcpm: Double,
    val id: Int,
    val isShowLastView: Int,
    var ecpm: Int,
    val noAdDramaNum: Int,
    val viewNumMultiple: String,
    val watchAdRedEnvelopeMultiple: String,
    val watchAdYuanBaoMultiple: String,

    val isChooseDramaBanner: Int,
    val isTab12ExtractBannerShow: Int,
    val isTab18ExtractBannerShow: Int,
    val cover_show_get_red_bag: Int
) : Serializable {
    override fun toString(): String {
        // Alternates StringDecoder.decode results with all fifteen properties in declaration
        // order, replacing the data class's generated toString.
        return StringDecoder.decode("", "") + adUnlockDramaNum + StringDecoder.decode("", "") + chaseDramaNumMultiple + StringDecoder.decode("", "") + closeButtonAppearCountdown + StringDecoder.decode("", "") + defaultEcpm + StringDecoder.decode("", "") + id + StringDecoder.decode("", "") + isShowLastView + StringDecoder.decode("", "") + ecpm + StringDecoder.decode("", "") + noAdDramaNum + StringDecoder.decode("", "") + viewNumMultiple + StringDecoder.decode("", "") + watchAdRedEnvelopeMultiple + StringDecoder.decode("", "") + watchAdYuanBaoMultiple + StringDecoder.decode("", "") + isChooseDramaBanner + StringDecoder.decode("", "") + isTab12ExtractBannerShow + StringDecoder.decode("", "") + isTab18ExtractBannerShow + StringDecoder.decode("", "") + cover_show_get_red_bag + ""
    }
}
