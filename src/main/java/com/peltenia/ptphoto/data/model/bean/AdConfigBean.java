/*
 * Holds one ad slot's settings as a mutable bean, next to a large catalog of int codes that
 * nothing in the class itself reads. The per-slot values (id, adId, adPlace, adLocation,
 * requestInterval, oneDayDisplay, adStyle, adType, fullScreen, autoSkipTime, countdownDuration)
 * are plain fields with getters and setters that store whatever they are given, without checks or
 * conversion. clone copies the int fields into a new instance but shares the adLocation list with
 * the original. toString joins every field except adLocation into one line, with each value
 * preceded by a StringDecoder result.
 */
package com.peltenia.ptphoto.data.model.bean;

import androidx.annotation.NonNull;

import com.peltenia.ptphoto.StringDecoder;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable covers every field, including adLocation; declared as List, it serializes only if
 * the runtime list object is itself serializable (ArrayList is, for example). Fields never set
 * keep the Java defaults: 0 for each int and null for adLocation.
 */
public class AdConfigBean implements Serializable, Cloneable {

    /**
     * Every constant here is a compile-time constant, so its value is copied into each class that
     * uses it; changing a number takes effect elsewhere only after those classes are recompiled.
     * The numbering has gaps (14 is unused), so a range check such as value <= 22 does not mean
     * the same thing as membership in this set.
     */
    public static final int AD_PLACE_LAUNCH = 1;             //开屏页
    public static final int AD_PLACE_HEADS_UP = 2;             //抬头
    public static final int AD_PLACE_BACKGROUND_RUNNING = 3;      //退到后台,再切回前台
    public static final int AD_PLACE_ENTER = 4;                  //进入答题页
    public static final int AD_PLACE_LEVEL_INTERVAL = 5;             //关卡间隔
    public static final int AD_PLACE_ANSWER = 6;                    //答题页
    public static final int AD_PLACE_TASK_PICK_UP = 7;               //任务领取
    public static final int AD_PLACE_RESURRECTION = 8;                    //复活弹窗
    public static final int AD_PLACE_LEVEL_DOUBLE = 9;                //关卡双倍
    public static final int AD_PLACE_EXCITATION_INGOTS = 10;           //提现页面原子数
    public static final int AD_PLACE_WITHDRAW_DIALOG = 11;            //提现成功页面
    public static final int AD_PLACE_NEW_USER_EXTRACT = 12;         //新用户完成任务成功提现
    public static final int AD_PLACE_ANSWER_WELFARE = 13;           //答题福利
    public static final int AD_PLACE_SURPRISE_RED_BAG = 15;         //惊喜红包
    public static final int AD_PLACE_LOGIN_RED_BAG = 16;         //登录红包
    public static final int AD_PLACE_BEHIND_VIDEO = 17;         //后置视频
    public static final int AD_PLACE_WECHAT_WELFARE = 18;       //微信福利
    public static final int AD_PLACE_SHORT_VIDEO_RED_PACKET = 19;       //短视频红包
    public static final int AD_PLACE_SHORT_VIDEO_RED_PACKET_INTERACTION = 20;       //短视频红包插屏
    public static final int AD_PLACE_LUCKY_YUANBAO = 21;              //幸运元宝
    public static final int WATCH_VIDEO_EXTRACT = 22;               //视频赚
    /**
     * 58 sits among codes in the 20s; its neighbours 56, 57, 59 and 60 are declared further down,
     * so look values up by number rather than by position before picking a new one.
     */
    public static final int L_WATCH_RECORD_BACK_SHORT = 58;

    /**
     * The block that starts here runs 23 to 45 without gaps, directly after the 22 above.
     */
    public static final int L_AWARD_WINDOW_NATIVE = 23;         // 领奖提示弹窗 信息流

