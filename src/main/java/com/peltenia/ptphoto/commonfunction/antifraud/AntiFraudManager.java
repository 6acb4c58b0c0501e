/*
 * Keeps the anti-fraud risk configuration in memory and applies punishments from server records.
 * checkRisk, or check, which passes preFlag true, returns early while a fetch is in progress or
 * while a cached config is still fresh and cacheValid is set. It loads the stored config once if
 * none is in memory, then calls tryFetchConfig, which throttles attempts and checks member access
 * before fetchConfigFromServer sends the request. The idle flag, guarded by lock, marks a request
 * in flight until the server callback runs; a non-null response replaces riskConfig, stamps
 * lastFetchTime and persists the config as JSON. handlePunishRecords picks the first active record
 * in sort order and passes its type to handlePunishment.
 */
package com.peltenia.ptphoto.commonfunction.antifraud;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.elvetor.ad.confusion.AdLoaderManager;
import com.elvetor.yyplat.util.JsonUtil;
import com.peltenia.ptphoto.StringDecoder;
import com.peltenia.ptphoto.app.YoYoApplication;
import com.peltenia.ptphoto.app.util.MmkvStore2;
import com.peltenia.ptphoto.commonfunction.antifraud.bean.RiskAdClickConfigBean;
import com.peltenia.ptphoto.commonfunction.antifraud.bean.RiskConfigBean;
import com.peltenia.ptphoto.commonfunction.antifraud.bean.RiskTipsBean;
import com.peltenia.ptphoto.data.model.bean.RiskPunishRecordBean;
import com.peltenia.ptphoto.b.MemberManager;
import com.peltenia.ptphoto.ui.activity.TipExitAppActivity;
import com.peltenia.ptphoto.ui.activity.TipWarringActivity;
import com.peltenia.ptphoto.utils.ConfigManager;
import com.peltenia.ptphoto.viewmodel.request.RequestConfigViewModel;

import java.util.Collections;
import java.util.List;

/**
 * 防诈骗配置管理类
 */
public class AntiFraudManager {
    private final String TAG = StringDecoder.StringDecoder("", "");
    /**
     * Key under which loadConfigFromStorage looks for the saved config JSON.
     */
    private final String storageKey = StringDecoder.StringDecoder("", "");
    // 单例
    private static class SingletonHolder {
        /**
         * Created when the holder class is first initialized, which happens on the first
         * getInstance call; class initialization runs once, so every caller gets the same
         * instance.
         */
        private static AntiFraudManager instance = new AntiFraudManager();
    }
    /**
     * Stays null until it is loaded from storage or fetched from the server; getRiskAdClickConfigs
     * returns null while it is null.
     */
    private RiskConfigBean riskConfig; // 防诈骗相关配置缓存
    private long lastFetchTime;// 上次拉取配置的时间，单位毫秒
    private long lastAttemptTime;// 上次尝试拉取的时间，单位毫秒
    /**
     * Only reads and writes of idle are wrapped in this lock; the other fields are accessed
     * outside it.
     */
    private Object lock = new Object();
    /**
     * Set to false once tryFetchConfig commits to a request, and set back to true first thing in
     * either server callback; while it is false, checkRisk and tryFetchConfig answer onFailed at
     * once.
     */
    private boolean idle = true;// 是否空闲状态
    private boolean cacheValid = false;// 是否使用缓存配置，默认不允许
    /**
     * Set before the read, so storage is read at most once per instance even when the stored value
     * is empty or fails to parse.
     */
    private boolean storageLoaded = false;// 是否已经加载过本地配置

    public static AntiFraudManager getInstance() {
        return SingletonHolder.instance;
    }

    // 获取配置回调
    public interface ConfigCallback {
        void onSuccess();

        void onFailed();
    }

    // 尝试拉取防诈骗配置，attempt 控制是否限制请求间隔及失败后重试
    private void tryFetchConfig(Context context, boolean attempt, ConfigCallback callback) {
        synchronized (lock) {
            if (!idle) {// 忙碌状态
                com.blankj.utilcode.util.LogUtils.i(TAG, StringDecoder.StringDecoder("", ""));
                if (callback != null) {
                    callback.onFailed();
                }
                return;
            }
        }
        long now = System.currentTimeMillis();
        // 在指定的时间间隔内不允许重复尝试
        if (attempt && Math.abs(now - lastAttemptTime) <= ConfigManager.minRequestGap) {
            com.blankj.utilcode.util.LogUtils.i(TAG, StringDecoder.StringDecoder("", ""));
            if (callback != null) {
                callback.onFailed();
            }
            return;
        }
        // A refused access check returns before idle is cleared, so it does not block later calls.
        if (!MemberManager.INSTANCE.checkAccess()) {
            com.blankj.utilcode.util.LogUtils.e(TAG, StringDecoder.StringDecoder("", ""));
            if (callback != null) {
                callback.onFailed();
            }
            return;
        }
        synchronized (lock) {
            idle = false;
        }
        // The timestamp is stamped only for requests actually sent, so calls that were throttled
        // or refused do not push the next allowed attempt further out.
        lastAttemptTime = now;
        fetchConfigFromServer(context, attempt, callback);
    }

