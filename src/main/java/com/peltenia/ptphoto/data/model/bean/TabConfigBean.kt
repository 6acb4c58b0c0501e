package com.peltenia.ptphoto.data.model.bean

import java.io.Serializable

data class TabConfigBean(
    val tabName: String,//Tab名字
    val sort: Int,//显示排序,数字越大,排序越后
    val tabType: Int,//tab栏样式,1,2,3
    val showSubscript: Boolean,//展示角标
    val uploadImage: String,//自定义本地上传地址
    val dailyMaxShowNumber: Int,//每日轮播弹出次数
    val dailyDisplay: Boolean,//每日首次打开展示
    val answerSwitchingTime: Int,//答题切换间隔时间（秒）
    val answerRightDoubleCountdown: Int,//答对答案双倍倒计时(秒)
    val dance1TriggerCondition: Int,//广告1(run)触发条件, 答题数/每日正确数/每日错误数/广告累计回答数/真人抢答题数
    val dance1TriggerValue: Int,//广告1(run)触发条数
    val dance1SingleStartTriggerMaxNum: Int,//广告1(run)单次关卡开始触发最大次数
    val dance1AllTriggerMaxNum: Int,//广告1(run)累计触发最大次数
    val dance2TriggerCondition: Int,//广告2(jump)触发条件, 答题数/每日正确数/每日错误数/广告累计回答数/真人抢答题数
    val dance2TriggerValue: Int, //广告2(jump)触发条数
    val dance2SingleStartTriggerMaxNum: Int, //广告2(jump)单次关卡开始触发最大次数
    val dance2AllTriggerMaxNum: Int, //广告2(jump)累计触发最大次数
    val isShowWallet: Int,//钱包显示, 1为显示， 0为不显示
    val isShowActiveModule: Int,//活跃榜能否显示,1为显示， 0为不显示
    val subTab1: Int,//0为不展示,1为展示
    val subTab2: Int,//0为不展示,1为展示
    val subTab3: Int,//0为不展示,1为展示
    val enterShowSubTab: Int,//0为进入展示模块1,数字为模块tab2进入展示子tab
    val tab12IsEverydayOneFreeAd: Int,//1为每天每种类型(广告*)内容至少一个免广,0为不展示
    val isSubTabChaseBanner: Int,//滑动子tab是否切换分享轮播图,0为不切换,1输入数字为第几个分享**
    val tab17IsEverydayOneFreeAd: Int,//1为每天一次0元免看内容,类似限时免费按钮
    val isLoopImage: Int,//大首页是否添加自定义轮播图,0为不添加，1为添加
    val loopImage1: String,//轮播图集合地址1
    val loopImage1Link: Int,//轮播图1链接，1：短剧列表，2：短剧详情
    val loopImage1ShortDramaId: Int,//跳转短剧ID,选跳转详情时必填
    val loopImage2: String,//轮播图集合地址2
    val loopImage2Link: Int,//轮播图2链接，1：短剧列表，2：短剧详情
    val loopImage2ShortDramaId: Int,//跳转短剧ID,选跳转详情时必填
    val loopImage3: String,//轮播图集合地址3
    val loopImage3Link: Int,//轮播图3链接，1：短剧列表，2：短剧详情
    val loopImage3ShortDramaId: Int,//跳转短剧ID,选跳转详情时必填
    val loopImage4: String,//轮播图集合地址4
    val loopImage4Link: Int,//轮播图4链接，1：短剧列表，2：短剧详情
    val loopImage4ShortDramaId: Int,//跳转短剧ID,选跳转详情时必填
    val loopImage5: String,//轮播图集合地址5
    val loopImage5Link: Int,//轮播图5链接，1：短剧列表，2：短剧详情
    val loopImage5ShortDramaId: Int,//跳转短剧ID,选跳转详情时必填
    val isLoopImageDownBanner: Int,//大首页轮播是否显示下banner，0，不显示 1，显示
    val isUserInfoDownBanner: Int,//个人中心是否显示下banner，0，不显示 1，显示
    val tab17CarouselContent: Int,//大首页分享卡内容0,仅显示分享卡1,仅显示轮播2,分享卡和轮播都显示
    val tab14AdShowButton: Int = 0,//tab14广告再看一个, 1为显示, 0为不显示
    val tab17CoverShowGetRedBag: Int = 0,//分享卡封面奖励(每滑动一个子tab可领取+领取按钮左滑)
    val tab17CoverShowRedBagInterval: String = "",//线上如果定期滚动每日展示时间间隔
    var tab12IsShowTopModule: Int,//"顶部模块,0为不展示,1为展示"
    var tab12ShowShortDramaId: String,//"展示短剧ID多个ID用逗号隔开,a,b,c,d,e",
    var tab12ShortDramaShowExtractGuide: Int,//"提现攻略在线问自定义设置, 如果为true,点击跳转提现攻略界面,关闭该入口",
    var tab17IsShowSuspensionIcon1: Int,//"大首页悬浮窗1,为1则显示。活动悬浮1点击跳转累计签到"
    var tab17IsShowQuitDetainmentWindow: Int,//"挽留弹窗,为1则显示，用户退出时显示, 每日显示1次"
) : Serializable
