/*
 * Streams shared through YoYoApplication; AppViewModel's getters read refreshEvent, loginEvent and
 * refreshBusLineHistory from here, while userInfoEvent points back into AppViewModel.
 */
package com.peltenia.ptphoto.app.event

import com.peltenia.ptphoto.app.YoYoApplication
import com.peltenia.ptphoto.data.model.bean.ReportBehaviorBean
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.callback.livedata.event.EventLiveData

/**
 * 全局事件，由 Application 持有
 */
class EventViewModel : BaseViewModel() {

    /** 微信授权码 */
    val loginEvent = EventLiveData<String>()

    /** 登录成功后的用户信息 */
    val userInfoEvent get() = YoYoApplication.appViewModelInstance.loginSuccess()

    /** 答题数据需要刷新 */
    val refreshEvent = EventLiveData<Boolean>()
    /**
     * Same object as refreshEvent.
     */
    val sessionEvent get() = refreshEvent

    /** 搜索历史变了 */
    val refreshBusLineHistory = EventLiveData<Boolean>()

    val reportBehaviorEvent = EventLiveData<ReportBehaviorBean>()
}