    // 拉取服务器配置
    private void fetchConfigFromServer(Context context, boolean attempt, ConfigCallback callback) {
        com.blankj.utilcode.util.LogUtils.i(TAG, StringDecoder.StringDecoder("", ""));
        // A new view model is created per request. Both listener methods restore idle before any
        // retry, so the retry below runs even though no idle check is made for it.
        new RequestConfigViewModel().getRiskConfig(new RequestConfigViewModel.RiskConfigListener() {
            @Override
            public void onFailed(@Nullable String errorMessage) {
                synchronized (lock) {
                    idle = true;
                }
                com.blankj.utilcode.util.LogUtils.i(StringDecoder.StringDecoder("", ""), StringDecoder.StringDecoder("", "") + errorMessage);

                // With attempt true, one failure triggers a single retry with attempt false, and
                // only that second failure reaches the callback; each call therefore sends at most
                // two requests.
                if (attempt) {
                    fetchConfigFromServer(context, false, callback);
                } else if (callback != null) {
                    callback.onFailed();
                }
            }

            @Override
            public void onSuccess(RiskConfigBean config) {
                synchronized (lock) {
                    idle = true;
                }
                if (config != null) {
                    com.blankj.utilcode.util.LogUtils.i(StringDecoder.StringDecoder("", ""), StringDecoder.StringDecoder("", "") + config);
                    // Only a non-null config replaces the cached one, so a failed or empty fetch
                    // keeps whatever was loaded from storage.
                    riskConfig = config;
                    lastFetchTime = System.currentTimeMillis();
                    // 保存配置数据到本地存储
                    MmkvStore2.INSTANCE.putString(StringDecoder.StringDecoder("", ""), JsonUtil.toJson(riskConfig));
                    // 设置配置
                    if (callback != null) {
                        callback.onSuccess();
                    }
                } else {
                    // A null config is treated as a failure and follows the same single-retry
                    // rule.
                    if (attempt) {
                        fetchConfigFromServer(context, false, callback);
                    } else {
                        if (callback != null) {
                            callback.onFailed();
                        }
                    }

                }
            }
        });
    }

    // 防诈骗处罚处理
    // type:int 惩罚类型:1提示，2退出应用，7设置广告标记
    // code:String 记录标识，用于日志
    public void handlePunishment(int type, String code) {
        com.blankj.utilcode.util.LogUtils.i(TAG, StringDecoder.StringDecoder("", "") + type + StringDecoder.StringDecoder("", "") + code);
        switch (type) {
            case 1: {
                // 提示
                try {
                    // getTips returns an empty string when no tip matches, so the warning screen
                    // can open with empty text.
                    String tips = getTips(type);
                    Intent intent = new Intent(YoYoApplication.instance.getApplicationContext(), TipWarringActivity.class);
                    intent.putExtra(StringDecoder.StringDecoder("", ""), tips);
                    // NEW_TASK is required because the activity is started from the application
                    // context rather than from an activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    YoYoApplication.instance.getApplicationContext().startActivity(intent);
                } catch (Exception e) {
                }
                break;
            }
            case 2: {
                // 禁用
                try {
                    String tips = getTips(type);
                    Intent intent = new Intent(YoYoApplication.instance.getApplicationContext(), TipExitAppActivity.class);
                    intent.putExtra(StringDecoder.StringDecoder("", ""), tips);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    YoYoApplication.instance.getApplicationContext().startActivity(intent);
                } catch (Exception e) {
                }
                break;
            }
            // Type 7 only raises a static flag on the ad loader; no screen is shown.
            case 7: {
                // 设置广告标记
                AdLoaderManager.riskPunishFlag = true;
                break;
            }
            // Any other type, including 0 and negative values, does nothing beyond the log line.
            default:
                break;
        }
    }

