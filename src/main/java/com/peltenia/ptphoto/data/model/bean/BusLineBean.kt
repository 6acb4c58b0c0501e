package com.peltenia.ptphoto.data.model.bean

data class BusLineBean(var lineName: String, var isCollect: Boolean) {


}
