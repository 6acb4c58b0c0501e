/*
 * Holds the app's single remote configuration: it loads it from local storage or a bundled asset,
 * refreshes it from the server, and answers queries such as which ad config to use for a
 * placement. Callers reach the shared instance through getInstance. Loading runs loadConfig →
 * loadConfigThrottled → loadConfigFromCache → refreshConfig → requestRemoteConfig. The isIdle
 * flag, guarded by lock, marks a request in flight, and both listener callbacks clear it. Per-ad
 * display counts and request times are kept in MMKV under the ad id: recordDisplay and
 * recordRequestTime write them, and canShowToday and isRequestIntervalElapsed read them.
 */
package com.peltenia.ptphoto.utils;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.reflect.TypeToken;
import com.elvetor.yyplat.util.JsonUtils;
import com.tencent.mmkv.MMKV;
import com.peltenia.ptphoto.StringDecoder;
import com.peltenia.ptphoto.app.YoYoApplication;
import com.peltenia.ptphoto.app.util.MmkvStore2;
import com.peltenia.ptphoto.b.MemberManager;
import com.peltenia.ptphoto.commonfunction.antifraud.bean.BlackAppBean;
import com.peltenia.ptphoto.commonfunction.antifraud.bean.RiskTipsBean;
import com.peltenia.ptphoto.data.model.bean.AdConfigBean;
import com.peltenia.ptphoto.data.model.bean.ApiResponse;
import com.peltenia.ptphoto.data.model.bean.CommonConfigBean;
import com.peltenia.ptphoto.data.model.bean.ConfigBean;
import com.peltenia.ptphoto.viewmodel.request.RequestConfigViewModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConfigManager {
    /**
     * Milliseconds added to the local clock by getServerTime. setServerTimeOffset sets it, and
     * leaves it at zero when the two clocks differ by less than a minute.
     */
    public static long serverTimeOffset = 0;

    private static final String TAG = StringDecoder.StringDecoder("", "");

    private ConfigBean config;
    /**
     * Guards only isIdle; config and the timestamps below are read and written without holding it.
     */
    private Object lock = new Object();
    /**
     * True while no remote request is outstanding. refreshConfig clears it before requesting, and
     * onSuccess and onFailed set it back.
     */
    private boolean isIdle = true;

    /**
     * In-memory start time of the last refresh, used for the minRequestGap check on silent
     * refreshes; its initial 0 lets the first refresh through.
     */
    private long lastRefreshTime;
    /**
     * One minute in milliseconds; silent refreshes closer together than this are dropped.
     */
    public static long minRequestGap = 60000;

    /**
     * Config reuse window in milliseconds, computed lazily by getRequestIntervalMillis; 0 means
     * not yet computed.
     */
    private static long cachedRequestInterval = 0;
    /**
     * Set only on a successful server response, together with hasFetched, so a config read from
     * the cache alone never counts as fresh.
     */
    private long lastConfigLoadTime;
    private boolean hasFetched = false;
    /**
     * Makes loadConfigFromCache run at most once per instance, even when it found nothing.
     */
    private boolean fetchAttempted = false;
    /**
     * Boxed so that null means the stored value has not been read yet.
     */
    private static Integer attributeSource;
    /**
     * The value under this key is in minutes; it is converted to milliseconds when read.
     */
    private final String intervalKey = StringDecoder.StringDecoder("", "");
    private final String lastFetchKey = StringDecoder.StringDecoder("", "");
    private final String configCacheKey = StringDecoder.StringDecoder("", "");
    /**
     * When true, refreshConfig returns at once and loadConfigThrottled skips the refresh step.
     */
    private boolean isDisabled = false;

    /**
     * Holder idiom: the JVM creates the instance on the first getInstance call, and class
     * initialisation makes that creation thread-safe.
     */
    private static class InstanceHolder {
        private static ConfigManager instance = new ConfigManager();
    }

    public static ConfigManager getInstance() {
        return InstanceHolder.instance;
    }
    public static List<String> filterBlackApps(Context context,List<BlackAppBean> blackApps) {
        return null;
    }

    /**
     * Corrects the local clock by the stored offset, e.g. local 1,000,000 with offset 90,000
     * returns 1,090,000.
     */
    public static long getServerTime() {
        LogUtils.i(TAG, StringDecoder.StringDecoder("", "") + System.currentTimeMillis() + StringDecoder.StringDecoder("", "") + serverTimeOffset);
        return System.currentTimeMillis() + serverTimeOffset;
    }

    /**
     * Daily cap check. A cap of 0 or less always allows. Otherwise, if the stored window start
     * lies within 24 hours of now, the stored count is compared with the cap: cap 3 and count 3
     * gives false. An expired window with a start above 0 gets the current time and a zero written
     * under keys for this ad id. A start of 0, meaning never recorded, is outside the window and
     * returns true without writing.
     */
    private boolean canShowToday(AdConfigBean adConfigBean){
        if (adConfigBean.getOneDayDisplay() > 0){
            long oneDayMillis = MMKV.mmkvWithID(StringDecoder.StringDecoder("", "")).getLong(StringDecoder.StringDecoder("", "") + adConfigBean.getId(),0);
            long currentMillis = System.currentTimeMillis();
            // 86,400,000 still fits in an int. Math.abs means a stored start in the future also
            // counts as inside the window.
            if (Math.abs(currentMillis - oneDayMillis) < 24 * 60 * 60 * 1000){
                int displayNum = MMKV.mmkvWithID(StringDecoder.StringDecoder("", "")).getInt(StringDecoder.StringDecoder("", "") + adConfigBean.getId(),0);
                if (displayNum >= adConfigBean.getOneDayDisplay()){
                    LogUtils.i(TAG, StringDecoder.StringDecoder("", "") + displayNum);
                    return false;
                }
            } else if (oneDayMillis > 0){
                MMKV.mmkvWithID(StringDecoder.StringDecoder("", "")).putLong(StringDecoder.StringDecoder("", "") + adConfigBean.getId(), currentMillis);
                MMKV.mmkvWithID(StringDecoder.StringDecoder("", "")).putLong(StringDecoder.StringDecoder("", "") + adConfigBean.getId(), 0);
            }
        }
        return true;
    }

    /**
     * The request interval is in seconds and is compared with the stamp written by
     * recordRequestTime. Interval 30 with the last request 20 s ago gives 20,000 < 30,000, so
     * false. With no stamp, lastTime is 0, the gap is huge, and the result is true.
     */
    private boolean isRequestIntervalElapsed(AdConfigBean adConfigBean){
        if (adConfigBean.getRequestInterval() > 0){
            long lastTime = MMKV.mmkvWithID(StringDecoder.StringDecoder("", "")).getLong(StringDecoder.StringDecoder("", "") + adConfigBean.getId(), 0);
            long currentMillis = System.currentTimeMillis();
            // The 1000L literal makes the product long, so large intervals in seconds cannot
            // overflow int.
            if (Math.abs(currentMillis - lastTime) < adConfigBean.getRequestInterval() * 1000L){
                LogUtils.i(TAG, StringDecoder.StringDecoder("", "") + adConfigBean.getRequestInterval());
                return false;
            }
        }
        return true;
    }

    /**
     * Only persists. It neither updates the in-memory attributeSource nor the permission settings,
     * so getAttributeSource keeps any value it already read.
     */
    public static void saveAttributeSource(int source){
        MmkvStore2.INSTANCE.putInt(StringDecoder.StringDecoder("", ""), source);
    }

    /**
     * Persists only values above 0, but always sets the in-memory field. A 0 is therefore used for
     * this process while storage keeps its previous value. Permission settings are refreshed only
     * while the app is in the foreground.
     */
    public static void applyAttributeSource(int source){
        if (source > 0){
            MmkvStore2.INSTANCE.putInt(StringDecoder.StringDecoder("", ""), source);
        }
        LogUtils.i(TAG, StringDecoder.StringDecoder("", "") + source);
        attributeSource = source;
        if (!YoYoApplication.instance.isBackground()){
            YoYoApplication.instance.updatePermissionSettings(true);
        }
    }

    /**
     * Memory only: after a restart, getAttributeSource falls back to the stored value.
     */
    public static void updateAttributeSource(int source){
        attributeSource = source;
        if (!YoYoApplication.instance.isBackground()){
            YoYoApplication.instance.updatePermissionSettings(true);
        }
    }

    /**
     * Snaps small differences to zero. Server 1,030,000 with local 1,000,000 gives 30,000, under
     * 60,000, so the offset is 0. Server 1,120,000 gives an offset of 120,000.
     */
    public static void setServerTimeOffset(long serverTime){
        long newOffset = serverTime - System.currentTimeMillis();
        serverTimeOffset = Math.abs(newOffset) < 1000 * 60? 0: newOffset;
    }

    /**
     * Scans the ad configs in list order and returns the first whose location list contains
     * adPlace and which passes both the daily cap and the request interval. It returns null when
     * nothing matches. With no config loaded, it starts loadConfig and returns null for this call.
     */
    public AdConfigBean getAdConfigForLocation(int adPlace) {
        LogUtils.i(TAG, StringDecoder.StringDecoder("", "") + adPlace);
        if(config!=null&&config.getAdConfig()!=null){
          for(AdConfigBean adConfigBean:config.getAdConfig()){
              LogUtils.i(TAG,StringDecoder.StringDecoder("","")+adConfigBean.getAdLocation());
              if(adConfigBean.getAdLocation() != null && adConfigBean.getAdLocation().contains(adPlace)){
                  if (!canShowToday(adConfigBean)){
                      continue;
                  }
                  if (!isRequestIntervalElapsed(adConfigBean)){
                      continue;
                  }
                  LogUtils.i(TAG,StringDecoder.StringDecoder("","")+adConfigBean);
                  // Mutates the bean held inside config, so every holder of that bean sees the
                  // most recent placement.
                  adConfigBean.setAdPlace(adPlace);
                  return adConfigBean;
              }
          }
        }else {
            // May fill config synchronously from the cache, so a later call can succeed before the
            // server answers.
            loadConfig(YoYoApplication.instance);
            LogUtils.i(TAG, StringDecoder.StringDecoder("", ""));
        }
        LogUtils.i(TAG,StringDecoder.StringDecoder("",""));
        return null;
    }

    public int getAnswerAdInterval() {
        // Server value minus one, e.g. 5 gives 4; the default of 4 equals a server value of 5.
        return config != null && config.getCommonConfig() != null ? config.getCommonConfig().getAnswerAdAnswerInterval() - 1 : 4;
    }

    /**
     * Reads storage once, with -1 when nothing is stored. Afterwards the cached value is returned
     * until applyAttributeSource or updateAttributeSource replaces it.
     */
    public int getAttributeSource() {
        if (attributeSource == null){
            attributeSource = MmkvStore2.INSTANCE.getInt(StringDecoder.StringDecoder("", ""), -1);
        }
        return attributeSource;
    }

    /**
     * Gates run in order: disabled, already in flight, one-minute gap (silent only), then member
     * access. Only after all of them pass is the request marked busy, its time recorded and the
     * request sent. A non-silent call skips the gap check.
     */
    public void refreshConfig(Context context, boolean silent) {
        if (isDisabled) {
            return;
        }
        synchronized (lock) {
            if (!isIdle) {
                LogUtils.i(TAG, StringDecoder.StringDecoder("", ""));
                return;
            }
        }
        long nowTimestamp = System.currentTimeMillis();
        if (silent && Math.abs(nowTimestamp - lastRefreshTime) <= minRequestGap) {
            LogUtils.i(TAG, StringDecoder.StringDecoder("", ""));
            return;
        }
        // A denied check returns before isIdle is cleared, so later refreshes are not blocked.
        if (!MemberManager.instance.checkAccess()) {
            LogUtils.e(TAG, StringDecoder.StringDecoder("", ""));
            return;
        }
        synchronized (lock) {
            isIdle = false;
        }
        lastRefreshTime = nowTimestamp;
        // The start time is stored under lastFetchKey as well as in memory.
        MmkvStore2.INSTANCE.putLong(lastFetchKey, nowTimestamp);
        requestRemoteConfig(context, silent);
    }

    public void loadConfig(Context context) {
        loadConfigThrottled(context, true);
    }

    /**
     * With allowReuseCache set and a successful fetch inside the reuse window, no request is made.
     * For example, with the default 120 minutes (7,200,000 ms), a fetch 30 minutes ago is reused.
     * Otherwise the cache is loaded if needed and a silent refresh is attempted, which still
     * applies the one-minute gap.
     */
    public void loadConfigThrottled(Context context, boolean allowReuseCache) {
        LogUtils.i(TAG, StringDecoder.StringDecoder("", "") + isIdle + StringDecoder.StringDecoder("", "") + hasFetched);
        synchronized (lock) {
            if (!isIdle) {
                return;
            }
        }
        long nowTimestamp = System.currentTimeMillis();
        if (allowReuseCache && hasFetched && Math.abs(nowTimestamp - lastConfigLoadTime) < getRequestIntervalMillis()) {
            LogUtils.i(TAG, StringDecoder.StringDecoder("", ""));
            synchronized (lock) {
                isIdle = true;
            }
            return;
        }
        // Only when nothing is in memory, so a fetched config is never replaced by the cache.
        if (config == null) {
            loadConfigFromCache(context);
        }
        if (!isDisabled) {
            refreshConfig(context, true);
        }
    }

    /**
     * Storage holds minutes, with 120 used when the stored value is 0 or less. The value is
     * converted to milliseconds once and kept in the static field, e.g. a stored 30 gives
     * 1,800,000.
     */
    public long getRequestIntervalMillis() {
        if (cachedRequestInterval > 0) {
            LogUtils.i(TAG, StringDecoder.StringDecoder("", "") + cachedRequestInterval);
            return cachedRequestInterval;
        }
        cachedRequestInterval = MmkvStore2.INSTANCE.getInt(intervalKey, 0);
        if (cachedRequestInterval <= 0) {
            cachedRequestInterval = 120;
        }
        cachedRequestInterval = cachedRequestInterval * 60 * 1000;
        LogUtils.i(TAG, StringDecoder.StringDecoder("", "") + cachedRequestInterval);
        return cachedRequestInterval;
    }

    /**
     * Null when either the config or its risk tip list is missing.
     */
    public List<RiskTipsBean> getRiskTipList() {
        return config != null && config.getRiskTips() != null ? config.getRiskTips() : null;
    }

    /**
     * Prefers the JSON saved in storage and falls back to a bundled asset. The text is parsed as
     * an ApiResponse wrapper, and its response data becomes config. Parse errors are logged and
     * leave config null.
     */
    public void loadConfigFromCache(Context context) {
        LogUtils.i(TAG, StringDecoder.StringDecoder("", "") + config + StringDecoder.StringDecoder("", "") + fetchAttempted);
        if (config != null || fetchAttempted) {
            return;
        }
        // Set before reading, so an empty or unparsable source is not read again.
        fetchAttempted = true;
        String cachedValue = MmkvStore2.INSTANCE.getString(configCacheKey);
        if (TextUtils.isEmpty(cachedValue)) {
            cachedValue = AssetUtils.readAssetText(context, StringDecoder.StringDecoder("", ""));
        }
        LogUtils.e(TAG, StringDecoder.StringDecoder("", "") + cachedValue);


        if (TextUtils.isEmpty(cachedValue)) {
            return;
        }
        try {
            // The anonymous TypeToken carries the full generic type, so the nested ConfigBean is
            // built rather than a generic map.
            ApiResponse<ConfigBean> result = (ApiResponse<ConfigBean>) JsonUtils.fromJson(cachedValue, new TypeToken<ApiResponse<ConfigBean>>() {
            }.getType());
            if (result != null) {
                config = result.getRespData();
            }
        } catch (Exception ex) {
            LogUtils.e(TAG, StringDecoder.StringDecoder("", "") + ex);
        }
        LogUtils.i(TAG, StringDecoder.StringDecoder("", "") + config);
        if (config == null) {
            return;
        }
        // Applies the reuse interval and the max cash value the same way the success path does.
        CommonConfigBean common = config.getCommonConfig();
        if (common != null) {
            setConfigureRequestInterval(common.getConfigureRequestInterval());
            if (!TextUtils.isEmpty(common.getAnswerMaxCash())) {
                MmkvStore2.INSTANCE.putString(StringDecoder.StringDecoder("", ""), common.getAnswerMaxCash());
            }
        }
    }

    /**
     * Sends two requests on a fresh view model; only the common config result is handled here.
     * Success with data stores config, marks it fresh, persists its JSON and many common settings,
     * applies the interval, logs an analytics event and applies the attribute source. Null data or
     * failure on a silent call retries once as non-silent. That retry bypasses refreshConfig's
     * gates, and a second miss only sends a failure event.
     */
    public void requestRemoteConfig(Context context, boolean silent) {
        LogUtils.i(TAG, StringDecoder.StringDecoder("", "") + silent);
        if (silent) {
            AnalyticsTracker.trackEvent(StringDecoder.StringDecoder("", ""));
        }
        RequestConfigViewModel viewModel = new RequestConfigViewModel();
        viewModel.getReciveNewPeopleRewardStatus();
        viewModel.getCommonAdConfig(new RequestConfigViewModel.CommonConfigListener() {
            @Override
            public void onSuccess(ConfigBean data) {
                // Cleared first, so neither the retry below nor a later refresh is blocked.
                synchronized (lock) {
                    isIdle = true;
                }
                if (data != null) {
                    LogUtils.i(StringDecoder.StringDecoder("", ""), StringDecoder.StringDecoder("", "") + data);
                    config = data;
                    lastConfigLoadTime = System.currentTimeMillis();
                    hasFetched = true;
                    MmkvStore2.INSTANCE.putString(StringDecoder.StringDecoder("", ""), JsonUtils.toJson(config));
                    if (config.getCommonConfig() != null) {
                        MmkvStore2.INSTANCE.putBoolean(StringDecoder.StringDecoder("", ""), config.getCommonConfig().isNewUserRewardSwitch());
                        MmkvStore2.INSTANCE.putInt(StringDecoder.StringDecoder("", ""), config.getCommonConfig().getNewUserRewardYuanBaoNum());
                        MmkvStore2.INSTANCE.putDouble(StringDecoder.StringDecoder("", ""), config.getCommonConfig().getNewUserRewardMoney());
                        MmkvStore2.INSTANCE.putBoolean(StringDecoder.StringDecoder("", ""), config.getCommonConfig().isNewUserRewardPopupSwitch());
                        MmkvStore2.INSTANCE.putInt(StringDecoder.StringDecoder("", ""), config.getCommonConfig().getTimingOfTurnTime());
                        MmkvStore2.INSTANCE.putInt(StringDecoder.StringDecoder("", ""), config.getCommonConfig().getRedPacketNum());
                        MmkvStore2.INSTANCE.putInt(StringDecoder.StringDecoder("", ""), config.getCommonConfig().getAutoAdNum());
                        MmkvStore2.INSTANCE.putInt(StringDecoder.StringDecoder("", ""), config.getCommonConfig().getHomePageTab());
                        MmkvStore2.INSTANCE.putBoolean(StringDecoder.StringDecoder("", ""), config.getCommonConfig().isRedBagPopupCloseSwitch());
                        MmkvStore2.INSTANCE.putBoolean(StringDecoder.StringDecoder("", ""), config.isHaveYuanBaoExtract());
                        MmkvStore2.INSTANCE.putInt(StringDecoder.StringDecoder("", ""), config.getCommonConfig().getAlipayLoginDelay());
                        MmkvStore2.INSTANCE.putInt(StringDecoder.StringDecoder("", ""), config.getCommonConfig().getWechatLoginDelay());
                        MmkvStore2.INSTANCE.putString(StringDecoder.StringDecoder("", ""), config.getCommonConfig().getNewAnswerAdAnswerInterval());
                        MmkvStore2.INSTANCE.putInt(StringDecoder.StringDecoder("", ""), config.getCommonConfig().getAuditModeSwitch());
                        // The pop show amount picks which tier's cash and virtual amounts go under
                        // these keys. Values other than 1, 2 or 3 write none of them.
                        if (config.getCommonConfig().getNewUserCashPopShowAmount() == 1) {
                            MmkvStore2.INSTANCE.putInt(StringDecoder.StringDecoder("", ""), config.getCommonConfig().getNewUserCashReward1CashAmount());
                            MmkvStore2.INSTANCE.putDouble(StringDecoder.StringDecoder("", ""), config.getCommonConfig().getNewUserCashReward1VirtualAmount());
                        } else if (config.getCommonConfig().getNewUserCashPopShowAmount() == 2) {
                            MmkvStore2.INSTANCE.putInt(StringDecoder.StringDecoder("", ""), config.getCommonConfig().getNewUserCashReward2CashAmount());
                            MmkvStore2.INSTANCE.putDouble(StringDecoder.StringDecoder("", ""), config.getCommonConfig().getNewUserCashReward2VirtualAmount());
                        } else if (config.getCommonConfig().getNewUserCashPopShowAmount() == 3) {
                            MmkvStore2.INSTANCE.putInt(StringDecoder.StringDecoder("", ""), config.getCommonConfig().getNewUserCashReward3CashAmount());
                            MmkvStore2.INSTANCE.putDouble(StringDecoder.StringDecoder("", ""), config.getCommonConfig().getNewUserCashReward3VirtualAmount());
                        }
                        MmkvStore2.INSTANCE.putInt(StringDecoder.StringDecoder("", ""), config.getCommonConfig().getNewUserCashCloseButtonShowTime());
                        MmkvStore2.INSTANCE.putInt(StringDecoder.StringDecoder("", ""), config.getCommonConfig().getNewUserCashClickCloseGetReward());
                        MmkvStore2.INSTANCE.putInt(StringDecoder.StringDecoder("", ""), config.getCommonConfig().getNewUserCashReward1AdWatchSwitch());
                        MmkvStore2.INSTANCE.putInt(StringDecoder.StringDecoder("", ""), config.getCommonConfig().getNewUserCashPopupSwitchV230606());
                        MmkvStore2.INSTANCE.putInt(StringDecoder.StringDecoder("", ""), config.getCommonConfig().getNewUserCashReward1CountdownTime());
                        MmkvStore2.INSTANCE.putInt(StringDecoder.StringDecoder("", ""), config.getCommonConfig().getNewUserCashSwitchV230606());
                        MmkvStore2.INSTANCE.putInt(StringDecoder.StringDecoder("", ""), config.getCommonConfig().getNewUserCashPopupCloseButton());
                        MmkvStore2.INSTANCE.putInt(StringDecoder.StringDecoder("", ""), config.getCommonConfig().getNewUserCashReward2Switch());
                        MmkvStore2.INSTANCE.putString(StringDecoder.StringDecoder("", ""), config.getCommonConfig().getNewUserCashReward1ButtonText());
                        MmkvStore2.INSTANCE.putString(StringDecoder.StringDecoder("", ""), config.getCommonConfig().getNewUserCashReward2ButtonText());
                        // Each tier's amounts are also written under their own keys, whatever tier
                        // was picked above.
                        MmkvStore2.INSTANCE.putInt(StringDecoder.StringDecoder("", ""), config.getCommonConfig().getNewUserCashReward1CashAmount());
                        MmkvStore2.INSTANCE.putDouble(StringDecoder.StringDecoder("", ""), config.getCommonConfig().getNewUserCashReward1VirtualAmount());
                        MmkvStore2.INSTANCE.putInt(StringDecoder.StringDecoder("", ""), config.getCommonConfig().getNewUserCashReward2CashAmount());
                        MmkvStore2.INSTANCE.putDouble(StringDecoder.StringDecoder("", ""), config.getCommonConfig().getNewUserCashReward2VirtualAmount());
                        MmkvStore2.INSTANCE.putInt(StringDecoder.StringDecoder("", ""), config.getCommonConfig().getNewUserCashReward3CashAmount());
                        MmkvStore2.INSTANCE.putDouble(StringDecoder.StringDecoder("", ""), config.getCommonConfig().getNewUserCashReward3VirtualAmount());
                        MmkvStore2.INSTANCE.putInt(StringDecoder.StringDecoder("", ""), config.getCommonConfig().getCollectThePiecesAndDrawThePhoneSwitch());
                        MmkvStore2.INSTANCE.putInt(StringDecoder.StringDecoder("", ""), config.getCommonConfig().getShakeTheRedEnvelopeSwitch());
                        MmkvStore2.INSTANCE.putInt(StringDecoder.StringDecoder("", ""), config.getCommonConfig().getPopBarrageSwitch());
                        MmkvStore2.INSTANCE.putInt(StringDecoder.StringDecoder("", ""), config.getCommonConfig().getNewUserDoubleCashSwitch());
                        MmkvStore2.INSTANCE.putInt(StringDecoder.StringDecoder("", ""), config.getCommonConfig().getNewUserDoubleCashCountdown());
                        MmkvStore2.INSTANCE.putInt(StringDecoder.StringDecoder("", ""), config.getCommonConfig().getPopAutoDoubleCountdown());
                        MmkvStore2.INSTANCE.putInt(StringDecoder.StringDecoder("", ""), config.getCommonConfig().getBigTurntableSwitch());
                        MmkvStore2.INSTANCE.putInt(StringDecoder.StringDecoder("", ""), config.getCommonConfig().getEveryTimeImportVideoNum());
                        MmkvStore2.INSTANCE.putInt(StringDecoder.StringDecoder("", ""), config.getCommonConfig().getEveryTimeImportPhotoNum());
                        MmkvStore2.INSTANCE.putInt(StringDecoder.StringDecoder("", ""), config.getCommonConfig().getIsBeautyImage());
                    }
                    CommonConfigBean newCommon = config.getCommonConfig();
                    if (newCommon != null) {
                        // Minutes of 0 or less leave the current reuse interval unchanged.
                        setConfigureRequestInterval(newCommon.getConfigureRequestInterval());
                        if (!TextUtils.isEmpty(newCommon.getAnswerMaxCash())) {
                            MmkvStore2.INSTANCE.putString(StringDecoder.StringDecoder("", ""), newCommon.getAnswerMaxCash());
                        }
                    }
                    // The event carries a success flag and the ad config count, or a fixed value
                    // when the ad list is null.
                    Map<String, String> mapParams = new HashMap();
                    mapParams.put(StringDecoder.StringDecoder("", ""), String.valueOf(true));
                    if (config.getAdConfig() == null) {
                        mapParams.put(StringDecoder.StringDecoder("", ""), StringDecoder.StringDecoder("", ""));
                    } else {
                        mapParams.put(StringDecoder.StringDecoder("", ""), String.valueOf(config.getAdConfig().size()));
                    }
                    AnalyticsTracker.trackEventWithProps(StringDecoder.StringDecoder("", ""), mapParams);
                    // Only a source of 0 or more is applied; applyAttributeSource decides whether
                    // it is also persisted.
                    int source = config != null ? config.getAttributeSource() : -1;
                    if (source >= 0){
                        applyAttributeSource(source);
                    }
                } else {
                    // A response without data is handled like a failure.
                    if (silent){
                        // retry once without the silent flag
                        requestRemoteConfig(context, false);
                    } else {
                        Map<String, String> mapParams = new HashMap();
                        mapParams.put(StringDecoder.StringDecoder("", ""), String.valueOf(false));
                        mapParams.put(StringDecoder.StringDecoder("", ""), StringDecoder.StringDecoder("", ""));
                        AnalyticsTracker.trackEventWithProps(StringDecoder.StringDecoder("", ""), mapParams);
                    }
                }
            }

            // On the non-silent path, the failure message is sent as an event property.
            @Override
            public void onFailed(String msg) {
                LogUtils.i(StringDecoder.StringDecoder("", ""), StringDecoder.StringDecoder("", "") + msg);
                synchronized (lock) {
                    isIdle = true;
                }
                if (silent){
                    requestRemoteConfig(context, false);
                } else  {
                    Map<String, String> mapParams = new HashMap();
                    mapParams.put(StringDecoder.StringDecoder("", ""), String.valueOf(false));
                    mapParams.put(StringDecoder.StringDecoder("", ""), msg);
                    AnalyticsTracker.trackEventWithProps(StringDecoder.StringDecoder("", ""), mapParams);
                }
            }
        });
    }

    /**
     * Minutes above 0 update both the cached milliseconds and the stored minutes, e.g. 45 gives
     * 2,700,000. The 1000L literal keeps the product long; 0 or less is ignored.
     */
    public void setConfigureRequestInterval(int minutes) {

        LogUtils.i(TAG, StringDecoder.StringDecoder("", "") + minutes);
        if (minutes > 0) {
            cachedRequestInterval = minutes * 60 * 1000L;
            MmkvStore2.INSTANCE.putInt(intervalKey, minutes);
        }
    }

    /**
     * Stamps the current time for this ad id, only when the ad has a request interval;
     * isRequestIntervalElapsed measures from this stamp.
     */
    public void recordRequestTime(AdConfigBean adConfigBean){
        if (adConfigBean == null){
            return;
        }
        if (adConfigBean.getRequestInterval() > 0){
            MMKV.mmkvWithID(StringDecoder.StringDecoder("", "")).putLong(StringDecoder.StringDecoder("", "") + adConfigBean.getId(), System.currentTimeMillis());
        }
    }

    /**
     * Counts a display inside the current 24-hour window, or otherwise starts a new window. Unlike
     * canShowToday, it also starts a window when no start was ever stored.
     */
    public void recordDisplay(AdConfigBean adConfigBean){
        if (adConfigBean == null){
            return;
        }
        if (adConfigBean.getOneDayDisplay() > 0){
            long oneDayMillis = MMKV.mmkvWithID(StringDecoder.StringDecoder("", "")).getLong(StringDecoder.StringDecoder("", "") + adConfigBean.getId(),0);
            long currentMillis = System.currentTimeMillis();
            if (Math.abs(currentMillis - oneDayMillis) < 24 * 60 * 60 * 1000){
                int displayNum = MMKV.mmkvWithID(StringDecoder.StringDecoder("", "")).getInt(StringDecoder.StringDecoder("", "") + adConfigBean.getId(),0);
                MMKV.mmkvWithID(StringDecoder.StringDecoder("", "")).putLong(StringDecoder.StringDecoder("", "") + adConfigBean.getId(),displayNum + 1);
            } else{
                // a new day starts: reset the start time and the display count
                MMKV.mmkvWithID(StringDecoder.StringDecoder("", "")).putLong(StringDecoder.StringDecoder("", "") + adConfigBean.getId(),currentMillis);
                MMKV.mmkvWithID(StringDecoder.StringDecoder("", "")).putLong(StringDecoder.StringDecoder("", "") + adConfigBean.getId(),0);
            }
        }
    }

}
