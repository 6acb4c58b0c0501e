/*
 * Holds two nullable picture path strings, both defaulting to empty.
 */
package com.peltenia.ptphoto.data.model.bean

import com.peltenia.ptphoto.StringDecoder

data class SelectPictureBean(
    var filePaths:String? = "",
    var absolutePath:String? = ""
) {
    /**
     * A null path appears in the result as the text null.
     */
    override fun toString(): String {
        return StringDecoder.decode("", "") + filePaths + StringDecoder.decode("", "") + absolutePath + ""
    }
}
