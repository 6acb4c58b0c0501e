/*
 * Holds one set of app configuration values as plain mutable fields, each paired with a getter and
 * a setter that read and write it directly. Nothing is computed, checked or cross-linked between
 * fields, so a value read back is exactly the last value set, or the Java default if none was: 0
 * for int, 0.0 for double, false for boolean, null for String. The class is Serializable, so
 * instances can be written to and read from Java object streams. toString builds a text summary
 * from only part of the fields. Two of the virtual-amount setters come in int and double
 * overloads, and both write the same field.
 */
package com.peltenia.ptphoto.data.model.bean;

import com.peltenia.ptphoto.StringDecoder;

import java.io.Serializable;

/**
 * The class declares no constructor, so only the implicit no-argument one exists. Every field
 * starts at its Java default until a setter runs. Because it implements Serializable, the names
 * and types of the non-transient fields make up its serialized form, so renaming or retyping a
 * field changes what older streams can be read back into.
 */
public class CommonConfigBean implements Serializable {
    /**
     * Stays 0 until setId is called; toString prints it second, after priorLevel.
     */
    private int id;
    private int adStorm;
    private int priorLevel;
    private int adStormIncentiveVideoAnswerInterval;
    private int adStormScreenInsertInterval;
    private int answerAdAnswerInterval;
    /**
     * Stored as text rather than a number, so reading it gives whatever string was set, or null if
     * none was; nothing here parses or validates it.
     */
    private String answerMaxCash;
    /**
     * A plain int with no unit attached in this class. Callers must agree on the unit, since no
     * conversion happens here.
     */
    private int configureRequestInterval;
    private int lowPriceAdMaxValue;
    private int lowPriceAdSwitching;
    private int lowPriceEcpmEvaluation;
    /**
     * The only String among the low-price group. It defaults to null, and toString then prints the
     * word null for it.
     */
    private String lowPriceHeadlineAppId;
    private int screenInsertAdAnswerInterval;
    private int newUserCashReward1CountdownTime;
    private int newUserCashSwitch;
    private int newUserCashAmount;
    private int newUserCashAdSwitch;
    private int newUserNoAdCashAmount;
    /**
     * Kept separate from newUserCashSwitch; setting either one leaves the other unchanged, so
     * callers choose which one to read.
     */
    private int newUserCashSwitchV230606;
    /**
     * Held as a double, unlike newUserCashAmount, which is an int. The cash and virtual amounts of
     * the same reward are therefore stored and set on their own.
     */
    private double newUserCashVirtualAmount;
    private double newUserNoAdCashVirtualAmount;
    private int redPacketNum;
    private int newUserDoubleCashSwitch;
    private int newUserDoubleCashCountdown;
    private int popAutoDoubleCountdown;
    /**
     * Reward 2 keeps its own text, switch, cash and virtual amount, and none of them is derived
     * from reward 1 or reward 3.
     */
    private String newUserCashReward2ButtonText;
    private int newUserCashReward2Switch;
    private int newUserCashReward2CashAmount;
    private double newUserCashReward2VirtualAmount;
    /**
     * The reward 1 fields are filled one by one through their setters; the class keeps no rule
     * tying the button text to the amounts.
     */
    private String newUserCashReward1ButtonText;// 奖励1按钮文字
    private int newUserCashReward1AdWatchSwitch;                // 奖励1看广告开关
    private int newUserCashReward1CashAmount;                   // 奖励1现金金额
    /**
     * Two setters write this field: an int overload and a double overload. A call with an int
     * literal resolves to the int overload, which widens the value to double, so 5 is stored as
     * 5.0.
     */
    private double newUserCashReward1VirtualAmount;             // 奖励1虚拟金额
    private int newUserCashReward3CashAmount;                   // 奖励3现金金额
    /**
     * Shares the two-overload setup of the reward 1 virtual amount, so an int or a double argument
     * ends up in this same double field.
     */
    private double newUserCashReward3VirtualAmount;             // 奖励3虚拟金额

