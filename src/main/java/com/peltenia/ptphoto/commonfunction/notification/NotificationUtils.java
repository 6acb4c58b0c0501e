package com.peltenia.ptphoto.commonfunction.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.widget.RemoteViews;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.LogUtils;
import com.dollkey.hdownload.util.DeepLinkUtils;
import com.elvetor.ad.main.PermissionSettings;
import com.elvetor.yyplat.util.TimeRangeChecker;
import com.peltenia.ptphoto.StringDecoder;
import com.peltenia.ptphoto.app.YoYoApplication;
import com.peltenia.ptphoto.commonfunction.antifraud.BlackAppChecker;
import com.peltenia.ptphoto.commonfunction.notification.bean.NoticeConfigResp;
import com.peltenia.ptphoto.commonfunction.notification.bean.NotificationBean;
import com.peltenia.ptphoto.commonfunction.notification.bean.OngoingNotificationBean;
import com.peltenia.ptphoto.commonfunction.notification.bean.StepOngoingNotification;
import com.peltenia.ptphoto.utils.AppConstants;
import com.peltenia.ptphoto.utils.AnalyticsTracker;
import com.peltenia.ptphoto.utils.RxTimers;

import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NotificationUtils implements Handler.Callback {
    private final String TAG = NotificationUtils.class.getSimpleName();

    private NotificationManager notificationManager;
    private long INTERVAL = 1000;
    private long COMMON_DELAY = INTERVAL * 60;
    private int refreshInterval = 0;
    private Timer timer;
    private TimerTask timerTask;
    private Handler mainHandler;
    public int currentId = -1;
    private NoticeConfigResp resp;

    private static class SingletonHolder {
        private static NotificationUtils INSTANCE = new NotificationUtils();
    }

    public NotificationUtils() {
        StringDecoder.decode("", "");
    }

    public static NotificationUtils getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public void show(OngoingNotificationBean ongoingNotificationBean) {
        showWithCallback(ongoingNotificationBean, null);
    }

    public void showWithCallback(final OngoingNotificationBean ongoingNotificationBean, final NotificationCallback callback) {
        LogUtils.e(TAG, StringDecoder.decode("", "") + ongoingNotificationBean);

        if(AppConstants.isRestricted()) {
            LogUtils.e(TAG, StringDecoder.decode("", ""));
            return;
        }

        if (ongoingNotificationBean != null) {
            if (ongoingNotificationBean.isOpenAppBlacklist() || ongoingNotificationBean.isBlockDeveloper() || ongoingNotificationBean.isBlockDeveloperConnectComputer() || ongoingNotificationBean.isPutCardEffective()) {
                BlackAppChecker.check(YoYoApplication.instance.getApplicationContext(), new BlackAppChecker.ResultListener() {
                    @Override
                    public void onResult(boolean hasDetectApp) {
                        LogUtils.e(TAG, StringDecoder.decode("", "") + hasDetectApp);
                        if (hasDetectApp) {
                            if (NotificationUtils.this.notified) {
                                NotificationUtils.this.cancelAll(YoYoApplication.instance.getApplicationContext());
                            }
                        } else {
                            showOngoingNotification(YoYoApplication.instance.getApplicationContext(), ongoingNotificationBean, callback);
                        }
                    }
                }, ongoingNotificationBean.isOpenAppBlacklist(), ongoingNotificationBean.isBlockDeveloper(), ongoingNotificationBean.isBlockDeveloperConnectComputer(), ongoingNotificationBean.isPutCardEffective());
            } else {
                showOngoingNotification(YoYoApplication.instance.getApplicationContext(), ongoingNotificationBean, callback);
            }
        }
    }

    private void onDelayElapsed(Long aLong) throws Exception {
        refresh();
    }

    private boolean isUserStatusValid(OngoingNotificationBean ongoingNotificationBean) {
        if (ongoingNotificationBean != null) {
            List<Integer> status = ongoingNotificationBean.getDisplayUserStatus();
            LogUtils.i(TAG, StringDecoder.decode("", "") + ongoingNotificationBean.getId() + StringDecoder.decode("", "") + status);
            return isUserStatusListValid(status);
        }
        LogUtils.i(TAG, StringDecoder.decode("", ""));
        return false;
    }

    public boolean isBeanValid(OngoingNotificationBean bean) {
        if (bean != null) {
            if (TimeRangeChecker.isInRange(bean.getNoticeStartTime(), bean.getNoticeEndTime())
                    && isUserStatusValid(bean) && DeepLinkUtils.resolveAction(YoYoApplication.instance.getApplicationContext(), bean.getClickUrl())
                    && isShowTime(bean)) {
                return true;
            } else {
                LogUtils.e(TAG, StringDecoder.decode("", ""));
            }
        }
        return false;
    }

    private boolean isShowTime(OngoingNotificationBean ongoingNotificationBean) {
        // The last shown time is read but does not limit showing
        System.currentTimeMillis();
        getLastShownTime();
        return true;
    }

    public long getLastShownTime() {
        return (Long) NotificationPrefs.getPref(YoYoApplication.instance.getApplicationContext(), StringDecoder.decode("", ""), 0L, StringDecoder.decode("", ""));
    }

    public int getRefreshInterval() {
        return (Integer) NotificationPrefs.getPref(YoYoApplication.instance.getApplicationContext(), StringDecoder.decode("", ""), 60, StringDecoder.decode("", ""));
    }

    public boolean isUserStatusListValid(List<Integer> userStatuses) {
        if (userStatuses != null && userStatuses.size() > 0) {
            if (shouldShowOnDay(userStatuses)) {
                return true;
            }
            LogUtils.i(TAG, StringDecoder.decode("", ""));
        }
        return false;
    }

    public boolean shouldShowOnDay(List<Integer> targetUserStatus) {
        long firstInstallTime = NotificationPrefs.getAppLongPref();
        long diffTime = System.currentTimeMillis() - firstInstallTime;
        int diffNumDays = (int) (Math.abs(diffTime) / (1000 * 60 * 60 * 24));

        int currentUserStatus;
        if (diffNumDays <= 0) {
            currentUserStatus = 7;
        } else if (diffNumDays <= 1) {
            currentUserStatus = 8;
        } else if (diffNumDays <= 4) {
            currentUserStatus = 9;
        } else {
            currentUserStatus = 10;
        }
        LogUtils.i(TAG, StringDecoder.decode("", "") + currentUserStatus);
        return targetUserStatus.contains(currentUserStatus);
    }

    public void showNotice(NotificationBean bean) {
        try {
            LogUtils.e(TAG, StringDecoder.decode("", "") + bean + StringDecoder.decode("", "") + bean.isOpenNoticeVoice());
            if (notificationManager == null) {
                notificationManager = ((NotificationManager) YoYoApplication.instance.getApplicationContext().getSystemService(StringDecoder.decode("", "")));
            }
            NotificationCompat.Builder builder = NotificationBuilderHelper.createBuilder(notificationManager, bean.isOpenNoticeVoice());
            Intent intent = bean.getNoticeTemplateType() == 2 ? HandleNotificationClickActivity.getIntent(bean, bean.getMainLandingUrl()) : HandleNotificationClickActivity.getIntent(bean);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra(StringDecoder.decode("", ""), true);
            intent.putExtra(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            NotificationBuilderHelper.withContentIntent(builder, PendingIntent.getActivity(YoYoApplication.instance.getApplicationContext(), bean.getNotificationId() * 1000 + 151, intent, PendingIntent.FLAG_UPDATE_CURRENT));
            final String finalTitle = NotificationTextUtils.replaceTitle(bean, null);
            final String finalSubtitle = NotificationTextUtils.replaceTitle(bean, null);
            NotificationBuilder.buildNotification(bean, new NotificationBuilder.ViewsCallback() {
                @Override
                public void onViewsReady(RemoteViews remoteViews) {
                    showNormalNotification(builder, finalTitle, finalSubtitle, bean, remoteViews);
                }
            });

        } catch (Throwable e) {
            LogUtils.e(TAG, StringDecoder.decode("", "") + e);
        }
    }

    private void showNormalNotification(NotificationCompat.Builder builder, String finalTitle, String finalSubtitle, NotificationBean bean, RemoteViews remoteViews) {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        NotificationBuilderHelper.applyAutoCancelContent(builder, finalTitle, finalSubtitle, remoteViews);
        Notification notification = builder.build();
        notification.priority = NotificationCompat.PRIORITY_MAX;
        if (PermissionSettings.isCanUseNotification()) {
            notificationManager.notify(bean.getNotificationId(), notification);
        }
    }

    private boolean notified = false;

    private void showOngoingNotification(Context context, OngoingNotificationBean ongoingNotificationBean, NotificationCallback callback) {

        if (context == null || ongoingNotificationBean == null) {
            LogUtils.e(TAG, StringDecoder.decode("", ""));
            return;
        }

        if (!NetworkUtils.isConnected()) {
            LogUtils.e(TAG, StringDecoder.decode("", ""));
            return;
        }

        try {
            if (notificationManager == null) {
                notificationManager = (NotificationManager) context.getSystemService(StringDecoder.decode("", ""));
            }
            final NotificationCompat.Builder builder = NotificationBuilderHelper.createResidentBuilder(notificationManager);
            final StepOngoingNotification stepOngoingNotification = buildNotification(ongoingNotificationBean);
            final String finalTitle = stepOngoingNotification.getTitle();
            final String finalSubtitle = stepOngoingNotification.getSubtitle();
            NotificationBuilder.buildOngoingNotification(ongoingNotificationBean, stepOngoingNotification, new NotificationBuilder.ViewsCallback() {
                @Override
                public void onViewsReady(RemoteViews remoteViews) {
                    postOngoingNotification(builder, finalTitle, finalSubtitle, ongoingNotificationBean, callback, stepOngoingNotification, remoteViews);
                }
            });
        } catch (Throwable t) {
            LogUtils.e(TAG, StringDecoder.decode("", "") + t);
        }
    }


    private void postOngoingNotification(NotificationCompat.Builder builder, String finalTitle, String finalSubtitle,
                                         final OngoingNotificationBean ongoingNotificationBean, NotificationCallback callback,
                                         final StepOngoingNotification stepOngoingNotification, RemoteViews remoteViews) {
        NotificationBuilderHelper.applyResidentContent(builder, finalTitle, finalSubtitle, remoteViews);
        Notification notification = builder.build();

        if (ongoingNotificationBean.getFrom() == 1) {
            notification.flags = Notification.FLAG_NO_CLEAR | Notification.FLAG_AUTO_CANCEL;
        } else {
            notification.flags = Notification.FLAG_NO_CLEAR;
        }

        notification.priority = NotificationCompat.PRIORITY_MAX;
        int notificationId = ongoingNotificationBean.getNotificationId();

        try {
            boolean afterIntellignce = callback == null || callback.shouldShow(notificationId, notification);
            if (afterIntellignce) {
                if (PermissionSettings.isCanUseNotification()) {
                    notificationManager.notify(notificationId, notification);
                }
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        } catch (Exception e) {
        }
        notified = true;

        LogUtils.i(TAG, StringDecoder.decode("", ""));
        startTimer();

        if (currentId != ongoingNotificationBean.getId()) {
            currentId = ongoingNotificationBean.getId();
            if (ongoingNotificationBean.getFrom() == 1)
                AnalyticsTracker.trackEventWithProps(StringDecoder.decode("", ""), new HashMap<String, String>() {{
                    put(StringDecoder.decode("", ""), "" + ongoingNotificationBean.getId());
                    put(StringDecoder.decode("", ""), stepOngoingNotification.getClickUrl());
                }});
            else
                AnalyticsTracker.trackEventWithProps(StringDecoder.decode("", ""), new HashMap<String, String>() {{
                    put(StringDecoder.decode("", ""), String.valueOf(ongoingNotificationBean.getId()));
                    put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                }});
        }
    }

    public StepOngoingNotification buildNotification(OngoingNotificationBean intelligence) {
        StepOngoingNotification stepOngoingNotification = new StepOngoingNotification();
        int intelligenceId = intelligence.getId();

        int count = getCountFromCache(String.valueOf(intelligenceId));
        long showTime = getTimeFromCache(String.valueOf(intelligenceId));

        NotificationPrefs.putCompositeValue(String.valueOf(intelligenceId), count, showTime, intelligence.getResetTime());

        if ((count == 0) && ((System.currentTimeMillis() - showTime) > intelligence.getUnexecutedInterval() * 1000)) {
            stepOngoingNotification.icon = intelligence.getIcon();
            stepOngoingNotification.clickUrl = intelligence.getClickUrl();
            stepOngoingNotification.clickType = intelligence.getClickType();
            stepOngoingNotification.cleanType = intelligence.getCleanType();
            String title = NotificationTextUtils.replaceOngoingTitle(intelligence, intelligence.getTitle(),
                    intelligence.getTitleKeyword(), intelligence.getTitleMinValue1(), intelligence.getTitleMaxValue1(), null);
            stepOngoingNotification.title = title;
            stepOngoingNotification.titleKeyword = intelligence.getTitleKeywordReplace();
            stepOngoingNotification.titleKeyWorldColor = intelligence.getTitleKeyWorldColor();

            String subtitle = NotificationTextUtils.replaceOngoingSubtitle(intelligence, intelligence.getSubtitle(), intelligence.getSubtitleKeyword(),
                    intelligence.getSubtitleMinValue1(), intelligence.getSubtitleMaxValue1(),
                    intelligence.getSubtitleMinValue2(), intelligence.getSubtitleMaxValue2(), null);
            stepOngoingNotification.subtitle = subtitle;
            stepOngoingNotification.subtitleKeyword = intelligence.getSubtitleKeywordReplace();
            stepOngoingNotification.subtitleKeywordColor = intelligence.getSubtitleKeywordColor();

            stepOngoingNotification.privateUserPath = intelligence.getPrivateUserPath();
            stepOngoingNotification.privateUserPathDelayTime = intelligence.getPrivateUserPathDelayTime();
        } else if ((count == 1) && ((System.currentTimeMillis() - showTime) > intelligence.getUnexecutedInterval() * 1000)) { // 第二次展示
            stepOngoingNotification.icon = intelligence.getUnexecuted2PicInfo();
            stepOngoingNotification.clickUrl = intelligence.getUnexecuted2LandingUrl();
            stepOngoingNotification.clickType = intelligence.getUnexecuted2LandingType();
            stepOngoingNotification.cleanType = intelligence.getUnexecuted2CleanType();
            String title = NotificationTextUtils.replaceOngoingTitle(intelligence, intelligence.getUnexecuted2Title(),
                    intelligence.getUnexecuted2TitleKeyword(), intelligence.getUnexecuted2TitleMinValue1(),
                    intelligence.getUnexecuted2TitleMaxValue1(), null);
            stepOngoingNotification.title = title;
            stepOngoingNotification.titleKeyword = intelligence.getTitleKeywordReplace();
            stepOngoingNotification.titleKeyWorldColor = intelligence.getUnexecuted2TitleColor();

            String subtitle = NotificationTextUtils.replaceOngoingSubtitle(intelligence, intelligence.getUnexecuted2Subtitle(), intelligence.getUnexecuted2SubtitleKeyword(),
                    intelligence.getUnexecuted2SubtitleMinValue1(), intelligence.getUnexecuted2SubtitleMaxValue1(),
                    0, 0, null);
            stepOngoingNotification.subtitle = subtitle;
            stepOngoingNotification.subtitleKeyword = intelligence.getSubtitleKeywordReplace();
            stepOngoingNotification.subtitleKeywordColor = intelligence.getUnexecuted2SubtitleColor();
            stepOngoingNotification.privateUserPath = intelligence.getUnexecuted2PrivateUserPath();
            stepOngoingNotification.privateUserPathDelayTime = intelligence.getUnexecuted2PrivateUserPathDelayTime();
        } else if ((count == 2) && ((System.currentTimeMillis() - showTime) > intelligence.getUnexecutedInterval() * 1000)) { // 第三次展示
            stepOngoingNotification.icon = intelligence.getUnexecuted3PicInfo();
            stepOngoingNotification.clickUrl = intelligence.getUnexecuted3LandingUrl();
            stepOngoingNotification.clickType = intelligence.getUnexecuted3LandingType();
            stepOngoingNotification.cleanType = intelligence.getUnexecuted3CleanType();
            String title = NotificationTextUtils.replaceOngoingTitle(intelligence, intelligence.getUnexecuted3Title(),
                    intelligence.getUnexecuted3TitleKeyword(), intelligence.getUnexecuted3TitleMinValue1(),
                    intelligence.getUnexecuted3TitleMaxValue1(), null);
            stepOngoingNotification.title = title;
            stepOngoingNotification.titleKeyword = intelligence.getTitleKeywordReplace();
            stepOngoingNotification.titleKeyWorldColor = intelligence.getUnexecuted3TitleColor();

            String subtitle = NotificationTextUtils.replaceOngoingSubtitle(intelligence, intelligence.getUnexecuted3Subtitle(), intelligence.getUnexecuted3SubtitleKeyword(),
                    intelligence.getUnexecuted3SubtitleMinValue1(), intelligence.getUnexecuted3SubtitleMaxValue1(),
                    0, 0, null);
            stepOngoingNotification.subtitle = subtitle;
            stepOngoingNotification.subtitleKeyword = intelligence.getSubtitleKeywordReplace();
            stepOngoingNotification.subtitleKeywordColor = intelligence.getUnexecuted3SubtitleColor();
            stepOngoingNotification.privateUserPath = intelligence.getUnexecuted3PrivateUserPath();
            stepOngoingNotification.privateUserPathDelayTime = intelligence.getUnexecuted3PrivateUserPathDelayTime();
        } else { // 已执行/默认
            stepOngoingNotification.icon = intelligence.getExecutedPicInfo();
            stepOngoingNotification.clickUrl = intelligence.getExecutedLandingUrl();
            stepOngoingNotification.clickType = intelligence.getExecutedLandingType();
            stepOngoingNotification.cleanType = intelligence.getExecutedCleanType();
            String title = NotificationTextUtils.replaceOngoingTitle(intelligence, intelligence.getExecutedTitle(),
                    intelligence.getExecutedTitleKeyword(),
                    intelligence.getExecutedTitleMinValue1(),
                    intelligence.getExecutedTitleMaxValue1(),
                    null);
            stepOngoingNotification.title = title;
            stepOngoingNotification.titleKeyword = intelligence.getTitleKeywordReplace();
            stepOngoingNotification.titleKeyWorldColor = intelligence.getExecutedTitleColor();

            String subtitle = NotificationTextUtils.replaceOngoingSubtitle(intelligence, intelligence.getExecutedSubtitle(), intelligence.getExecutedSubtitleKeyword(),
                    intelligence.getExecutedSubtitleMinValue1(), intelligence.getExecutedSubtitleMaxValue1(),
                    0, 0, null);
            stepOngoingNotification.subtitle = subtitle;
            stepOngoingNotification.subtitleKeyword = intelligence.getSubtitleKeywordReplace();
            stepOngoingNotification.subtitleKeywordColor = intelligence.getExecutedSubtitleColor();
            stepOngoingNotification.privateUserPath = intelligence.getExecutedPrivateUserPath();
            stepOngoingNotification.privateUserPathDelayTime = intelligence.getExecutedPrivateUserPathDelayTime();
            if (count < 3) {
                RxTimers.delay(intelligence.getUnexecutedInterval() * 1000)
                        .subscribe(aLong -> {
                            onDelayElapsed(aLong);
                        });
            }
        }
        return stepOngoingNotification;
    }

    public synchronized void startTimer() {
        try {
            if (timer == null) {
                timer = new Timer();
            }
            if (timerTask == null) {
                LogUtils.i(TAG, StringDecoder.decode("", ""));
                timerTask = new TimerTask() {
                    @Override
                    public void run() {
                        refresh();
                    }
                };
                refreshInterval = getRefreshInterval();
                timer.schedule(timerTask, 5 * INTERVAL, INTERVAL * refreshInterval);
            }
        } catch (Exception e) {
        }
    }

    public void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        LogUtils.i(TAG, StringDecoder.decode("", ""));
    }

    public void refresh() {
        OngoingNotificationBean bean = getInstance().findValidBean();
        show(bean);
    }

    public void cancelAll(Context context) {
        try {
            if (notificationManager == null) {
                notificationManager = (NotificationManager) context.getSystemService(StringDecoder.decode("", ""));
            }

            if (notificationManager != null) {
                notificationManager.cancelAll();
            }
        } catch (Exception e) {
            LogUtils.e(TAG, StringDecoder.decode("", "") + e);
        }
        stopTimer();
    }

    public void cancel(Context context, int notificationId) {
        try {
            if (notificationManager == null) {
                notificationManager = (NotificationManager) context.getSystemService(StringDecoder.decode("", ""));
            }

            if (notificationManager != null) {
                notificationManager.cancel(notificationId);
            }
        } catch (Exception e) {
            LogUtils.e(TAG, StringDecoder.decode("", "") + e);
        }
    }

    public int getCountFromCache(String id) {
        int count = 0;
        String countFromCache = NotificationPrefs.getStringPrefForKey(id);
        try {
            if (!TextUtils.isEmpty(countFromCache)) {
                countFromCache = countFromCache.split(StringDecoder.decode("", ""))[0];
                count = Integer.parseInt(countFromCache);
            }
        } catch (Exception e) {
        }
        return count;
    }

    public long getTimeFromCache(String id) {
        long timeFromCache = 0L;
        String countFromCache = NotificationPrefs.getStringPrefForKey(id);
        try {
            if (!TextUtils.isEmpty(countFromCache)) {
                countFromCache = countFromCache.split(StringDecoder.decode("", ""))[1];
                timeFromCache = Long.parseLong(countFromCache);
            }
        } catch (Exception e) {
        }
        return timeFromCache;
    }

    public SpannableString highlightKeyword(CharSequence text, String keyword, @ColorInt int color) {
        SpannableString span = new SpannableString(text);

        if (!TextUtils.isEmpty(keyword)) {
            try {
                Pattern pattern = Pattern.compile(keyword);
                Matcher matcher = pattern.matcher(span);
                while (matcher.find()) {
                    int start = matcher.start();
                    int end = matcher.end();
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
                    span.setSpan(colorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    RelativeSizeSpan sizeSpan = new RelativeSizeSpan(1.2f);
                    span.setSpan(sizeSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
                    span.setSpan(styleSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            } catch (Exception e) {
                LogUtils.e(TAG, StringDecoder.decode("", "") + e);
            }
        }
        return span;
    }

    @Override
    public boolean handleMessage(@NonNull Message msg) {
        return false;
    }

    public interface NotificationCallback {
        boolean shouldShow(int notificationId, Notification notification);

        void onSuccess();
    }

    public OngoingNotificationBean findValidBean() {
        NoticeConfigResp resp = this.resp;

        if (resp != null) {
            List<OngoingNotificationBean> ongoingBeans = resp.getOngoingNotifications();
            LogUtils.e(TAG, StringDecoder.decode("", "") + ongoingBeans);
            if (ongoingBeans != null && ongoingBeans.size() > 0) {
                for (OngoingNotificationBean bean : ongoingBeans) {
                    if (isBeanValid(bean)) {
                        return bean;
                    }
                }
            }
        }
        return null;
    }
}