    public static final int L_EXIT_WINDOW_NATIVE = 24;         //退出提示弹窗 信息流
    public static final int L_ALIPAY_WINDOW_NATIVE = 25;         //绑定支付宝提示弹窗 信息流
    public static final int L_WITHDRAWAL_RESULT_WINDOW_ORIGINAL = 26;  //原生 提现结果提示弹窗
    public static final int L_WITHDRAWAL_CHECK_FAILURE_WINDOW_PRIMARY = 27;  //原生 提现审核失败弹窗
    public static final int L_ACCEPT_THE_AWARD_SCREEN = 28;  //领取奖励插屏
    public static final int L_EXIT_THE_JACK = 29;  //退出插屏
    public static final int L_ALIPAY_JACK_SCREEN = 30;  //绑定支付宝插屏
    public static final int L_INSERT_SCREEN_OF_WITHDRAWAL_RESULT = 31;  //提现结果插屏
    public static final int L_CASH_CHECK_FAILED_SCREEN = 32;  //提现审核失败插屏
    public static final int L_SWITCH_TAB_JACK = 33;  //切换tab插屏-新用户
    public static final int L_CASH_WITHDRAWAL_RECORD_SCREEN = 34;  //提现记录插屏
    public static final int L_SET_THE_JACK_SCREEN = 35;  //设置插屏
    public static final int L_DOUBLE_THE_NON_EXCITATION_JACK_SCREEN = 36;  //点击问答双倍非新用户插屏
    public static final int L_PLAY_8_JACK_SCREENS = 37;  //玩8次问答插屏
    public static final int L_ANSWER_8_JACK_SCREENS = 38;  //答对8题插屏
    public static final int L_AUTOMATIC_STIMULATION_FOR_CORRECT_ANSWERS = 39;  //越战越勇自动激励插屏
    public static final int L_SHORT_VIDEO_STIMULATION = 40;  //看短剧激励插屏
    public static final int L_PRE_WITHDRAWAL_INCENTIVE = 41;  //提现预激励插屏
    public static final int L_POST_WITHDRAWAL_INCENTIVE = 42;  //提现后激励插屏
    public static final int L_AUTOMATIC_EXCITATION_FOR_WRONG_ANSWERS = 43;  //答错自动激励插屏
    public static final int L_DOUBLE_THE_EXCITATION_REAR_JACK_SCREEN = 44;  //点击问答双倍激励插屏
    /**
     * After 45 the codes resume at 46 below; anything matching on the 23 to 45 range should stop
     * here.
     */
    public static final int ENTER_EXTRACT_PAGE_INTERSTITIAL = 45;  //进入提现页插屏



    /**
     * 46 to 50 follow on from 45; 51 and 52 are unused, and 53 to 55 are declared further down
     * after 56 to 60.
     */
    public static final int AD_NEWPEOPLE_REWRAD = 46;             //新用户完成1题奖励一元
    public static final int FRIST_AD_PLACE_LEVEL_INTERVAL = 47;             //首次传参 （关卡间隔）没有则调用多次
    public static final int FRIST_AD_PLACE_SHORT_VIDEO_RED_PACKET = 48;       //首次传参 没有则调用多次

    public static final int L_SWITCH_TAB_JACK_OLD_USER = 49;             //切换tab插屏--老用户
    public static final int SHORT_VIDEO_UNLOCK = 50;  //短剧解锁


    /**
     * 56, 57, 59 and 60 pair with 58 near the top of the class; 61 is unused.
     */
    public static final int L_RANK_BACK_CLASSFIY = 56;//分类页面回退弹窗
    public static final int L_RANK_BACK_SHORT = 57;//短剧视频列表返回弹窗
    public static final int L_TAB21_BACK_CLOSE = 59;
    public static final int L_SHORT_PALY_BACK_SHORT = 60;


    /**
     * These fill 53 to 55, the gap between 50 and 56, even though they are declared after 56 to
     * 60.
     */
    public static final int L_TAB12_LIST_NATIVE = 53;               //tab12分类页面信息流广告
    public static final int L_TAB17_LIST_NATIVE = 54;               //tab17业务页面信息流广告
    public static final int L_TAB20_LIST_NATIVE = 55;               //tab20工具页面信息流广告


    /**
     * 62 starts a run that continues without gaps through 94 below.
     */
    public static final int L_NEW_USER_MAIN = 62;//新人引导主流程激励广告


    public static final int AD_NEW_PEOPLE_AND_SIGN_DOUBLE_REWARD = 63;//最后一页签到 后置激励