    /**
     * Independent of newUserCashPopupSwitch below, even though both carry the same comment. Each
     * has its own getter and setter.
     */
    private int newUserCashPopupSwitchV230606;              // 新用户现金弹窗开关
    private int newUserCashPopupSwitch;              // 新用户现金弹窗开关
    private int newUserCashPopShowAmount;               // 新用户现金弹窗显示金额
    private int newUserCashButtonCountdown;             // 新用户现金弹窗按钮倒计时
    private int newUserCashPopupCloseButton;            // 新用户现金弹窗关闭按钮
    private int newUserCashCloseButtonShowTime;         // 新用户现金弹窗关闭按钮显示时间
    private int newUserCashClickCloseGetReward;         // 点击关闭按钮是否领取奖励
    private int homePageTab;// 首页tab
    /**
     * A String, while answerAdAnswerInterval above is an int. The two are separate fields, and
     * setting one never updates the other.
     */
    private String newAnswerAdAnswerInterval;
    private int collectThePiecesAndDrawThePhoneSwitch;// 集碎片抽手机开关
    private int shakeTheRedEnvelopeSwitch;// 红包摇一摇开关
    private int showVipIfNoRecommend;   // 无推荐时是否显示vip
    private int subsequentStartShow;     // 非首次启动是否展示
    private int subsequentStartShowLayout; // 非首次启动展示页面布局
    private int subsequentStartShowCountdown;// 非首次启动展示倒计时
    private int firstStartShow;     // 首次启动是否展示
    private int firstStartShowLayout;// 首次启动展示页面布局
    private int firstStartShowCountdown;// 首次启动展示倒计时
    /**
     * An int, despite the is-prefix in its name. Its accessors are getIsBeautyImage and
     * setIsBeautyImage, not the boolean-style isX pattern.
     */
    private int isBeautyImage;
    private int autoAdNum;                  // 自动广告次数
    private int auditModeSwitch;                               // 审核模式开关
    private int everyTimeImportPhotoNum;                       // 每次导入照片数量
    private int everyTimeImportVideoNum;                       // 每次导入视频数量
    private int privatePhotoGalleryContentDisplay;             // 私密照片相册内容展示
    private int bigTurntableSwitch;                            // 大转盘开关
    private int timingOfTurnTime;   // 大转盘定时触发时间
    private int privatePhotoLibraryEntry;                      // 私密照片图库入口
    private int privateVideoLibraryEntry;                      // 私密视频图库入口
    private int popBarrageSwitch;                              // 弹框弹幕开关
    /**
     * The two login delays are separate int fields with no unit or range enforced here. Negative
     * values are stored as given.
     */
    private int wechatLoginDelay;
    private int alipayLoginDelay;
    /**
     * The first of the boolean fields. Each one is read through an is-prefixed getter rather than
     * a get-prefixed one.
     */
    private boolean newUserRewardSwitch;                // 新用户奖励开关
    /**
     * A double, unlike the int cash amounts above, so fractional values keep their precision when
     * stored.
     */
    private double newUserRewardMoney;                   // 新用户奖励金额
    private int newUserRewardYuanBaoNum;           // 新用户奖励元宝数量
    private boolean newUserRewardPopupSwitch;           // 新用户奖励弹窗开关
    /**
     * Defaults to false until setNewUserAwardStatus is called; the class never changes it by
     * itself.
     */
    private boolean newUserAwardStatus;  // 新用户奖励状态

    /**
     * The last boolean field. Like the others it defaults to false and is read through
     * isRedBagPopupCloseSwitch.
     */
    private boolean redBagPopupCloseSwitch;             // 红包弹窗关闭开关
    /**
     * Each getter below returns the field as stored, with no conversion, defaulting or range
     * check.
     */
    public int getAdStorm() {
        return adStorm;
    }

    public int getAdStormIncentiveVideoAnswerInterval() {
        return adStormIncentiveVideoAnswerInterval;
    }

    public int getAdStormScreenInsertInterval() {
        return adStormScreenInsertInterval;
    }

    public int getAlipayLoginDelay() {
        return alipayLoginDelay;
    }

    public int getAnswerAdAnswerInterval() {
        return answerAdAnswerInterval;
    }

    /**
     * Returns null if setAnswerMaxCash was never called or was passed null, so callers that parse
     * it must handle that case.
     */
    public String getAnswerMaxCash() {
        return answerMaxCash;
    }

    public int getAuditModeSwitch() {
        return auditModeSwitch;
    }

    public int getAutoAdNum() {
        return autoAdNum;
    }

    public int getBigTurntableSwitch() {
        return bigTurntableSwitch;
    }

