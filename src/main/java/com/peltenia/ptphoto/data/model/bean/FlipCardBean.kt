/*
 * Card state: an id, a required title and a flipped flag, all mutable.
 */
package com.peltenia.ptphoto.data.model.bean

data class FlipCardBean(var id: Int=0, var title: String, var isFlip: Boolean = false)
