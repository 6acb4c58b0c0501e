/*
 * Bundles a mutable ecpm with a config bean and a template.
 */
package com.peltenia.ptphoto.data.model.bean

import java.io.Serializable

data class ShortVideoConfig(
    var ecpm: Int,
    val shortVideoConfig: ShortVideoConfigBean,
    val shortVideoTemplate: ShortVideoTemplate
) : Serializable