    public int getCollectThePiecesAndDrawThePhoneSwitch() {
        return collectThePiecesAndDrawThePhoneSwitch;
    }

    public int getConfigureRequestInterval() {
        return configureRequestInterval;
    }

    public int getEveryTimeImportPhotoNum() {
        return everyTimeImportPhotoNum;
    }

    public int getEveryTimeImportVideoNum() {
        return everyTimeImportVideoNum;
    }

    public int getFirstStartShow() {
        return firstStartShow;
    }

    public int getFirstStartShowCountdown() {
        return firstStartShowCountdown;
    }

    public int getFirstStartShowLayout() {
        return firstStartShowLayout;
    }

    public int getHomePageTab() {
        return homePageTab;
    }

    /**
     * Returns 0 when no id has been set, so 0 cannot be told apart from an unset id here.
     */
    public int getId() {
        return id;
    }

    public int getIsBeautyImage() {
        return isBeautyImage;
    }

    public int getLowPriceAdMaxValue() {
        return lowPriceAdMaxValue;
    }

    public int getLowPriceAdSwitching() {
        return lowPriceAdSwitching;
    }

    public int getLowPriceEcpmEvaluation() {
        return lowPriceEcpmEvaluation;
    }

    /**
     * May return null, the same way getAnswerMaxCash can.
     */
    public String getLowPriceHeadlineAppId() {
        return lowPriceHeadlineAppId;
    }

    /**
     * Returns the String field, not the int from getAnswerAdAnswerInterval. The two getters can
     * return unrelated values.
     */
    public String getNewAnswerAdAnswerInterval() {
        return newAnswerAdAnswerInterval;
    }

    public int getNewUserCashAdSwitch() {
        return newUserCashAdSwitch;
    }

    public int getNewUserCashAmount() {
        return newUserCashAmount;
    }

    public int getNewUserCashButtonCountdown() {
        return newUserCashButtonCountdown;
    }

    public int getNewUserCashClickCloseGetReward() {
        return newUserCashClickCloseGetReward;
    }

    public int getNewUserCashCloseButtonShowTime() {
        return newUserCashCloseButtonShowTime;
    }

    public int getNewUserCashPopShowAmount() {
        return newUserCashPopShowAmount;
    }

    public int getNewUserCashPopupCloseButton() {
        return newUserCashPopupCloseButton;
    }

    public int getNewUserCashPopupSwitch() {
        return newUserCashPopupSwitch;
    }

    public int getNewUserCashPopupSwitchV230606() {
        return newUserCashPopupSwitchV230606;
    }

    public int getNewUserCashReward1AdWatchSwitch() {
        return newUserCashReward1AdWatchSwitch;
    }

    public String getNewUserCashReward1ButtonText() {
        return newUserCashReward1ButtonText;
    }

    public int getNewUserCashReward1CashAmount() {
        return newUserCashReward1CashAmount;
    }

    public int getNewUserCashReward1CountdownTime() {
        return newUserCashReward1CountdownTime;
    }

    /**
     * Returns the double whichever setter overload wrote it last. An earlier int call of 3 comes
     * back as 3.0.
     */
    public double getNewUserCashReward1VirtualAmount() {
        return newUserCashReward1VirtualAmount;
    }

    public String getNewUserCashReward2ButtonText() {
        return newUserCashReward2ButtonText;
    }

    public int getNewUserCashReward2CashAmount() {
        return newUserCashReward2CashAmount;
    }

    public int getNewUserCashReward2Switch() {
        return newUserCashReward2Switch;
    }

    public double getNewUserCashReward2VirtualAmount() {
        return newUserCashReward2VirtualAmount;
    }

    public int getNewUserCashReward3CashAmount() {
        return newUserCashReward3CashAmount;
    }

    /**
     * Returns the double written by either overload of setNewUserCashReward3VirtualAmount.
     */
    public double getNewUserCashReward3VirtualAmount() {
        return newUserCashReward3VirtualAmount;
    }

    public int getNewUserCashSwitch() {
        return newUserCashSwitch;
    }

    public int getNewUserCashSwitchV230606() {
        return newUserCashSwitchV230606;
    }

    public double getNewUserCashVirtualAmount() {
        return newUserCashVirtualAmount;
    }

    public int getNewUserDoubleCashCountdown() {
        return newUserDoubleCashCountdown;
    }

