/*
 * Holds the station count and time for an arriving bus.
 */
package com.peltenia.ptphoto.data.model.bean

// 公交 ，即将到达站点信息
data class BusLineArriveBean(
    var stationNum: Int,
    var time: Int
) {
    /**
     * Both values default to zero.
     */
    constructor() : this(0, 0)
}
