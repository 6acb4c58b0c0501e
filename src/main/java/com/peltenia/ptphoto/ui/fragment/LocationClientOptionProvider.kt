package com.peltenia.ptphoto.ui.fragment

import com.baidu.location.LocationClientOption
import com.peltenia.ptphoto.StringDecoder

object LocationClientOptionProvider : () -> LocationClientOption {
    override fun invoke(): LocationClientOption {
        val option = LocationClientOption()
        option.isOpenGps = true
        option.coorType = StringDecoder.decode("", "")
        option.scanSpan = 20000
        option.locationMode = LocationClientOption.LocationMode.Hight_Accuracy
        option.setIsNeedAddress(true)
        return option
    }
}