    public int getNewUserDoubleCashSwitch() {
        return newUserDoubleCashSwitch;
    }

    public int getNewUserNoAdCashAmount() {
        return newUserNoAdCashAmount;
    }

    public double getNewUserNoAdCashVirtualAmount() {
        return newUserNoAdCashVirtualAmount;
    }

    public double getNewUserRewardMoney() {
        return newUserRewardMoney;
    }

    public int getNewUserRewardYuanBaoNum() {
        return newUserRewardYuanBaoNum;
    }

    public int getPopAutoDoubleCountdown() {
        return popAutoDoubleCountdown;
    }

    public int getPopBarrageSwitch() {
        return popBarrageSwitch;
    }

    public int getPriorLevel() {
        return priorLevel;
    }

    public int getPrivatePhotoGalleryContentDisplay() {
        return privatePhotoGalleryContentDisplay;
    }

    public int getPrivatePhotoLibraryEntry() {
        return privatePhotoLibraryEntry;
    }

    public int getPrivateVideoLibraryEntry() {
        return privateVideoLibraryEntry;
    }

    public int getRedPacketNum() {
        return redPacketNum;
    }

    public int getScreenInsertAdAnswerInterval() {
        return screenInsertAdAnswerInterval;
    }

    public int getShakeTheRedEnvelopeSwitch() {
        return shakeTheRedEnvelopeSwitch;
    }

    public int getShowVipIfNoRecommend() {
        return showVipIfNoRecommend;
    }

    public int getSubsequentStartShow() {
        return subsequentStartShow;
    }

    public int getSubsequentStartShowCountdown() {
        return subsequentStartShowCountdown;
    }

    public int getSubsequentStartShowLayout() {
        return subsequentStartShowLayout;
    }

    public int getTimingOfTurnTime() {
        return timingOfTurnTime;
    }

    public int getWechatLoginDelay() {
        return wechatLoginDelay;
    }

    /**
     * The boolean getters use the is-prefix and return false until their setter is called with
     * true.
     */
    public boolean isNewUserAwardStatus() {
        return newUserAwardStatus;
    }

    public boolean isNewUserRewardPopupSwitch() {
        return newUserRewardPopupSwitch;
    }

    public boolean isNewUserRewardSwitch() {
        return newUserRewardSwitch;
    }

    public boolean isRedBagPopupCloseSwitch() {
        return redBagPopupCloseSwitch;
    }

    /**
     * Each setter below overwrites its field with the argument as given. Out-of-range, negative or
     * zero values are accepted, and no other field is touched.
     */
    public void setAdStorm(int adStorm) {
        this.adStorm = adStorm;
    }

    public void setAdStormIncentiveVideoAnswerInterval(int adStormIncentiveVideoAnswerInterval) {
        this.adStormIncentiveVideoAnswerInterval = adStormIncentiveVideoAnswerInterval;
    }

    public void setAdStormScreenInsertInterval(int adStormScreenInsertInterval) {
        this.adStormScreenInsertInterval = adStormScreenInsertInterval;
    }

    public void setAlipayLoginDelay(int alipayLoginDelay) {
        this.alipayLoginDelay = alipayLoginDelay;
    }

    public void setAnswerAdAnswerInterval(int answerAdAnswerInterval) {
        this.answerAdAnswerInterval = answerAdAnswerInterval;
    }

    /**
     * Stores the given String reference, null included. A later call replaces it.
     */
    public void setAnswerMaxCash(String answerMaxCash) {
        this.answerMaxCash = answerMaxCash;
    }

    public void setAuditModeSwitch(int auditModeSwitch) {
        this.auditModeSwitch = auditModeSwitch;
    }

    public void setAutoAdNum(int autoAdNum) {
        this.autoAdNum = autoAdNum;
    }

    public void setBigTurntableSwitch(int bigTurntableSwitch) {
        this.bigTurntableSwitch = bigTurntableSwitch;
    }

    public void setCollectThePiecesAndDrawThePhoneSwitch(int collectThePiecesAndDrawThePhoneSwitch) {
        this.collectThePiecesAndDrawThePhoneSwitch = collectThePiecesAndDrawThePhoneSwitch;
    }

    public void setConfigureRequestInterval(int configureRequestInterval) {
        this.configureRequestInterval = configureRequestInterval;
    }

