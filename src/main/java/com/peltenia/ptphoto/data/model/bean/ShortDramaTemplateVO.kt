package com.peltenia.ptphoto.data.model.bean

data class ShortDramaTemplateVO(
    val id: Int,
)
