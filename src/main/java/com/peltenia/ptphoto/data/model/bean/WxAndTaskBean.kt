/*
 * Bundles an extract template with task entries and amounts.
 */
package com.peltenia.ptphoto.data.model.bean

import java.io.Serializable

data class WxAndTaskBean(
    val wxBindTime: Long,
    val wxMoneyHave: Double = 0.00,
    val wxExtractConfig: List<WxTaskInfoBean>,
    val wxExtractTemplat: WxExtractTemplat,
    val timeStamp: Long,
) : Serializable {

    /**
     * Declared in the body, so equals, hashCode, copy and toString ignore them.
     */
    var hasNoReceive: Boolean = false
    var noReceiveNum: Double = 0.0
}
