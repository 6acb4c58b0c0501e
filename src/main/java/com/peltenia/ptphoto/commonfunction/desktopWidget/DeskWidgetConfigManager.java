/*
 * Persists the remote desktop-widget configuration and drives a repeating countdown that refreshes
 * the widgets. fetchAndApplyConfig requests the config asynchronously and copies the template
 * values into MmkvStore2. It then branches on the style argument: reset the per-widget send
 * counts, refresh widgets whose stored flag is set, ask for one widget not yet flagged, or show
 * the widget with one notificationBarStyle. Widget display is delegated to
 * DeskWidgetUpdater.showNotice. startMonitor runs a CountDownTimer whose remaining time is saved
 * every tick; when it finishes it calls fetchAndApplyConfig(0, false), which restarts the timer
 * while the loop time is nonzero, so refresh and countdown feed each other.
 */
package com.peltenia.ptphoto.commonfunction.desktopWidget;

import android.os.CountDownTimer;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.peltenia.ptphoto.StringDecoder;
import com.peltenia.ptphoto.app.util.MmkvStore2;
import com.peltenia.ptphoto.commonfunction.desktopWidget.bean.DeskWidgetConfigBean;
import com.peltenia.ptphoto.commonfunction.desktopWidget.bean.DeskWidgetStatusBean;
import com.peltenia.ptphoto.commonfunction.notification.NotificationTimeUtils;
import com.peltenia.ptphoto.viewmodel.request.RequestConfigViewModel;

import java.util.ArrayList;
import java.util.List;

public class DeskWidgetConfigManager {

    /**
     * Length of the next countdown in milliseconds, chosen in startTimer from either the saved
     * remainder or the monitor interval.
     */
    private int timerDurationMs;
    private long tickIntervalMs;
    /**
     * Null means no countdown is running; startTimer creates one only while this is null and
     * stopTimer sets it back to null, so this field holds at most one timer.
     */
    private CountDownTimer countDownTimer;
    /**
     * Serializes the DeskWidgetStatusBean list to and from the JSON string stored under
     * KEY_STATUS_LIST.
     */
    private Gson gson;

    static {
        StringDecoder.decrypt("", "");
        StringDecoder.decrypt("", "");
        StringDecoder.decrypt("", "");
        StringDecoder.decrypt("", "");
        StringDecoder.decrypt("", "");
        StringDecoder.decrypt("", "");
    }

    /**
     * MmkvStore2 keys; DeskWidgetUpdater reads the send-count and max-number keys from here, so
     * both classes share these values through storage.
     */
    public static String
        KEY_ANSWER_X_TRIGGER = StringDecoder.decrypt("", ""),
        KEY_SHORT_VIDEO_PAGE_STAY_X_SECONDS = StringDecoder.decrypt("", ""),
        KEY_LOOP_MONITOR_TIME = StringDecoder.decrypt("", ""),
        KEY_REMAINING_TIMER_MS = StringDecoder.decrypt("", ""),
        KEY_MONITOR_INTERVAL = StringDecoder.decrypt("", ""),
        KEY_LAST_REQUEST_TIME = StringDecoder.decrypt("", ""),
        KEY_STARTUP_APP_TIME = StringDecoder.decrypt("", ""),
        KEY_EXTRACT_SUCCESS_POP_CLOSE_SWITCH = StringDecoder.decrypt("", ""),
        KEY_EXTRACT_FAILURE_POP_CLOSE_SWITCH = StringDecoder.decrypt("", ""),
        KEY_EXTRACT_AUDIT_POP_CLOSE_SWITCH = StringDecoder.decrypt("", ""),
        KEY_TAB4_TO_TAB1_SWITCH = StringDecoder.decrypt("", ""),
        KEY_TAB4_TO_TAB2_SWITCH = StringDecoder.decrypt("", ""),
        KEY_TAB4_TO_TAB3_SWITCH = StringDecoder.decrypt("", ""),
        KEY_SINGLE_SEND_COUNT = StringDecoder.decrypt("", ""),
        KEY_SINGLE_START_REQUEST_ADD_MAX_NUM = StringDecoder.decrypt("", ""),
        KEY_ALL_SEND_COUNT = StringDecoder.decrypt("", ""),
        KEY_ALL_REQUEST_ADD_MAX_NUM = StringDecoder.decrypt("", ""),
        KEY_STATUS_LIST = StringDecoder.decrypt("", ""),
        KEY_LOOP_ENABLED = StringDecoder.decrypt("", "");