    // 处理惩罚判定
    // records:List<RiskPunishRecordBean> 服务端返回的惩罚记录列表
    // saveRecords: boolean 是否保存 records 到本地存储
    public void handlePunishRecords(List<RiskPunishRecordBean> records, boolean saveRecords) {
        com.blankj.utilcode.util.LogUtils.i(TAG, StringDecoder.StringDecoder("", "") + records + StringDecoder.StringDecoder("", "") + saveRecords);
        // A null or empty list goes to the else branch, where saveRecords clears the stored list
        // instead of saving it.
        if (records != null && records.size() > 0) {
            // 排序
            Collections.sort(records, (RiskPunishRecordBean t1, RiskPunishRecordBean t2) -> t1.getSort() - t2.getSort());
            // The caller's list has been sorted in place, ascending by getSort, and at most one
            // punishment is applied because the loop breaks after the first match. Records with a
            // type of 0 or less are skipped.
            for (RiskPunishRecordBean item : records) {
                if (item != null && item.getType() > 0) {
                    long punishTime = item.getPunishTime();// 惩罚生效时间
                    long cutoffTime = item.getCutOffTime();// 惩罚生效截止时间
                    // A punishTime of -1 applies the record whatever its cutoff. Otherwise, with
                    // server time 1000, a cutoff of 2000 applies the record, while a cutoff of 900
                    // moves on to the next record.
                    if (punishTime == -1 || ConfigManager.getServerTime() < cutoffTime) {
                        handlePunishment(item.getType(), StringDecoder.StringDecoder("", "") + item.getId());
                        break;
                    }
                }
            }
            // The list is saved after sorting, so the stored JSON keeps the sorted order.
            // Serialization errors are swallowed.
            if (saveRecords) {
                try {
                    // 保存惩罚记录列表到本地存储
                    MmkvStore2.INSTANCE.putString(StringDecoder.StringDecoder("", ""), JsonUtil.toJson(records));
                } catch (Exception e) {
                }
            }
        } else {
            try {
                // 列表为空时清空本地保存的惩罚记录列表
                if (saveRecords) {
                    // Writes an empty string rather than removing the key.
                    MmkvStore2.INSTANCE.putString(StringDecoder.StringDecoder("", ""), "");
                }
            } catch (Exception e) {
            }
        }
    }

    // 获取最新的防诈骗配置数据
    public void check(Context context, ConfigCallback callback) {
        // preFlag true lets the fresh-cache shortcut in checkRisk apply.
        checkRisk(context, true, callback);
    }

    // 获取最新的防诈骗配置数据
    public void checkRisk(Context context, boolean preFlag, ConfigCallback callback) {
        com.blankj.utilcode.util.LogUtils.i(TAG, StringDecoder.StringDecoder("", "") + idle + StringDecoder.StringDecoder("", "") + cacheValid);
        synchronized (lock) {
            if (!idle) {// 忙碌状态
                if (callback != null) {
                    callback.onFailed();
                }
                return;
            }
        }
        long now = System.currentTimeMillis();
        // 使用缓存配置且缓存时间在有效期内
        if (preFlag && cacheValid && Math.abs(now - lastFetchTime) < ConfigManager.getInstance().getRequestIntervalMillis()) {
            com.blankj.utilcode.util.LogUtils.i(TAG, StringDecoder.StringDecoder("", ""));
            synchronized (lock) {
                idle = true;
            }
            if (callback != null) {
                callback.onSuccess();
            }
            return;
        }
        // The stored config is loaded only while nothing is in memory, so getRiskAdClickConfigs
        // has data even if the fetch below fails.
        if (riskConfig == null) {
            // 尝试加载本地配置
            loadConfigFromStorage(context);
        }
        // This always passes attempt true, so the gap throttle and the one-retry rule both apply.
        tryFetchConfig(context, true, callback);
    }

    // 获取防诈骗广告点击控制的规则
    public List<RiskAdClickConfigBean> getRiskAdClickConfigs() {
        if (riskConfig != null && riskConfig.getRiskAdClickConfig() != null) {
            return riskConfig.getRiskAdClickConfig();
        }
        com.blankj.utilcode.util.LogUtils.i(TAG, StringDecoder.StringDecoder("", ""));
        return null;
    }

    // 获取防诈骗提示文案
    public String getTips(int type) {
        // Returns the first non-empty tip whose type matches; it skips null entries and returns an
        // empty string when the list is null or nothing matches.
        List<RiskTipsBean> tips = ConfigManager.getInstance().getRiskTipList();
        if (tips != null) {
            for (RiskTipsBean model : tips) {
                if (model != null) {
                    if (model.getType() == type && !TextUtils.isEmpty(model.getTips())) {
                        return model.getTips();
                    }
                }
            }
        }
        return "";
    }

    // 加载存储的配置
    public void loadConfigFromStorage(Context context) {
        com.blankj.utilcode.util.LogUtils.i(TAG, StringDecoder.StringDecoder("", "") + riskConfig + StringDecoder.StringDecoder("", "") + storageLoaded);
        // Does nothing once any config is in memory or storage has already been tried.
        if (riskConfig == null && !storageLoaded) {
            storageLoaded = true;
            String jsonData = MmkvStore2.INSTANCE.getString(storageKey);
            com.blankj.utilcode.util.LogUtils.e(TAG, StringDecoder.StringDecoder("", "") + jsonData);
            if (!TextUtils.isEmpty(jsonData)) {
                try {
                    RiskConfigBean config = JsonUtil.fromJson(jsonData, RiskConfigBean.class);
                    // A parse failure is only logged and leaves riskConfig null; because
                    // storageLoaded is already true, the read is not attempted again.
                    if (config != null) {
                        riskConfig = config;
                    }
                } catch (Exception e) {
                    com.blankj.utilcode.util.LogUtils.e(TAG, StringDecoder.StringDecoder("", "") + e);
                }
            }
        }
    }

}