    public void setEveryTimeImportPhotoNum(int everyTimeImportPhotoNum) {
        this.everyTimeImportPhotoNum = everyTimeImportPhotoNum;
    }

    public void setEveryTimeImportVideoNum(int everyTimeImportVideoNum) {
        this.everyTimeImportVideoNum = everyTimeImportVideoNum;
    }

    public void setFirstStartShow(int firstStartShow) {
        this.firstStartShow = firstStartShow;
    }

    public void setFirstStartShowCountdown(int firstStartShowCountdown) {
        this.firstStartShowCountdown = firstStartShowCountdown;
    }

    public void setFirstStartShowLayout(int firstStartShowLayout) {
        this.firstStartShowLayout = firstStartShowLayout;
    }

    public void setHomePageTab(int homePageTab) {
        this.homePageTab = homePageTab;
    }

    /**
     * Setting 0 cannot be told apart from never setting it, since 0 is also the default.
     */
    public void setId(int id) {
        this.id = id;
    }

    /**
     * Takes an int to match the field, so callers pass a number, not a boolean.
     */
    public void setIsBeautyImage(int isBeautyImage) {
        this.isBeautyImage = isBeautyImage;
    }

    public void setLowPriceAdMaxValue(int lowPriceAdMaxValue) {
        this.lowPriceAdMaxValue = lowPriceAdMaxValue;
    }

    public void setLowPriceAdSwitching(int lowPriceAdSwitching) {
        this.lowPriceAdSwitching = lowPriceAdSwitching;
    }

    public void setLowPriceEcpmEvaluation(int lowPriceEcpmEvaluation) {
        this.lowPriceEcpmEvaluation = lowPriceEcpmEvaluation;
    }

    public void setLowPriceHeadlineAppId(String lowPriceHeadlineAppId) {
        this.lowPriceHeadlineAppId = lowPriceHeadlineAppId;
    }

    public void setNewAnswerAdAnswerInterval(String newAnswerAdAnswerInterval) {
        this.newAnswerAdAnswerInterval = newAnswerAdAnswerInterval;
    }

    public void setNewUserAwardStatus(boolean newUserAwardStatus) {
        this.newUserAwardStatus = newUserAwardStatus;
    }

    public void setNewUserCashAdSwitch(int newUserCashAdSwitch) {
        this.newUserCashAdSwitch = newUserCashAdSwitch;
    }

    public void setNewUserCashAmount(int newUserCashAmount) {
        this.newUserCashAmount = newUserCashAmount;
    }

    public void setNewUserCashButtonCountdown(int newUserCashButtonCountdown) {
        this.newUserCashButtonCountdown = newUserCashButtonCountdown;
    }

    public void setNewUserCashClickCloseGetReward(int newUserCashClickCloseGetReward) {
        this.newUserCashClickCloseGetReward = newUserCashClickCloseGetReward;
    }

    public void setNewUserCashCloseButtonShowTime(int newUserCashCloseButtonShowTime) {
        this.newUserCashCloseButtonShowTime = newUserCashCloseButtonShowTime;
    }

    public void setNewUserCashPopShowAmount(int newUserCashPopShowAmount) {
        this.newUserCashPopShowAmount = newUserCashPopShowAmount;
    }

    public void setNewUserCashPopupCloseButton(int newUserCashPopupCloseButton) {
        this.newUserCashPopupCloseButton = newUserCashPopupCloseButton;
    }

    public void setNewUserCashPopupSwitch(int newUserCashPopupSwitch) {
        this.newUserCashPopupSwitch = newUserCashPopupSwitch;
    }

    public void setNewUserCashPopupSwitchV230606(int newUserCashPopupSwitchV230606) {
        this.newUserCashPopupSwitchV230606 = newUserCashPopupSwitchV230606;
    }

    public void setNewUserCashReward1AdWatchSwitch(int newUserCashReward1AdWatchSwitch) {
        this.newUserCashReward1AdWatchSwitch = newUserCashReward1AdWatchSwitch;
    }

    public void setNewUserCashReward1ButtonText(String newUserCashReward1ButtonText) {
        this.newUserCashReward1ButtonText = newUserCashReward1ButtonText;
    }

    public void setNewUserCashReward1CashAmount(int newUserCashReward1CashAmount) {
        this.newUserCashReward1CashAmount = newUserCashReward1CashAmount;
    }

