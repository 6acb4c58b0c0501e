package com.peltenia.ptphoto.data.model.bean

import java.io.Serializable

/**
 * @Description: 分页数据基类
 */

data class ApiPagerResponse<T>(
    var datas: T?,
    var curPage: Int,
    var offset: Int,//偏移量，可以简单的理解为交错,指某一项内容的位置
    var over: Boolean, //是否是最后一页
    var pageCount: Int,
    var size: Int,
    var total: Int
) : Serializable {
    /*
     * 判断是否还有下一页
     */
    fun hasMore(): Boolean  = !over
    /*
     * 判断是否为为刷新数据
     */
    fun isRefresh(): Boolean  = offset == 0
    /*
     * 判断数据datas是否为空
     */
    fun isEmpty(): Boolean  = (datas as List<*>?).isNullOrEmpty()
}