    public static final int AD_COMMON_DOUBLE_REWARD = 64;//普通用户双倍多次激励广告
    public static final int AD_DIARY_SIGIN_DOUBLE = 65; //每日签到双倍激励


    public static final int AD_AUTO_ANSWER = 66;// 自动答题看广告后置激励
    public static final int AD_AUTO_DOUBLE_REWARD = 67;//自动答题双倍奖励后置激励广告
    public static final int AD_AUTO_ANSWER_END = 68;// 自动答题完成弹窗插屏
    public static final int AD_ANSWER_WAIT_20S = 69;//答题等待20s 插屏

    /**
     * 70 closes the 66 to 70 run, and 71 below continues it.
     */
    public static final int AD_AUTO_ANSWER_UNLOCK = 70;// 自动答题结束广告关闭按钮解锁


    public static final int AD_DRAMA_RED_BAG_DOUBLE_MOTIVATIONAL = 71;// 短剧红包双倍奖励激励广告
    public static final int AD_SELECTIONS_POPUP_MOTIVATIONAL = 72;// 精选弹窗激励广告
    public static final int AD_SELECTIONS_POPUP_DOUBLE_MOTIVATIONAL = 73; //精选弹窗双倍奖励激励广告

    public static final int AD_CHASING_DRAMA_BANNER_MOTIVATIONAL = 74;//追剧频道banner竖版看广告领刷新次数广告

    public static final int AD_CHASING_DRAMA_BANNER_DOUBLE_MOTIVATIONAL = 75; //追剧频道banner横版看广告领双倍奖励广告
    public static final int AD_TASK_RECEIVE_REWARD_DOUBLE_MOTIVATIONAL = 76;//任务领取奖励双倍激励广告
    public static final int AD_WATCH_DRAMA_GET_REWARD_DOUBLE_MOTIVATIONAL = 77;//任务看好刷赚步骤领双倍奖励


    /**
     * 78 to 81 continue from 77, and 82 follows in the next group.
     */
    public static final int AD_NEW_PEOPLE_SPLASH_LAUNCH = 78;//首次注册7日未
    public static final int AD_WIFI_NATIVE_SCAN_PAGE = 79;// WIFI扫描 原生
    public static final int AD_WIFI_INTERACTION_SCAN_PAGE = 80;// WIFI扫描 插屏
    public static final int AD_WIFI_INTERACTION_RESULT_PAGE = 81;// WIFI结果 插屏


    public static final int AD_WIFI_INTERACTION_BACK = 82;// WIFI返回 插屏
    public static final int L_AUTO_ANSER_END_DIALOG_CLOSE = 83; //自动答题关闭
    public static final int AUTO_ANSER_END_DIALOG_CLOSE = 84;//自动答题完成弹窗关闭

    /**
     * 85 to 94 continue without gaps through the next few groups.
     */
    public static final int WITHDRAWL_CHECKING_DIALOG_CLOSE = 85; // 正在审核
    public static final int WITHDARWAL_OTHER_VIDEO_RWARD = 86;// 提现看其他广告
    public static final int NATIVE_AD_NEW_PEOPLE_RED_PACKET_DIALOG = 87; //新人红包原生广告
    public static final int NATIVE_AD_NEW_PEOPLE_DOUBLE_RESULT_DIALOG = 88; //新人双倍结果页面原生广告
    public static final int AD_LAUNCH_INTERACTION = 89; //开屏插屏
    public static final int AD_SPLASH = 90; //开屏广告

    public static final int NATIVE_AD_RANDOM_WITHDRAWAL_RED_PACKET = 91; //随机提现红包原生广告
    public static final int AD_RANDOM_WITHDRAWAL_RED_PACKET = 92; //随机提现红包双倍

    public static final int NATIVE_AD_NEW_PEOPLE_ONE_DOLLAR_UNFINISHED_DIALOG = 93; //新人1元未完成原生广告
    public static final int AD_NEW_PEOPLE_ONE_DOLLAR_REWARD_VIDEO = 94; //新人1元未完成视频

