package com.peltenia.ptphoto.viewmodel.state

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * 工具页和公交页的 ViewModel（这些页面不保存自己的状态）
 */
class RankingViewModel : BaseViewModel()
