package com.peltenia.ptphoto.data.model.bean

import java.io.Serializable

/**
 * 短剧列表项
 * - showViewNum：播放量
 * - showChaseDramaNum：追剧数
 */
data class ShortDramaInfoVOListBean(
    var showViewNum: Int = 0,
    var showChaseDramaNum: Int = 0,
    var shortDramaId: Long = 0L,
    var shortDramaStatus: Int,
    var shortDramaScriptAuthor: String,
    var shortDramaCoverImage: String,
    var shortDramaDesc: String,
    var shortDramaType: String,
    var shortDramaScriptName: String,
    var shortDramaTitle: String,
    var shortDramaTotal: Int,
    var isChaseDrama: Int,
    var shortDramaCurrent: Int,
    var shortDramaUnlock: Int,
    var isPlay: Boolean,
    var tag: String,
    var shortSource: Int = 0,
    var dramaUrlList: ArrayList<String>? = null
) : Serializable
