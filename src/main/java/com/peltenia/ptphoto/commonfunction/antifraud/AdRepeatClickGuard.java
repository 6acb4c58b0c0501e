/*
 * Counts ad clicks per ad type and checks them against risk settings from AntiFraudManager. Counts
 * live in memory and are also stored through MmkvStore2. recordClick adds one to a type's count
 * unless AnalyticsTracker flags the event id as a duplicate. checkRepeatedClick reads that count,
 * finds the first setting matching the ad type and platform whose range still covers it, and
 * punishes and reports once the SDK's click times reach the threshold. Both methods share
 * adClickCounts on the single instance from getInstance.
 */
package com.peltenia.ptphoto.commonfunction.antifraud;

import com.blankj.utilcode.util.LogUtils;
import com.elvetor.ad.bean.SdkInfo;
import com.peltenia.ptphoto.StringDecoder;
import com.peltenia.ptphoto.commonfunction.antifraud.bean.RiskAdClickConfigBean;
import com.peltenia.ptphoto.app.util.MmkvStore2;
import com.peltenia.ptphoto.utils.AnalyticsTracker;
import com.peltenia.ptphoto.viewmodel.request.RequestConfigViewModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 广告重复点击防护。基于广告类型与平台做阈值对比，命中即上报并执行策略。
 */
public class AdRepeatClickGuard {
    private final String logTag = StringDecoder.decode("", "");

    private static class Holder {
        /**
         * The instance is created when Holder is first loaded, which happens on the first
         * getInstance call.
         */
        private static AdRepeatClickGuard INSTANCE = new AdRepeatClickGuard();
    }

    public static AdRepeatClickGuard getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Keyed by ad type alone, while the stored key also includes the SDK source, so once a type is
     * cached its count is used for every source.
     */
    private Map<Integer, Integer> adClickCounts = new HashMap<>();

    public void onAdEvent(int adType, SdkInfo sdkInfo) {}

    /**
     * 检查是否重复点击，并在命中后上报与执行策略
     */
    public void checkRepeatedClick(int adType, SdkInfo sdkInfo) {
        if (sdkInfo == null) return;
        List<RiskAdClickConfigBean> configs = AntiFraudManager.getInstance().getRiskAdClickConfigs();
        // An empty list passes this check, skips the loop and falls through to the final log.
        if (configs == null) {
            LogUtils.i(logTag, StringDecoder.decode("", ""));
            return;
        }
        int clickTimes = sdkInfo.getClickTimes();
        // Turns the SDK source code into the platform code compared against each setting's
        // platform list.
        int adPlatform = mapAdPlatform(sdkInfo.getSourceInt());
        // 获取或构建计数
        int clickCounts;
        // On the first call for a type, this loads the stored count (0 if none) and caches it;
        // this method never increments the count.
        if (!adClickCounts.containsKey(adType)) {
            clickCounts = MmkvStore2.INSTANCE.getInt(StringDecoder.decode("", "") + adType +
                    StringDecoder.decode("", "") + sdkInfo.getSource(), 0);
            adClickCounts.put(adType, clickCounts);
        } else {
            clickCounts = adClickCounts.get(adType);
        }
        boolean executed = false;
        for (RiskAdClickConfigBean cfg : configs) {
            if (cfg == null || cfg.getSingleRepeatedClickAdType() == null || !cfg.getSingleRepeatedClickAdType().contains(adType)) {
                continue;
            }
            if (cfg.getSingleRepeatedAdPlatform() == null || !cfg.getSingleRepeatedAdPlatform().contains(adPlatform)) {
                continue;
            }
            int repeatNeeded = cfg.getSingleRepeatedNum();
            int judgeLimit = cfg.getSingleRepeatedJudgeAdNumRange();
            LogUtils.i(logTag, StringDecoder.decode("", "") + clickTimes + StringDecoder.decode("", "") + repeatNeeded + StringDecoder.decode("", "") + clickCounts + StringDecoder.decode("", "") + adPlatform);
            // 计数超过判定范围时跳过该配置
            if (clickCounts > judgeLimit) {
                LogUtils.i(logTag, StringDecoder.decode("", ""));
                continue;
            }
            // The threshold is compared with clickTimes from SdkInfo, not with the stored count;
            // with repeatNeeded 3, a clickTimes of 3 triggers punishment.
            if (clickTimes >= repeatNeeded) {
                LogUtils.i(logTag, StringDecoder.decode("", ""));
                AntiFraudManager.getInstance().handlePunishment(cfg.getSingleRepeatedExecutionStrategy(), StringDecoder.decode("", ""));
                // 上报风控事件
                RequestConfigViewModel vm = new RequestConfigViewModel();
                vm.reportRisk(
                        cfg.getSingleRepeatedExecutionStrategy(),
                        cfg.getSingleRepeatedExecutionTime(),
                        cfg.getId(),
                        7
                );
                executed = true;
                // Stops after the first setting that fires, so each call punishes and reports at
                // most once.
                break;
            }
        }
        if (!executed) {
            LogUtils.i(logTag, StringDecoder.decode("", ""));
        }
    }

    /**
     * 记录一次计数。
     */
    public void recordClick(int adType, SdkInfo sdkInfo) {
        if (sdkInfo == null) return;
        // The id comes from SdkInfo.hashCode, and when AnalyticsTracker.isDuplicateEvent returns
        // true for it, the click is not counted.
        String eventId = StringDecoder.decode("", "") + sdkInfo.hashCode();
        if (AnalyticsTracker.isDuplicateEvent(eventId)) return;

        int current;
        if (!adClickCounts.containsKey(adType)) {
            current = MmkvStore2.INSTANCE.getInt(StringDecoder.decode("", "") + adType + StringDecoder.decode("", "") + sdkInfo.getSource(), 0);
        } else {
            current = adClickCounts.get(adType);
        }
        int next = current + 1;
        // The cache and the store are written with the same value, so the count carries over once
        // the cache is empty, as in a new process.
        adClickCounts.put(adType, next);
        MmkvStore2.INSTANCE.putInt(StringDecoder.decode("", "") + adType + StringDecoder.decode("", "") + sdkInfo.getSource(), next);
    }

    private int mapAdPlatform(int sourceInt) {
        switch (sourceInt) {
            case 1: return 3;
            case 2: return 2;
            case 3: return 1;
            case 10: return 5;
            case 12: return 4;
            // Source codes not listed map to 0, which matches a setting only if its platform list
            // contains 0.
            default: return 0;
        }
    }
}
