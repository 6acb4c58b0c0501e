/*
 * Describes one short drama in a search result: its id and status, cover and text details, episode
 * counts and chase and play flags. Only the view count, chase count and id have defaults (zero);
 * every other field must be passed in. The episode total, current episode and unlocked episode are
 * plain Ints, and nothing checks their ranges or their order.
 */
package com.peltenia.ptphoto.data.model.bean

import com.peltenia.ptphoto.StringDecoder
import java.io.Serializable

/**
 * isChaseDrama is an Int flag while isPlay is a Boolean, so the two are tested differently.
 */
data class SearchShortVideoResultBeanListBean(
    var showViewNum: Int = 0,                  //真实观影数
    var showChaseDramaNum: Int = 0,            //展示追剧数
    var shortDramaId: Long = 0,  //id
    var shortDramaStatus: Int,       //状态
    var shortDramaScriptAuthor: String,         //编导
    var shortDramaCoverImage: String,         //封面
    var shortDramaDesc: String,               //描述
    var shortDramaType: String,               //类型 历史/冒险
    var shortDramaScriptName: String,           //编剧
    var shortDramaTitle: String,                //标题
    var shortDramaTotal: Int,                 //短剧集数 共60集
    var isChaseDrama: Int,                     //是否在追剧
    var shortDramaCurrent: Int,               //当前短剧集数 更新至第8集
    var shortDramaUnlock: Int,                //已解锁集数 已看至第8集
    var isPlay: Boolean,                       //是否在播放
    var tag: String,                           //标签 爽剧
) : Serializable {
    /**
     * Alternates StringDecoder.decode results with every field in declaration order, ending with
     * tag.
     */
    override fun toString(): String {
        return StringDecoder.decode("", "") + showViewNum + StringDecoder.decode("", "") + showChaseDramaNum + StringDecoder.decode("", "") + shortDramaId +
                StringDecoder.decode("", "") + shortDramaStatus + StringDecoder.decode("", "") + shortDramaScriptAuthor + StringDecoder.decode("", "") +
                shortDramaCoverImage + StringDecoder.decode("", "") + shortDramaDesc + StringDecoder.decode("", "") + shortDramaType +
                StringDecoder.decode("", "") + shortDramaScriptName + StringDecoder.decode("", "") + shortDramaTitle + StringDecoder.decode("", "") + shortDramaTotal +
                StringDecoder.decode("", "") + isChaseDrama + StringDecoder.decode("", "") + shortDramaCurrent + StringDecoder.decode("", "") + shortDramaUnlock + StringDecoder.decode("", "") + isPlay + StringDecoder.decode("", "") + tag + ""
    }
}
