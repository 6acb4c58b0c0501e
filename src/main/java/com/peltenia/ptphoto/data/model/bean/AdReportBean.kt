package com.peltenia.ptphoto.data.model.bean

import java.io.Serializable

data class AdReportBean(
    var adType: Int = 0,
    var adPlacement: Int = 0,
    var adId: String? = null,
    var platformAdId: String? = null,
    var adSource: Int = 0,
    var biddingType: Int = 0,
    var ecpm: String? = null,
    var displayMode: Int = 0,
    var pkgChannel: String? = null,
    var requestId: String? = null,
    var clickNum: Int = 0,
    var exposureDuration: Long = 0
) : Serializable
