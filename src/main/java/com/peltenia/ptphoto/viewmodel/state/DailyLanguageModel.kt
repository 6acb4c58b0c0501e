package com.peltenia.ptphoto.viewmodel.state

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * 每日一句页的 ViewModel（题目和进度由页面自己读写，这里不保存状态）
 */
class DailyLanguageModel : BaseViewModel()
