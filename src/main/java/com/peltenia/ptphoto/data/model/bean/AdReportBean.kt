/*
 * Extends EcpmBean with a click count and an exposure duration, both starting at zero.
 */
package com.peltenia.ptphoto.data.model.bean

/**
 * 广告上报：EcpmBean 的广告信息，加上点击次数和展示时长
 */
class AdReportBean : EcpmBean() {
    var clickNum: Int = 0
    var exposureDuration: Long = 0
}
