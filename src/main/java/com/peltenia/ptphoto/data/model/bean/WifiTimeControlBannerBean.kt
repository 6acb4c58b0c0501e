/*
 * Holds one nullable Int src; a null value prints as null in toString.
 */
package com.peltenia.ptphoto.data.model.bean

import com.peltenia.ptphoto.StringDecoder

data class WifiTimeControlBannerBean(
    var src:Int?
){
    override fun toString(): String {
        return StringDecoder.decode("", "") + src + ""
    }
}