    public void setNewUserCashReward1CountdownTime(int newUserCashReward1CountdownTime) {
        this.newUserCashReward1CountdownTime = newUserCashReward1CountdownTime;
    }

    /**
     * The int overload. Java widens the argument to double before storing it, so passing 2 makes
     * the field 2.0, the same as calling the double overload with 2.0.
     */
    public void setNewUserCashReward1VirtualAmount(int virtualAmount) {
        this.newUserCashReward1VirtualAmount = virtualAmount;
    }

    public void setNewUserCashReward2ButtonText(String newUserCashReward2ButtonText) {
        this.newUserCashReward2ButtonText = newUserCashReward2ButtonText;
    }

    public void setNewUserCashReward2CashAmount(int newUserCashReward2CashAmount) {
        this.newUserCashReward2CashAmount = newUserCashReward2CashAmount;
    }

    public void setNewUserCashReward2Switch(int newUserCashReward2Switch) {
        this.newUserCashReward2Switch = newUserCashReward2Switch;
    }

    public void setNewUserCashReward2VirtualAmount(double newUserCashReward2VirtualAmount) {
        this.newUserCashReward2VirtualAmount = newUserCashReward2VirtualAmount;
    }

    public void setNewUserCashReward3CashAmount(int newUserCashReward3CashAmount) {
        this.newUserCashReward3CashAmount = newUserCashReward3CashAmount;
    }

    /**
     * The int overload for reward 3. It widens to double on assignment, so 7 is stored as 7.0 and
     * a later get returns 7.0.
     */
    public void setNewUserCashReward3VirtualAmount(int virtualAmount) {
        this.newUserCashReward3VirtualAmount = virtualAmount;
    }

    public void setNewUserCashSwitch(int newUserCashSwitch) {
        this.newUserCashSwitch = newUserCashSwitch;
    }

    public void setNewUserCashSwitchV230606(int newUserCashSwitchV230606) {
        this.newUserCashSwitchV230606 = newUserCashSwitchV230606;
    }

    /**
     * Takes a double directly; the related int field newUserCashAmount is not changed here.
     */
    public void setNewUserCashVirtualAmount(double newUserCashVirtualAmount) {
        this.newUserCashVirtualAmount = newUserCashVirtualAmount;
    }

    public void setNewUserDoubleCashCountdown(int newUserDoubleCashCountdown) {
        this.newUserDoubleCashCountdown = newUserDoubleCashCountdown;
    }

    public void setNewUserDoubleCashSwitch(int newUserDoubleCashSwitch) {
        this.newUserDoubleCashSwitch = newUserDoubleCashSwitch;
    }

    public void setNewUserNoAdCashAmount(int newUserNoAdCashAmount) {
        this.newUserNoAdCashAmount = newUserNoAdCashAmount;
    }

    public void setNewUserNoAdCashVirtualAmount(double newUserNoAdCashVirtualAmount) {
        this.newUserNoAdCashVirtualAmount = newUserNoAdCashVirtualAmount;
    }

    /**
     * Takes a double, so fractional money values such as 1.5 are kept as given.
     */
    public void setNewUserRewardMoney(double newUserRewardMoney) {
        this.newUserRewardMoney = newUserRewardMoney;
    }

    public void setNewUserRewardPopupSwitch(boolean newUserRewardPopupSwitch) {
        this.newUserRewardPopupSwitch = newUserRewardPopupSwitch;
    }

    public void setNewUserRewardSwitch(boolean newUserRewardSwitch) {
        this.newUserRewardSwitch = newUserRewardSwitch;
    }

    public void setNewUserRewardYuanBaoNum(int newUserRewardYuanBaoNum) {
        this.newUserRewardYuanBaoNum = newUserRewardYuanBaoNum;
    }

    public void setPopAutoDoubleCountdown(int popAutoDoubleCountdown) {
        this.popAutoDoubleCountdown = popAutoDoubleCountdown;
    }

    public void setPopBarrageSwitch(int popBarrageSwitch) {
        this.popBarrageSwitch = popBarrageSwitch;
    }

    public void setPriorLevel(int priorLevel) {
        this.priorLevel = priorLevel;
    }

    public void setPrivatePhotoGalleryContentDisplay(int privatePhotoGalleryContentDisplay) {
        this.privatePhotoGalleryContentDisplay = privatePhotoGalleryContentDisplay;
    }