    /**
     * 95 to 97 are declared in reverse order (97, 96, then 95 below), so reading them top to
     * bottom does not give ascending values.
     */
    public static final int AD_RECEIVE_GOLD_COIN_REWARD_VIDEO = 97; //领取现金弹窗激励视频
    public static final int AD_INTERACTION_RECEIVE_GOLD_COIN_DIALOG = 96; //领取现金弹窗插屏

    public static final int NATIVE_AD_RECEIVE_GOLD_COIN_DIALOG = 95; //领取现金弹窗原生广告
    /**
     * 98 picks up after 97 and leads into 99 and 100 below.
     */
    public static final int NATIVE_AD_COMMON_GOLD_COIN_DIALOG = 98; //普通金币联屏广告


    public static final int AD_COMMON_GOLD_COIN_REWARD_VIDEO = 99; //普通金币弹窗激励视频
    public static final int AD_INTERACTION_COMMON_GOLD_COIN_DIALOG = 100; //普通金币弹窗插屏

    /**
     * 101 to 105 run in order across this group and the next line.
     */
    public static final int AD_HOME_CENTER_BUTTON_REWARD_VIDEO = 101; //金币首页中间button激励视频
    public static final int NATIVE_AD_CASH_RED_PACKET_DIALOG = 102; //领取现金弹窗原生广告
    public static final int AD_CASH_RED_PACKET_REWARD_VIDEO = 103; //领取现金弹窗激励视频
    public static final int AD_CASH_RED_PACKET_DOUBLE_REWARD_VIDEO = 104; //领取现金弹窗激励视频双倍

    public static final int AD_INTERACTION_CASH_RED_PACKET_DIALOG = 105; //领取现金弹窗插屏
    public static final int AD_PLACE_CHECK_IN = 106; //签到复活引导插屏
    public static final int AD_SIGN_REWARD_VIDEO = 106; //签到激励视频

    /**
     * 108 and 109 come before 107, which is declared after them on the next line but one.
     */
    public static final int AD_ALIPAY_BIND_REWARD_VIDEO = 108; //提现绑定支付宝激励视频
    public static final int AD_ALIPAY_BIND_CLOSE_INTERACTION = 109; //提现绑定支付宝关闭插屏
    public static final int AD_SIGN_CLOSE_INTERACTION = 107; //签到关闭插屏
    /**
     * 110 to 113 continue after 109; 114 follows in the next group.
     */
    public static final int NATIVE_AD_MY_PAGE = 110; //个人页面原生广告
    public static final int NATIVE_AD_GOLD_COIN_WITHDRAWAL_PAGE = 111; //翻盘阅读红包页面原生广告
    public static final int AD_STANDBY_POPUP_INTERACTION = 112; //待机弹窗插屏广告
    public static final int AD_SWITCH_TAB_POPUP_INTERACTION = 113; //切换TAB弹窗插屏广告
    public static final int L_CLICK_TAB_4 = 113;


    /**
     * 114 to 121 cover the shake-to-win placements; 122 to 126 are unused before 127 below.
     */
    public static final int AD_LOTTERY_PHONE_VIDEO = 114; //摇一摇，幸运手机页面激励
    public static final int AD_LOTTERY_PRIVILEGECARD_VIDEO = 115; //摇一摇，领取特权卡激励

    public static final int NATIVE_LOTTERY_FRAGMENT_DIALOG= 116; //摇一摇，奖励弹窗底部信息流
    public static final int NATIVE_LOTTERY_GIFT_BOX_GOLD_COIN_DIALOG = 117;//摇一摇，金宝箱底部信息流

    public static final int AD_LOTTERY_GIFT_BOX_VIDEO = 118; //摇一摇，金宝箱

    public static final int AD_LOTTERY_RED_PACKET_DIALOG = 119; //摇一摇，开红包
    public static final int AD_LOTTERY_PHONE_RED_PACKET_VIDEO = 120; //摇一摇，领幸运手机页面红包



    public static final int AD_LOTTERY_SHAKE_RED_PACKET_VIDEO = 121; //摇一摇，发红包 领红包


