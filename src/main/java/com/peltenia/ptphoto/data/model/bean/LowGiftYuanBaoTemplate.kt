package com.peltenia.ptphoto.data.model.bean

import java.io.Serializable

data class LowGiftYuanBaoTemplate(
    val turntableFirstLineText: String,//转盘第1行文字
    val suggestionSwitch: Int,//弹窗开关 0开启 1关闭
    val turntableSecondLineText: String,//转盘第2行文字
    val activitySwitch: Int//活动入口开关
):Serializable
