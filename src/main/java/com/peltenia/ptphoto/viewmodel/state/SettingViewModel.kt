package com.peltenia.ptphoto.viewmodel.state

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * 设置页的 ViewModel：设置页的数据都由请求类 ViewModel（用户信息、答题配置、登录）和 MMKV 提供，本身不保存状态
 */
class SettingViewModel : BaseViewModel()