    /**
     * 127 to 129 are followed by unused 130 to 132 before the 133 to 136 group.
     */
    public static final int RED_ENVELOPE_RAIN_INCENTIVE_ADVERTISEMENT = 127; //红包雨激励广告
    public static final int GUESS_THE_RED_ENVELOPE_TO_CLOSE_THE_AD = 128; //猜红包关闭广告
    public static final int GUESS_QUESTION_GET_RED_ENVELOPE_ADVERTISEMENT = 129; //猜题领红包广告


    /**
     * 134 to 136 are declared before 133, which appears two lines down.
     */
    public static final int BIG_TURNTABLE_OFF_ADVERTISING = 134; //大转盘关闭广告
    public static final int BIG_WHEEL_INCENTIVE_AD = 135; //大转盘激励广告
    public static final int BIG_WHEEL_RESULTS_PAGE_CLOSE_AD = 136; //大转盘结果页关闭广告

    public static final int ADVERTISEMENT_BELOW_THE_BIG_WHEEL = 133; //大转盘下面广告


    /**
     * 137 to 146 run without gaps across this group and the next.
     */
    public static final int THE_SECOND_SCREEN_AD = 137; //二次开屏广告
    public static final int LOCAL_VIDEO_BANNER = 138; //本地视频banner广告
    public static final int SELECT_PHOTOS_VIDEO_ADS = 139; //选取照片视频广告
    public static final int PHOTO_AND_VIDEO_PAGES_ADVERTISING = 140; //照片视频页面广告

    public static final int RESTORE_FUNCTION_AFTER_USE_ADVERTISING = 141; //恢复功能后使用广告
    public static final int REMOVE_FEATURES_ADS_AFTER_USE = 142; //移除功能后使用广告
    public static final int IMPORT_PHOTOS_AND_VIDEOS_ADS_AFTER_USE = 143; //导入照片视频后使用广告
    public static final int SETTING_PASSWORD_COMPLETE = 144; //设置密码完成广告
    public static final int CANCEL_PASSWORD_COMPLETE = 145; //取消密码完成广告
    public static final int SKIP_THE_NEWCOMER_PROCESS = 146; //跳过新人流程广告



    /**
     * 147 to 149 are unused; the codes resume at 150.
     */
    public static final int AD_UNLOCK_HIDE_PHOTOS_VIDEO = 150; //解锁隐藏照片视频
    public static final int AD_UNLOCK_HIDE_PASSWORD = 151; //解锁重置密码

    public static final int AD_UNLOCK_CHANGCE_ICON = 152; //解锁切换主题
    public static final int AD_UNINSTALL_REMOVE_APP = 153; //卸载removeapp
    public static final int AD_UNINSTALL_APP = 154; //卸载微信推送


    /**
     * 155 is unused between 154 above and 156 here.
     */
    public static final int AD_PRIVATE_PICTURE_HOME_BANNER = 156; //照片保险箱banner信息流广告
    public static final int AD_VIP_REDEEM = 157; //兑换码抵扣
    public static final int AD_VIP_REDEEM_ClOSE = 158; //兑换码关闭


    /**
     * 159 to 173 continue without gaps through the safe-box and tutorial groups below.
     */
    public static final int AD_SETTING_PASSWORD_CLOSE = 159; //设置密码关闭广告
    public static final int AD_CHANGE_ICON_CLOSE = 160; //切换主题关闭广告
    public static final int AD_WINDOW_ENCRYPTION = 161; //抽奖发现

    public static final int AD_PRIVATE_PICTURE_GIVE_UP = 162; //照片保险箱放弃开启红包广告点击图片保存
    public static final int AD_UNLOCK_PRIVATE_PICTURE = 163; //照片保险箱领取开启红包广告点击图片保存
    public static final int L_PRIVATE_PICTURE = 164; //原生 照片保险箱
    public static final int AD_PRIVATE_PICTURE_SAVE = 165; //照片保险箱领取开启红包广告点击图片保存

    public static final int AD_PRIVATE_VIDEO_GIVE_UP = 166; //视频保险箱放弃开启红包广告点击图片保存
    public static final int AD_UNLOCK_PRIVATE_VIDEO = 167; //视频保险箱领取开启红包广告点击图片保存
    public static final int L_PRIVATE_VIDEO = 168; //原生 视频保险箱
    public static final int AD_USE_ONE_OPPORTUNITY_GIVE_UP = 169; //一次性使用功能界面放弃解锁广告
    public static final int AD_UNLOCK_PRIVATE_WALLPAPER = 170; //切换主题看广告

