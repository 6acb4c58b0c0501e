/*
 * Holds app-wide event streams that pages observe and post to. Many getters and functions return
 * one backing EventLiveData, so a value posted through any alias reaches observers registered
 * through any other. Three streams are not owned here: their getters read the EventViewModel held
 * by YoYoApplication on each access, so they depend on that instance.
 */
package com.peltenia.ptphoto.app.event

import com.peltenia.ptphoto.app.YoYoApplication
import com.peltenia.ptphoto.data.model.bean.AlipaySignBean
import com.peltenia.ptphoto.data.model.bean.CurrentCashBean
import com.peltenia.ptphoto.data.model.bean.UserLoginInfo
import com.peltenia.ptphoto.data.model.bean.WxTaskNewBean
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.callback.livedata.event.EventLiveData

/**
 * 全局共享的状态，由 Application 持有；各页面以不同的名字取同一份数据
 */
class AppViewModel : BaseViewModel() {

    /** 选中的城市名 */
    val currentCityName = EventLiveData<String>()
    /**
     * All six names below return the currentCityName instance itself; none copies or wraps it.
     */
    val cityName get() = currentCityName
    val selectedCity get() = currentCityName
    val selectedCityNameLiveData get() = currentCityName
    val selectedCityLiveData get() = currentCityName
    val currentCity get() = currentCityName
    fun currentCityName() = currentCityName
    fun getTitleLiveData() = currentCityName

    /** 城市选定（定位页选完即关闭） */
    private val cityChanged = EventLiveData<Boolean>()
    /**
     * Both functions hand out the private cityChanged stream; userAttributeSource below is a third
     * name for the same object.
     */
    fun cityChanged() = cityChanged
    fun locationResult() = cityChanged
    /** 附近站点页在城市选定后重新加载 */
    val userAttributeSource get() = cityChanged

    /** 收藏的线路变了 */
    private val collectionChanged = EventLiveData<Boolean>()
    /**
     * Six names share collectionChanged, updateSplashTheme among them, so posting through any one
     * notifies observers of all six.
     */
    fun collectionChanged() = collectionChanged
    fun updateSplashTheme() = collectionChanged
    fun busLineRefreshEvent() = collectionChanged
    val refreshEvent get() = collectionChanged
    val busLineStationChanged get() = collectionChanged
    val stationRefreshEvent get() = collectionChanged

    /** 搜索历史变了 */
    fun getHistoryChanged() = YoYoApplication.eventViewModelInstance.refreshBusLineHistory

    /** 登录成功 */
    private val loginSuccess = EventLiveData<UserLoginInfo>()
    /**
     * loginSuccess is also reachable as EventViewModel.userInfoEvent, so observers on either view
     * model see the same posts.
     */
    fun loginSuccess() = loginSuccess
    fun loginFlow() = loginSuccess
    fun vipLiveData() = loginSuccess
    fun loginInfoEvent() = loginSuccess
    val loginEvent get() = loginSuccess
    val userLoginInfo get() = loginSuccess

    /** 微信授权码 */
    val authCode get() = YoYoApplication.eventViewModelInstance.loginEvent
    /**
     * authCode reads EventViewModel.loginEvent on each access, so tokenEvent returns that String
     * stream, not one owned here.
     */
    fun tokenEvent() = authCode

    /** 登录失效，重新开始 */
    val tokenOutEvent = EventLiveData<Boolean>()
    /**
     * tokenOutEvent is public and restartEvent returns the same object.
     */
    fun restartEvent() = tokenOutEvent

    /** 答题数据需要刷新 */
    val refreshNeeded get() = YoYoApplication.eventViewModelInstance.refreshEvent
    /**
     * uploadRefreshSignal resolves through refreshNeeded to EventViewModel.refreshEvent, which
     * EventViewModel also names sessionEvent.
     */
    val uploadRefreshSignal get() = refreshNeeded

    /** 会员页关闭，及关闭后要展示的广告位 */
    private val vipPageClosed = EventLiveData<Boolean>()
    private val pendingAdLocation = EventLiveData<Int>()
    /**
     * vipDialogFlag is a second name for vipPageClosed, and vipEvent for the Int stream
     * pendingAdLocation.
     */
    fun vipPageClosed() = vipPageClosed
    fun vipDialogFlag() = vipPageClosed
    fun pendingAdLocation() = pendingAdLocation
    fun vipEvent() = pendingAdLocation

    /**
     * These five streams are public fields used directly; the private ones below are reached only
     * through their functions.
     */
    val personalRecommend = EventLiveData<Boolean>()
    val backPressedEvent = EventLiveData<Boolean>()
    val resultFlag = EventLiveData<Boolean>()
    val currentCash = EventLiveData<CurrentCashBean>()
    val cashLiveData = EventLiveData<Boolean>()
    private val tabIndex = EventLiveData<Int>()
    private val userInfoCode = EventLiveData<Int>()
    private val doubleCash = EventLiveData<Boolean>()
    private val alipaySignData = EventLiveData<AlipaySignBean>()
    private val userTotalAnswerData = EventLiveData<Int>()
    /**
     * The nullable type lets a null WxTaskNewBean be posted as a value.
     */
    private val wxTaskNewData = EventLiveData<WxTaskNewBean?>()
    fun tabIndex() = tabIndex
    fun userInfoCodeEvent() = userInfoCode
    /**
     * doubleCashEvent and doubleCashState return the same doubleCash instance.
     */
    fun doubleCashEvent() = doubleCash
    fun doubleCashState() = doubleCash
    fun alipaySignData() = alipaySignData
    fun userTotalAnswerData() = userTotalAnswerData
    fun wxTaskNewData() = wxTaskNewData
}
