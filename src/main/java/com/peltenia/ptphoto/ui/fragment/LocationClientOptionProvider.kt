/*
 * Builds a new LocationClientOption on each call, in two forms that set the same values: the
 * LocationClientOptionProvider object and the clientOption lambda. Both turn on GPS, high-accuracy
 * mode and address lookup, and take the coordinate type from StringDecoder.
 */
package com.peltenia.ptphoto.ui.fragment

import com.baidu.location.LocationClientOption
import com.peltenia.ptphoto.StringDecoder

object LocationClientOptionProvider : () -> LocationClientOption {
    override fun invoke(): LocationClientOption {
        val option = LocationClientOption()
        option.isOpenGps = true
        option.coorType = StringDecoder.decode("", "")
        // 20000 ms between location requests, so one request every 20 seconds.
        option.scanSpan = 20000
        option.locationMode = LocationClientOption.LocationMode.Hight_Accuracy
        option.setIsNeedAddress(true)
        return option
    }
}

// 百度定位参数
internal val clientOption: () -> LocationClientOption = {
    LocationClientOption().apply {
        isOpenGps = true
        // 设置返回经纬度坐标类型
        coorType = StringDecoder.decode("", "")
        // 设置发起定位请求的间隔，单位ms
        scanSpan = 20000
        setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy)
        // 设置是否需要地址信息
        setIsNeedAddress(true)
    }
}
