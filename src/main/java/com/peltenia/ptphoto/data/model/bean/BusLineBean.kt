/*
 * Pairs a line name with a collected flag, and name returns lineName.
 */
package com.peltenia.ptphoto.data.model.bean

data class BusLineBean(var lineName: String, var isCollect: Boolean) {
    /** 线路名的另一读取名 */
    val name: String get() = lineName


}
