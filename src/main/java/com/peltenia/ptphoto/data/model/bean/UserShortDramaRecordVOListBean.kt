/*
 * Holds one short drama record as a mutable data class that a multi-item list adapter can show and
 * that Java serialization can carry; every property has a default.
 */
package com.peltenia.ptphoto.data.model.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import java.io.Serializable

/**
 * Because every parameter has a default, Kotlin also generates a no-argument constructor; itemType
 * fulfils MultiItemEntity to pick the adapter's view type, and dramaUrlList is the only nullable
 * property.
 */
data class UserShortDramaRecordVOListBean(
    var showViewNum: Int = 0,
    var showChaseDramaNum: Int = 0,
    var shortDramaId: Long = 0,
    var shortDramaStatus: Int = 0,
    var shortDramaScriptAuthor: String = "",
    var shortDramaCoverImage: String = "",
    var shortDramaDesc: String = "",
    var shortDramaType: String = "",
    var shortDramaScriptName: String = "",
    var shortDramaTitle: String = "",
    var shortDramaTotal: Int = 0,
    var isChaseDrama: Int = 0,
    var shortDramaCurrent: Int = 0,
    var shortDramaUnlock: Int = 0,
    var isNoAd: Boolean = false,
    var tag: String = "",
    var shortSource: Int = 1,
    var dramaUrlList: ArrayList<String>?= null,
    var dramaGroup:String="",
    var freeUnlockEpisodes:Int=0,
    var adUnlockEpisodes:Int=0,
    var rankingType: Int = 0,
    var ranking: Int = 0,
    override var itemType:Int=0,
):MultiItemEntity, Serializable
