package com.peltenia.ptphoto.viewmodel.state

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * 听音答题页的 ViewModel（题目和进度由页面自己读写，这里不保存状态）
 */
class HomeMusicViewModel : BaseViewModel()
