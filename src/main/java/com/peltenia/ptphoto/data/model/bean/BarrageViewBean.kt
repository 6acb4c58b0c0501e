package com.peltenia.ptphoto.data.model.bean

import java.io.Serializable

/**
 * 弹幕View中弹幕的数据bean
 */

class BarrageViewBean(var userName: String, var amount: String, var headPictureId: Any, var isMine:Boolean = false) : Serializable
