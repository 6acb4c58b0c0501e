/*
 * Shows, refreshes and cancels the app's persistent notification. loadResidentConfig asks
 * RequestConfigViewModel for the resident config. If the config's first entry requests display,
 * showResidentNotification cancels and reposts notification 874456 as a non-clearable custom
 * layout built with NotificationBuilderHelper, and a 0 or 1 flag derived from that entry is
 * written to MmkvStore2. One shared instance from getInstance holds the NotificationManager, which
 * is fetched on first use and reused by cancel and show. Failures while cancelling or showing are
 * caught and logged, not thrown.
 */
package com.peltenia.ptphoto.commonfunction.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.CountDownTimer;
import android.widget.RemoteViews;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.peltenia.ptphoto.StringDecoder;
import com.peltenia.ptphoto.app.YoYoApplication;
import com.peltenia.ptphoto.app.util.MmkvStore2;
import com.peltenia.ptphoto.commonfunction.notification.bean.ResidentNoticeConfigBean;
import com.peltenia.ptphoto.utils.AnalyticsTracker;
import com.peltenia.ptphoto.viewmodel.request.RequestConfigViewModel;

import java.util.HashMap;

public class NotificationNewUtils {
    private final String logTag = StringDecoder.decode("", "");
    private CountDownTimer countDownTimer;
    private long countDownInterval = 1000;//倒计时间隔时间
    /**
     * Set in the static block below when the class is first loaded.
     */
    public static String residentTag;

    static {
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        residentTag = StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
    }

    /**
     * The holder class is loaded on the first getInstance call, and the JVM initialises it only
     * once. The public constructor still lets other code create separate instances, each with its
     * own cached manager.
     */
    private static class SingletonHolder {
        private static NotificationNewUtils instance = new NotificationNewUtils();
    }

    public NotificationNewUtils() {
        new Gson();
    }

    public static NotificationNewUtils getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Cancels by id, then records an analytics event that carries the id as a string. The event is
     * skipped if no manager could be obtained, and any exception is logged, not thrown.
     */
    public void cancelNotification(final Context context, final int notifyId) {
        try {
            if (notificationManager == null) {
                notificationManager = (NotificationManager) context.getSystemService(StringDecoder.decode("", ""));
            }
            if (notificationManager != null) {
                notificationManager.cancel(notifyId);
                AnalyticsTracker.trackEventWithProps(StringDecoder.decode("", ""),
                        new HashMap<String, String>() {
                            {
                                put(StringDecoder.decode("", ""), notifyId + "");
                            }
                        });
            }
        } catch (Exception e) {
            LogUtils.e(logTag, StringDecoder.decode("", "") + e);
        }
    }

    /**
     * 加载通知与后台配置
     */
    public void loadNoticeConfig(int type) {
        RequestConfigViewModel requestConfigViewModel = new RequestConfigViewModel();
        requestConfigViewModel.applyNoOpListener(new RequestConfigViewModel.NoOpListener() {
        });

    }

    /**
     * 加载常驻通知配置
     */
    public void loadResidentConfig(int type) {
        RequestConfigViewModel requestConfigViewModel = new RequestConfigViewModel();
        requestConfigViewModel.getResidentNoticeConfig(new RequestConfigViewModel.ResidentNoticeListener() {
            @Override
            public void onSuccess(@Nullable ResidentNoticeConfigBean mNoticeConfigBean) {
                if (mNoticeConfigBean != null) {
                    if (mNoticeConfigBean.getResidentNoticeConfigVOList().size() == 0) {
                        return;
                    }
                    // A value of zero or less leaves any existing resident notification as it is.
                    if (mNoticeConfigBean.getResidentNoticeConfigVOList().get(0).getResidentNotificationBarDisplay() > 0) {
                        showResidentNotification(mNoticeConfigBean);
                    }
                    // Only exactly 0 stores 0; any other value, for example 2, stores 1.
                    if (mNoticeConfigBean.getResidentNoticeConfigVOList().get(0).getNotificationBarPermissionRequest() == 0) {
                        MmkvStore2.INSTANCE.putInt(StringDecoder.decode("", ""), 0);
                    } else {
                        MmkvStore2.INSTANCE.putInt(StringDecoder.decode("", ""), 1);
                    }
                } else {
                    cancelTimer();
                }
            }

            @Override
            public void onFailed(@Nullable String s) {
                LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + s);
            }
        });
    }

    /**
     * 显示常驻通知
     */
    public void showResidentNotification(ResidentNoticeConfigBean mNotifyBean) {
        // Cancelling first, with the same id that notify uses below, makes the post a clean
        // replacement, so both ids must stay equal.
        cancelNotification(YoYoApplication.instance.getApplicationContext(), 874456);
        try {

            if (notificationManager == null) {
                notificationManager = (NotificationManager) YoYoApplication.instance.getApplicationContext().getSystemService(StringDecoder.decode("", ""));
            }
            // If the manager is still null here, the builder has no channel and the notify call
            // below throws, which the catch turns into a log line.
            NotificationCompat.Builder builder = NotificationBuilderHelper.createResidentBuilder(notificationManager);
            RemoteViews remoteViews = NotificationBuilder.buildWithdrawalNotification(null, new NotificationBuilder.ViewsCallback() {
                @Override
                public void onViewsReady(RemoteViews views) {
                }
            });
            builder = NotificationBuilderHelper.applyResidentStyle(builder, remoteViews);
            Notification notification = builder.build();
            // Plain assignment replaces every flag the builder set, including the ongoing flag
            // from applyResidentStyle, and leaves only FLAG_NO_CLEAR.
            notification.flags = Notification.FLAG_NO_CLEAR;//这个是不能被清理
            // The priority field only affects systems before API 26; newer ones use the channel's
            // importance.
            notification.priority = Notification.PRIORITY_MAX;
            notificationManager.notify(874456, notification);
        } catch (Throwable e) {
            LogUtils.e(logTag, StringDecoder.decode("", "") + e);
        }
    }

    /**
     * cancelNotification and showResidentNotification share this field, and whichever runs first
     * fills it.
     */
    private NotificationManager notificationManager;

    /**
     * Setting the field to null after cancelling makes later calls do nothing.
     */
    public void cancelTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}