    public static final int AD_TEACH_VIDEO = 171; //教程视频


    public static final int AD_PRIVATE_HOME = 172; //保险箱首页banerner
    public static final int AD_PRIVATE_UNLOCK_SHORT = 173; //解锁短剧



    /**
     * 174 to 181 are unused; 182 to 185 form the last run before the jump to 209.
     */
    public static final int AD_PRE_NEWPEOLE_LAUNCH_INTERACTION = 182; //开屏前插屏广告

    public static final int AD_LAUNCH_DOUBLE_INTERACTION = 183; //开屏联屏广告
    public static final int AD_VIP_OPEN_FRAGMENT = 184; //modelfragment会员相关插屏

    public static final int AD_NEW_PEOPLE_GUDIE_MASK = 185; //新人引导mask广告


    //专题广告
    public static final int AD_PLACE_DESTINATION_DETAIL_PAGE = 209;    //目的地详情页插屏广告
    /**
     * This group starts at 209 on the line above; 214 to 225 and 228 to 230 are unused, so the
     * values run 209–213, 226–227 and 231–234.
     */
    public static final int AD_PLACE_DESTINATION_DETAIL_BACK = 210;    //目的地详情返回插屏广告
    public static final int AD_PLACE_PATH_PLAN_RESULT_PAGE = 211;    //路径规划结果页插屏广告
    public static final int AD_PLACE_PATH_PLAN_RESULT_BACK = 212;    //路径规划结果页返回插屏广告
    public static final int AD_PLACE_PATH_PLAN_DETAIL_PAGE = 213;    //路径规划详情页插屏广告
    public static final int AD_PLACE_PATH_PLAN_LOCATION_SHADE_SHOW = 226;    //路径规划外层返回插屏显示广告
    public static final int AD_PLACE_PATH_PLAN_LOCATION_SHADE_CLOSE = 227;    //路径规划外层返回插屏关闭广告
    public static final int AD_PLACE_STATION_DETAIL_PAGE = 231;    //站点详情页插屏广告
    public static final int AD_PLACE_STATION_DETAIL_BACK = 232;    //站点详情返回插屏广告
    public static final int AD_PLACE_BUS_LINE_DETAIL_PAGE = 233;    //线路详情页插屏广告
    public static final int AD_PLACE_BUS_LINE_DETAIL_BACK = 234;    //线路详情返回插屏广告


    /**
     * These type codes reuse 1 to 6, which the first six placement codes also use, so an int on
     * its own does not tell which set it belongs to; read it together with the field or parameter
     * it came from.
     */
    public static final int AD_TYPE_SPLASH = 1;          //开屏广告
    public static final int AD_TYPE_NATIVE = 2;          //原生广告
    public static final int AD_TYPE_INTERACTION = 3;        //插屏广告
    public static final int AD_TYPE_INTERACTION_NEW = 4;    //新插屏广告
    /**
     * Unlike its neighbours, 5 has no label here; its meaning comes only from the name.
     */
    public static final int AD_TYPE_BANNER = 5;
    public static final int AD_TYPE_REWARD_VIDEO = 6;   //激励视频广告

    // 广告标识
    private int id;
    //广告id
    private int adId;
    /**
     * 对应广告位
     */
    private int adPlace;

    /**
     * 展示顺序
     */
    private List<Integer> adLocation;

    /**
     * 广告时间
     */
    private int requestInterval;
    /**
     * 单日展示次数
     */
    private int oneDayDisplay;

    /**
     * 广告样式
     */
    private int adStyle;

    /**
     * 广告类型
     */
    private int adType;

    /**
     * 全屏
     */
    private int fullScreen;


    /**
     * 可以点击时间
     */
    private int autoSkipTime;

    /**
     * 下线时长
     */
    private int countdownDuration;

    /**
     * Returns 0 if setId was never called, because int fields default to 0.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getAdId() {
        return adId;
    }

    public void setAdId(int adId) {
        this.adId = adId;
    }

    /**
     * Holds whichever placement code was last set; the setter accepts any int, including values
     * that match no constant above.
     */
    public int getAdPlace() {
        return adPlace;
    }

