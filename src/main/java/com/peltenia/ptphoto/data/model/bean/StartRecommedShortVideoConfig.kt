/*
 * Holds the splash-screen short-video recommendation settings as integers, split into first-launch
 * and later-launch values; it is Serializable so it can travel whole.
 */
package com.peltenia.ptphoto.data.model.bean

import java.io.Serializable

data class StartRecommedShortVideoConfig(
    //首次开屏是否显示
    var firstStartShow: Int,
    //开屏后续展示
    var subsequentStartShow: Int,
    //不显示推荐展示vip
    var showVipIfNoRecommend: Int,
    //首次开屏展示样式
    var firstStartShowLayout: Int,
    //开屏后续展示样式
    var subsequentStartShowLayout: Int,
    //首次开屏倒计时
    var firstStartShowCountdown: Int,
    //开屏后续展示倒计时
    var subsequentStartShowCountdown: Int,
) : Serializable
