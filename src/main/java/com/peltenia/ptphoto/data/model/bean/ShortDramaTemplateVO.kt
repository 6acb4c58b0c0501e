/*
 * Holds one integer id, and is Serializable so the Serializable ShortPlayConfigBean holding it can
 * be serialized.
 */
package com.peltenia.ptphoto.data.model.bean

import java.io.Serializable

data class ShortDramaTemplateVO(
    val id: Int,
) : Serializable