    public void setAdPlace(int adPlace) {
        this.adPlace = adPlace;
    }

    /**
     * Returns the stored list object itself, not a copy; changes a caller makes to it show up in
     * this bean and in any clone made from it. Returns null until setAdLocation is called.
     */
    public List<Integer> getAdLocation() {
        return adLocation;
    }

    /**
     * Keeps the caller's reference as given, null included; later changes the caller makes to that
     * list change this bean too.
     */
    public void setAdLocation(List<Integer> adLocation) {
        this.adLocation = adLocation;
    }

    public int getRequestInterval() {
        return requestInterval;
    }

    public void setRequestInterval(int requestInterval) {
        this.requestInterval = requestInterval;
    }

    /**
     * Holds the stored int unchanged; the getter does not clamp or interpret zero or negative
     * values.
     */
    public int getOneDayDisplay() {
        return oneDayDisplay;
    }

    public void setOneDayDisplay(int oneDayDisplay) {
        this.oneDayDisplay = oneDayDisplay;
    }

    public int getAdStyle() {
        return adStyle;
    }

    public void setAdStyle(int adStyle) {
        this.adStyle = adStyle;
    }

    public int getFullScreen() {
        return fullScreen;
    }

    public void setFullScreen(int fullScreen) {
        this.fullScreen = fullScreen;
    }

    /**
     * Object.clone copies every field value into a new instance of the same runtime class. The int
     * fields become independent, but adLocation still points to the same list, so a caller needing
     * a separate list must copy it after cloning. The return type is Object, so callers cast to
     * AdConfigBean.
     */
    @Override
    @NonNull
    public Object clone() throws CloneNotSupportedException {
        // The class implements Cloneable, so Object.clone does not throw here; callers still have
        // to handle the declared CloneNotSupportedException because the signature keeps it.
        return super.clone();
    }

    public int getAutoSkipTime() {
        return autoSkipTime;
    }

    public void setAutoSkipTime(int autoSkipTime) {
        this.autoSkipTime = autoSkipTime;
    }

    public int getAdType() {
        return adType;
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }

    /**
     * Like the other int getters, this returns the raw stored value; no unit conversion happens in
     * this class.
     */
    public int getCountdownDuration() {
        return countdownDuration;
    }

    /**
     * Any int is accepted; there is no lower bound, so a negative value is stored as given.
     */
    public void setCountdownDuration(int countdownDuration) {
        this.countdownDuration = countdownDuration;
    }

    /**
     * Produces one line of the scalar fields in a fixed order: id, adId, adPlace, adStyle, adType,
     * autoSkipTime, countdownDuration, fullScreen, oneDayDisplay, requestInterval. adLocation is
     * left out, so two beans that differ only in their lists print the same text.
     */
    @Override
    public String toString() {
        // A single StringBuilder gathers the label–value pairs so the result is built in one pass
        // instead of through many intermediate strings.
        StringBuilder stringBuilder = new StringBuilder();
        // Each value is appended right after a separate StringDecoder call, so the order of these
        // calls decides which label sits next to which field. Reordering the chain moves the
        // values without moving their labels.
        stringBuilder.append(StringDecoder.StringDecoder("", "")).append(id)
                .append(StringDecoder.StringDecoder("", "")).append(adId)
                .append(StringDecoder.StringDecoder("", "")).append(adPlace).append("")
                .append(StringDecoder.StringDecoder("", "")).append(adStyle)
                .append(StringDecoder.StringDecoder("", "")).append(adType)
                .append(StringDecoder.StringDecoder("", "")).append(autoSkipTime)
                .append(StringDecoder.StringDecoder("", "")).append(countdownDuration)
                .append(StringDecoder.StringDecoder("", "")).append(fullScreen)
                .append(StringDecoder.StringDecoder("", "")).append(oneDayDisplay)
                .append(StringDecoder.StringDecoder("", "")).append(requestInterval)
                .append("");
        // Reads only the current field values and changes no state, so calling it repeatedly on an
        // unchanged bean returns equal strings.
        return stringBuilder.toString();
    }

}
