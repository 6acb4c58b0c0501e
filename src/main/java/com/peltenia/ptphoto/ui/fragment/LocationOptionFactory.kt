package com.peltenia.ptphoto.ui.fragment

import com.baidu.location.LocationClientOption
import com.peltenia.ptphoto.StringDecoder

/**
 * Lambda that builds a fresh Baidu LocationClientOption on each call. It turns on GPS,
 * high-accuracy mode and address lookup, and sets the scan span to 20000 (50 * 400).
 */
internal val locationOptionFactory = {
    val option = LocationClientOption()
    option.isOpenGps = true
    option.setCoorType(StringDecoder.decode("", ""))
    option.scanSpan = 50 * 400
    option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy)
    option.setIsNeedAddress(true)
    option
}
