/*
 * Carries prompt text, an image type and a double-reward switch.
 */
package com.peltenia.ptphoto.data.model.bean

/**
 *  发送自动答题提示文案
 *
 */
data class AutoAnswerEventBean(
    var showText: String,
    var imageType: Int,
    var openDoubleReward: Boolean
) {
    /**
     * Defaults: empty text, type 0, switch off.
     */
    constructor() : this("", 0, false)
}