    /**
     * Lazy holder idiom: the shared instance is built when InstanceHolder is first loaded, which
     * the JVM does once and thread-safely.
     */
    public static DeskWidgetConfigManager getInstance() {
        return InstanceHolder.instance;
    }

    private static class InstanceHolder {
        private static DeskWidgetConfigManager instance = new DeskWidgetConfigManager();
    }

    public DeskWidgetConfigManager() {
        StringDecoder.decrypt("", "");
        this.tickIntervalMs = 1000;
        this.timerDurationMs = 0;
        this.gson = new Gson();
    }

    /**
     * The result arrives in the listener, so callers see no return value; a null bean does nothing
     * and a failure is only logged. Style -9 resets send state, 0 refreshes flagged widgets, -1
     * requests at most one unflagged widget, and any other value is matched against
     * notificationBarStyle.
     */
    public void fetchAndApplyConfig(int style, boolean showChange) {
        RequestConfigViewModel mViewModel = new RequestConfigViewModel();
        mViewModel.getDeskWidgetConfig(new RequestConfigViewModel.DeskWidgetConfigListener() {
            @RequiresApi(api = android.os.Build.VERSION_CODES.O)
            @Override
            public void onSuccess(@Nullable DeskWidgetConfigBean bean) {
                if (bean != null) {
                    LogUtils.d(StringDecoder.decrypt("", ""), StringDecoder.decrypt("", ""));
                    // The template values are stored before the branches below, so the limit
                    // checks in DeskWidgetUpdater.updateWidget already see the new maximums.
                    MmkvStore2.INSTANCE.putInt(KEY_LOOP_MONITOR_TIME, bean.getDesktopPendantTemplateVO().getLoopMonitorTime());//整个循环监听时间

                    MmkvStore2.INSTANCE.putInt(KEY_ANSWER_X_TRIGGER, bean.getDesktopPendantTemplateVO().getAnswerXTrigger());//每X题触发一次
                    MmkvStore2.INSTANCE.putInt(KEY_SHORT_VIDEO_PAGE_STAY_X_SECONDS, bean.getDesktopPendantTemplateVO().getShortVideoPageStayXSeconds());//在短视频页面停留x秒
                    MmkvStore2.INSTANCE.putInt(KEY_SINGLE_START_REQUEST_ADD_MAX_NUM, bean.getDesktopPendantTemplateVO().getSingleStartRequestAddMaxNum());//单次启动内展示最大次数
                    MmkvStore2.INSTANCE.putInt(KEY_EXTRACT_AUDIT_POP_CLOSE_SWITCH, bean.getDesktopPendantTemplateVO().getExtractAuditPopCloseSwitch());

                    MmkvStore2.INSTANCE.putInt(KEY_ALL_REQUEST_ADD_MAX_NUM, bean.getDesktopPendantTemplateVO().getAllRequestAddMaxNum());//总次数限制

                    MmkvStore2.INSTANCE.putInt(KEY_EXTRACT_SUCCESS_POP_CLOSE_SWITCH, bean.getDesktopPendantTemplateVO().getExtractSuccessPopCloseSwitch());
                    MmkvStore2.INSTANCE.putInt(KEY_EXTRACT_FAILURE_POP_CLOSE_SWITCH, bean.getDesktopPendantTemplateVO().getExtractFailurePopCloseSwitch());
                    MmkvStore2.INSTANCE.putInt(KEY_TAB4_TO_TAB1_SWITCH, bean.getDesktopPendantTemplateVO().getTab4ToTab1Switch());
                    MmkvStore2.INSTANCE.putInt(KEY_TAB4_TO_TAB2_SWITCH, bean.getDesktopPendantTemplateVO().getTab4ToTab2Switch());
                    MmkvStore2.INSTANCE.putInt(KEY_TAB4_TO_TAB3_SWITCH, bean.getDesktopPendantTemplateVO().getTab4ToTab3Switch());
                    MmkvStore2.INSTANCE.putInt(KEY_STARTUP_APP_TIME, bean.getDesktopPendantTemplateVO().getStartupAppTime());

                    // The loop time doubles as the monitor interval in minutes that startTimer
                    // uses once the saved remainder is spent.
                    setMonitorInterval(bean.getDesktopPendantTemplateVO().getLoopMonitorTime());
                    if (style == -9) {//重置各组件的发送状态
                        // The timer starts here only if the loop flag is positive, no countdown
                        // exists yet and the loop time is nonzero, so a reset never restarts a
                        // running countdown.
                        if (MmkvStore2.INSTANCE.getInt(KEY_LOOP_ENABLED,0) > 0 && countDownTimer == null && bean.getDesktopPendantTemplateVO().getLoopMonitorTime() != 0) {
                            startMonitor();
                        }

                        // Builds one status entry per config item in the same order, with counts
                        // at zero; the -1 branch pairs entries with config items by index, so it
                        // depends on this order.
                        List<DeskWidgetStatusBean> list = new ArrayList<>();
                        for (int i = 0; i < bean.getDesktopPendantConfigVOList().size(); i++) {
                            DeskWidgetStatusBean deskWidgetStatusBean = new DeskWidgetStatusBean();
                            deskWidgetStatusBean.setId(bean.getDesktopPendantConfigVOList().get(i).getId());
                            deskWidgetStatusBean.setReminderMinInterval(bean.getDesktopPendantConfigVOList().get(i).getReminderMinInterval());
                            deskWidgetStatusBean.setCurrentSendNumber(0);
                            list.add(deskWidgetStatusBean);
                        }
                        MmkvStore2.INSTANCE.putString(KEY_STATUS_LIST, gson.toJson(list));
                    } else if (style == 0) {//处理已添加的组件
                        for (int i = 0; i < bean.getDesktopPendantConfigVOList().size(); i++) {
                            // The stored boolean is keyed by a fixed prefix plus the item's
                            // notificationBarStyle; showChange is passed through, so the caller
                            // decides whether a pin request is allowed.
                            if (MmkvStore2.INSTANCE.getBoolean(StringDecoder.decrypt("", "") + bean.getDesktopPendantConfigVOList().get(i).getNotificationBarStyle())) {
                                DeskWidgetUpdater.getInstance().showNotice(bean.getDesktopPendantConfigVOList().get(i), bean.getDesktopPendantConfigVOList().get(i).getNotificationBarStyle(), showChange);
                            }
                        }
                        // startMonitor cancels any running countdown first, so each refresh
                        // restarts the timer.
                        if (bean.getDesktopPendantTemplateVO().getLoopMonitorTime() != 0) {
                            startMonitor();
                        }
                    } else if (style == -1) {//请求添加一个尚未添加的组件
                        // Reads the list written by the -9 branch; mList.get(i) assumes that list
                        // was built from a config list of the same order and length.
                        List<DeskWidgetStatusBean> mList = gson.fromJson(MmkvStore2.INSTANCE.getString(KEY_STATUS_LIST), new TypeToken<List<DeskWidgetStatusBean>>(){}.getType());
                        // Computed once before the loop, so every item is judged against the same
                        // last-request time.
                        boolean isWithinRequestInterval = NotificationTimeUtils.isWithinLimit(getLastRequestTime(), bean.getDesktopPendantTemplateVO().getRequestAddMinInterval());
                        for (int i = 0; i < bean.getDesktopPendantConfigVOList().size(); i++) {
                            int id = bean.getDesktopPendantConfigVOList().get(i).getNotificationBarStyle();
                            int currentNum = mList.get(i).getCurrentSendNumber();
                            // All three must hold: the flag is false, the per-item count is below
                            // its maximum, and the interval check passed. Example: with a maximum
                            // of 2 and currentNum 1, a request is made and the count becomes 2; on
                            // the next call 2 < 2 fails and the item is skipped.
                            if (!MmkvStore2.INSTANCE.getBoolean(StringDecoder.decrypt("", "") + id) && currentNum < bean.getDesktopPendantConfigVOList().get(i).getSingleStartRequestAddMaxNum()
                                    && isWithinRequestInterval) {
                                // The timestamp and the incremented count are saved before
                                // showNotice, so the limits still advance if showing the notice
                                // throws.
                                setLastRequestTime(System.currentTimeMillis());
                                mList.get(i).setCurrentSendNumber(currentNum + 1);
                                MmkvStore2.INSTANCE.putString(KEY_STATUS_LIST, gson.toJson(mList));
                                DeskWidgetUpdater.getInstance().showNotice(bean.getDesktopPendantConfigVOList().get(i), id, true);
                                //只发送一个
                                break;
                            }
                        }
                    } else {
                        // Shows only the first item whose notificationBarStyle equals style and
                        // restarts the monitor for it.
                        for (int i = 0; i < bean.getDesktopPendantConfigVOList().size(); i++) {
                            if (bean.getDesktopPendantConfigVOList().get(i).getNotificationBarStyle() == style) {
                                DeskWidgetUpdater.getInstance().showNotice(bean.getDesktopPendantConfigVOList().get(i), style, showChange);
                                if (bean.getDesktopPendantTemplateVO().getLoopMonitorTime() != 0) {
                                    startMonitor();
                                }
                                break;
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailed(@Nullable String errMsg) {
                LogUtils.i(StringDecoder.decrypt("", ""), StringDecoder.decrypt("", "") + errMsg);
            }
        });
    }

    /**
     * Returns 0 when no request has been recorded.
     */
    public long getLastRequestTime() {
        return MmkvStore2.INSTANCE.getLong(KEY_LAST_REQUEST_TIME,0);
    }

    /**
     * The stored long comes from timer durations that start as an int, so the cast keeps its
     * value.
     */
    public int getRemainingMillis() {
        return (int) MmkvStore2.INSTANCE.getLong(KEY_REMAINING_TIMER_MS, 0);
    }

    /**
     * Falls back to 5 minutes when no interval is stored.
     */
    public int getMonitorInterval() {
        return MmkvStore2.INSTANCE.getInt(KEY_MONITOR_INTERVAL, 5);
    }

    public void setLastRequestTime(long ms) {
        MmkvStore2.INSTANCE.putLong(KEY_LAST_REQUEST_TIME, ms);
    }

    public void setRemainingMillis(long ms) {
        MmkvStore2.INSTANCE.putLong(KEY_REMAINING_TIMER_MS, ms);
    }

    public void setMonitorInterval(int minutes) {
        MmkvStore2.INSTANCE.putInt(KEY_MONITOR_INTERVAL, minutes);
    }

    /**
     * Stopping first is required because startTimer does nothing while a countdown exists.
     */
    public void startMonitor() {
        stopTimer();
        startTimer();
    }

    public void startTimer() {
        if (countDownTimer == null) {
            //如果仅剩5秒，则认为时间已经用完，自动根据设好的间隔时间重新计时，如果间隔时间设为0，则不计时为1ms，否则更新时间
            if (getRemainingMillis() < 5000) {
                // Example: 3000 ms left and an interval of 5 gives 5 × 60 × 1000 = 300000 ms; an
                // interval of 0 gives 0, which Math.max raises to 1 ms so the timer finishes
                // almost at once.
                timerDurationMs = getMonitorInterval() * 60 * 1000;
                timerDurationMs = Math.max(timerDurationMs, 1);
            } else {
                // Resumes from the saved remainder, for example 120000 ms written by an earlier
                // onTick.
                timerDurationMs = getRemainingMillis();
            }
            // Ticks every 10 seconds, so the saved remainder can be up to about 10 s ahead of the
            // real time left.
            countDownTimer = new CountDownTimer(timerDurationMs, 10 * 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    setRemainingMillis(millisUntilFinished);
                    LogUtils.i(StringDecoder.decrypt("", ""), millisUntilFinished + StringDecoder.decrypt("", ""));
                }

                @Override
                public void onFinish() {
                    LogUtils.i(StringDecoder.decrypt("", ""), StringDecoder.decrypt("", ""));
                    // Clearing the remainder makes the next startTimer use the full interval. The
                    // style-0 refresh shows no pin requests, and its startMonitor call replaces
                    // this finished timer, which keeps the loop going.
                    setRemainingMillis(0);
                    fetchAndApplyConfig(0, false);
                }
            };
            countDownTimer.start();
        }
    }

    /**
     * Cancels and clears the timer so that a following startTimer can create a new one.
     */
    public void stopTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

}
