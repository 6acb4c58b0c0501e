/*
 * Mutable holder for an index, a name, and one right and one wrong answer string.
 */
package com.peltenia.ptphoto.data.model.bean

class GuessPictureBean(var index: Int, var pictue_name: String, var answer_right: String, var answer_error: String)