    public void setPrivatePhotoLibraryEntry(int privatePhotoLibraryEntry) {
        this.privatePhotoLibraryEntry = privatePhotoLibraryEntry;
    }

    public void setPrivateVideoLibraryEntry(int privateVideoLibraryEntry) {
        this.privateVideoLibraryEntry = privateVideoLibraryEntry;
    }

    /**
     * The last boolean setter. Passing false sets the same value a new instance already holds.
     */
    public void setRedBagPopupCloseSwitch(boolean redBagPopupCloseSwitch) {
        this.redBagPopupCloseSwitch = redBagPopupCloseSwitch;
    }

    public void setRedPacketNum(int redPacketNum) {
        this.redPacketNum = redPacketNum;
    }

    public void setScreenInsertAdAnswerInterval(int screenInsertAdAnswerInterval) {
        this.screenInsertAdAnswerInterval = screenInsertAdAnswerInterval;
    }

    public void setShakeTheRedEnvelopeSwitch(int shakeTheRedEnvelopeSwitch) {
        this.shakeTheRedEnvelopeSwitch = shakeTheRedEnvelopeSwitch;
    }

    public void setShowVipIfNoRecommend(int showVipIfNoRecommend) {
        this.showVipIfNoRecommend = showVipIfNoRecommend;
    }

    public void setSubsequentStartShow(int subsequentStartShow) {
        this.subsequentStartShow = subsequentStartShow;
    }

    public void setSubsequentStartShowCountdown(int subsequentStartShowCountdown) {
        this.subsequentStartShowCountdown = subsequentStartShowCountdown;
    }

    public void setSubsequentStartShowLayout(int subsequentStartShowLayout) {
        this.subsequentStartShowLayout = subsequentStartShowLayout;
    }

    public void setTimingOfTurnTime(int timingOfTurnTime) {
        this.timingOfTurnTime = timingOfTurnTime;
    }

    public void setWechatLoginDelay(int wechatLoginDelay) {
        this.wechatLoginDelay = wechatLoginDelay;
    }

    /**
     * Builds its text from 13 of the fields only, in a fixed order that starts with priorLevel,
     * then id, then the ad, answer and low-price values, and ends with
     * screenInsertAdAnswerInterval. Fields outside that list, such as every new-user, start-page
     * and boolean field, never appear in the output.
     */
    @Override
    public String toString() {
        // Each field is preceded by the result of a StringDecoder.decode call. The appended empty
        // literals after the two String fields add no characters, so a null answerMaxCash or
        // lowPriceHeadlineAppId still shows as null.
        return StringDecoder.decode("", "") +
                priorLevel +
                StringDecoder.decode("", "") +
                id +
                StringDecoder.decode("", "") +
                adStorm +
                StringDecoder.decode("", "") +
                adStormIncentiveVideoAnswerInterval +
                StringDecoder.decode("", "") +
                adStormScreenInsertInterval +
                StringDecoder.decode("", "") +
                answerAdAnswerInterval +
                StringDecoder.decode("", "") +
                answerMaxCash + "" +
                StringDecoder.decode("", "") +
                configureRequestInterval +
                StringDecoder.decode("", "") +
                lowPriceAdMaxValue +
                StringDecoder.decode("", "") +
                lowPriceAdSwitching +
                StringDecoder.decode("", "") +
                lowPriceEcpmEvaluation +
                StringDecoder.decode("", "") +
                lowPriceHeadlineAppId + "" +
                StringDecoder.decode("", "") +
                screenInsertAdAnswerInterval +
                "";
    }

    /**
     * The double overload. A call with a double argument, or with a mixed expression like 1 + 0.5,
     * resolves here and stores the exact double.
     */
    public void setNewUserCashReward1VirtualAmount(double newUserCashReward1VirtualAmount) {
        this.newUserCashReward1VirtualAmount = newUserCashReward1VirtualAmount;
    }

    /**
     * The double overload for reward 3. A double argument such as 2.5 resolves here and is stored
     * unchanged. Both this and the int overload write the same field, so the most recent call
     * wins.
     */
    public void setNewUserCashReward3VirtualAmount(double newUserCashReward3VirtualAmount) {
        this.newUserCashReward3VirtualAmount = newUserCashReward3VirtualAmount;
    }
}
