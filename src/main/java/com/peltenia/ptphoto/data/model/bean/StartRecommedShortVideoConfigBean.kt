/*
 * Wraps a single StartRecommedShortVideoConfig in the dramaStartPageConfigVO property; both
 * classes are Serializable.
 */
package com.peltenia.ptphoto.data.model.bean

import java.io.Serializable

data class StartRecommedShortVideoConfigBean(
    var dramaStartPageConfigVO: StartRecommedShortVideoConfig,
    ) : Serializable
