package com.peltenia.ptphoto.ui.fragment

import com.peltenia.ptphoto.data.model.bean.BusLineBean
import com.peltenia.ptphoto.ui.widget.dialog.StationBusLineDialog

/**
 * 站点线路弹窗的带线路确认（SitemapNew6Fragment 以 `setOnConfirm { line -> }` 调用）：
 * 确认时把 [StationBusLineDialog.confirmedLine]（用户标记的线路，否则第一条）交给回调。
 * 不带参数的 `setOnConfirm { }` 仍是弹窗自己的成员。
 */
fun StationBusLineDialog.setOnConfirm(onLine: (BusLineBean) -> Unit) = setOnConfirm { confirmedLine()?.let(onLine) }
