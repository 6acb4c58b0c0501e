package com.peltenia.ptphoto.viewmodel.state

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * 首页和提示页的 ViewModel（页面状态都在共享的 AppViewModel 里）
 */
class MainViewModel : BaseViewModel()
