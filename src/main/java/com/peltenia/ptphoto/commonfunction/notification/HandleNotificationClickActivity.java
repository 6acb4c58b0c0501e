/*
 * Turns notification and push clicks into analytics events and deep-link launches. The static
 * builders pack a target URL, ids, a type tag and flags into an Intent aimed at this activity, and
 * the two bean-based builders also keep their bean in a static field. When the activity starts,
 * handleDeepLink first lets handleIntent record the click. It then adjusts the URL and asks
 * DeepLinkUtils whether it can resolve it, and only then updates tip frequency through reportClick
 * and starts the action. The activity never shows a screen, because onStart finishes it right
 * after the hand-off.
 */
package com.peltenia.ptphoto.commonfunction.notification;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.LogUtils;
import com.dollkey.hdownload.util.DeepLinkUtils;
import com.elvetor.ad.utils.ListUtils;
import com.peltenia.ptphoto.StringDecoder;
import com.peltenia.ptphoto.app.YoYoApplication;
import com.peltenia.ptphoto.commonfunction.notification.bean.NotificationBean;
import com.peltenia.ptphoto.commonfunction.notification.bean.OngoingNotificationBean;
import com.peltenia.ptphoto.ui.activity.SplashActivity;
import com.peltenia.ptphoto.utils.AnalyticsTracker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 接收到各种通知栏消息的跳转
 **/
public class HandleNotificationClickActivity extends Activity {

    /**
     * Intent extra keys and type tags are decoded once when the class loads. A builder and a
     * reader must use the same constant for a value to round-trip.
     */
    private final static String LOG_TAG = StringDecoder.decode("", "");
    private final static String KEY_URL = StringDecoder.decode("", "");

    /**
     * Holds the bean from the most recent getIntent(NotificationBean, ...) call, not necessarily
     * the one whose notification was clicked; reportClick shows it again after a counted
     * notification-type click, and a later builder call replaces it.
     */
    public static NotificationBean mNotificationBean = null;
    /**
     * 常驻通知栏展示
     */
    public static OngoingNotificationBean mOngoingNotificationBean = null;

    /**
     * Extra keys written by the builders and read back in handleIntent, handleDeepLink and
     * reportClick; KEY_BEAN_ID and KEY_NOTIFICATION_ID also serve as property names in the tracked
     * event map.
     */
    private final static String KEY_BEAN_ID = StringDecoder.decode("", "");
    private final static String KEY_NOTIFICATION_ID = StringDecoder.decode("", "");
    private final static String KEY_DISPLAY_FLAGS = StringDecoder.decode("", "");
    private final static String KEY_NOTICE_TYPE = StringDecoder.decode("", "");
    private final static String KEY_SOURCE_TYPE = StringDecoder.decode("", "");
    private final static String KEY_EXTRA_DATA = StringDecoder.decode("", "");

    private final static String KEY_EXTRA_ID = StringDecoder.decode("", "");
    private final static String KEY_EXTRA_SUB_ID = StringDecoder.decode("", "");

    /**
     * Public so other classes can read or write the same extras; the from value steers which event
     * handleIntent tracks, and the run-step flag decides whether handleDeepLink appends the bean
     * id.
     */
    public final static String NOTIFICATION_KEY_NOTIFICATION_FROM = StringDecoder.decode("", "");
    public final static String NOTIFICATION_KEY_NOTIFICATION_IS_OPEN_SPLASH = StringDecoder.decode("", "");
    public final static String NOTIFICATION_KEY_RUN_STEP = StringDecoder.decode("", "");
    public final static String NOTIFICATION_KEY_PRIVATE_USER_PATH = StringDecoder.decode("", "");
    public final static String NOTIFICATION_KEY_PRIVATE_USER_PATH_DELAY_TIME = StringDecoder.decode("", "");


    /**
     * KEY_TYPE carries one of the tags below: getIntent(NotificationBean, ...) writes
     * TYPE_NOTIFICATION, the ongoing getIntent writes TYPE_ONGOING, getPushIntent writes TYPE_PUSH
     * and getOngoingIntent writes TYPE_UNKNOWN.
     */
    private final static String KEY_TYPE = StringDecoder.decode("", "");
    private final static String TYPE_NOTIFICATION = StringDecoder.decode("", "");
    private final static String TYPE_PUSH = StringDecoder.decode("", "");
    private final static String TYPE_ONGOING = StringDecoder.decode("", "");
    private final static String TYPE_UNKNOWN = StringDecoder.decode("", "");

    public static final String EXTRA_KEY_NOTIFICATION_BEAN_ID = StringDecoder.decode("", "");

    /**
     * Records the click as an analytics event and does not navigate. A missing string extra
     * becomes the text "null" through String.valueOf before it enters the property map. Any
     * exception is caught and logged, so handleDeepLink still goes on to the deep link.
     */
    private void handleIntent(Intent intent) {
        try {
            // Intents without this boolean set to true are not tracked at all; getOngoingIntent
            // and getPushIntent put a decoded boolean extra set to true.
            boolean isNotify = intent.getBooleanExtra(StringDecoder.decode("", ""), false);
            if (!isNotify) {
                return;
            }

            String deepUrl = intent.getStringExtra(KEY_URL);
            String type = intent.getStringExtra(KEY_TYPE);
            Uri uri = deepUrl != null ? Uri.parse(deepUrl) : null;
            int from = intent.getIntExtra(NOTIFICATION_KEY_NOTIFICATION_FROM, 0);
            boolean isOpenSplash = intent.getBooleanExtra(StringDecoder.decode("", ""), false);


            final String data = intent.getStringExtra(StringDecoder.decode("", ""));
            // Properties sent with whichever single event is chosen below; display flags are added
            // only on the path where the intent names no event of its own.
            Map<String, String> param = new HashMap<String, String>();
            param.put(KEY_BEAN_ID, String.valueOf(intent.getStringExtra(KEY_BEAN_ID)));
            String notificationId = intent.getStringExtra(KEY_NOTIFICATION_ID);
            param.put(KEY_NOTIFICATION_ID, String.valueOf(notificationId));

            // An empty or null payload is left out rather than stored.
            if (!TextUtils.isEmpty(data)) {
                param.put(KEY_EXTRA_DATA, data);
            }

            try {
                // deepUrl may be null here, and HashMap accepts a null value.
                param.put(StringDecoder.decode("", ""), deepUrl);
            } catch (Exception e) {
            }

            // When the intent names its own event, this path ends here. For from 1 it picks one of
            // two decoded event names and, on a match, also cancels the notification; for any
            // other from value the given name is tracked as it stands.
            String eventName = intent.getStringExtra(StringDecoder.decode("", ""));
            if (!TextUtils.isEmpty(eventName)) {
                if (from == 1) {
                    if (TextUtils.equals(eventName, StringDecoder.decode("", ""))) {
                        AnalyticsTracker.trackEventWithProps(StringDecoder.decode("", ""), param);
                        // 取消通知时的异常被忽略
                        try {
                            // notificationId is a String extra, so a null or non-numeric id makes
                            // parseInt throw; the empty catch swallows that, and the event has
                            // already been tracked.
                            NotificationUtils.getInstance().cancel(YoYoApplication.instance.getApplicationContext(), Integer.parseInt(notificationId));
                        } catch (Throwable ignored) {
                        }
                    } else {
                        AnalyticsTracker.trackEventWithProps(StringDecoder.decode("", ""), param);
                    }
                } else {
                    AnalyticsTracker.trackEventWithProps(eventName, param);
                }
                return;
            }

            // Only this path adds display flags, for example "5" for a bean with notice-board and
            // suspension display on.
            String displayFlags = intent.getStringExtra(KEY_DISPLAY_FLAGS);
            param.put(KEY_DISPLAY_FLAGS, String.valueOf(displayFlags));

            // With from 1, isOpenSplash picks between two events, and only the open-splash case
            // cancels the clicked notification. With from 2, one event is tracked and a fixed id
            // is cancelled only when isOpenSplash is set. Other values fall through to the type
            // check.
            if (from == 1) {
                param.put(StringDecoder.decode("", ""),
                        StringDecoder.decode("", ""));
                if (isOpenSplash) {
                    AnalyticsTracker.trackEventWithProps(StringDecoder.decode("", ""), param);

                    try {
                        NotificationUtils.getInstance().cancel(YoYoApplication.instance.getApplicationContext(), Integer.parseInt(notificationId));
                    } catch (Throwable ignored) {
                    }

                } else {
                    AnalyticsTracker.trackEventWithProps(StringDecoder.decode("", ""), param);
                }
                return;
            } else if (from == 2) {
                AnalyticsTracker.trackEventWithProps(StringDecoder.decode("", ""), param);

                if (isOpenSplash) {
                    try {
                        // Cancels a fixed notification id rather than the id carried in the
                        // extras.
                        NotificationUtils.getInstance().cancel(YoYoApplication.instance.getApplicationContext(), 9527);
                    } catch (Throwable ignored) {
                    }
                }
            } else {

                // Push intents carry no from extra, so they arrive here with from 0 and gain one
                // more property before their own event.
                if (TextUtils.equals(type, TYPE_PUSH)) {
                    param.put(StringDecoder.decode("", ""),
                            StringDecoder.decode("", ""));
                    AnalyticsTracker.trackEventWithProps(StringDecoder.decode("", ""), param);
                    return;
                }

                // Every remaining intent is tracked under one shared event, including ongoing and
                // notification types whose from is neither 1 nor 2.
                AnalyticsTracker.trackEventWithProps(StringDecoder.decode("", ""), param);
            }
        } catch (Exception e) {
            LogUtils.e(LOG_TAG, StringDecoder.decode("", "") + e);
        }
    }

    /**
     * Counts a tip through TipsFrequencyManager only when the intent carries an extra id above 0,
     * so pushes and the three-argument getOngoingIntent count nothing. The key uses notification
     * id, URL and source type, except for TYPE_UNKNOWN intents, whose key uses a decoded prefix
     * plus data and a null source type.
     */
    private void reportClick(Intent intent, String deepUrl, String notificationId, String sourceType, String type, String data) {
        int extraId = intent.getIntExtra(KEY_EXTRA_ID, 0);
        int extraSubId = intent.getIntExtra(KEY_EXTRA_SUB_ID, 0);

        if (!TextUtils.equals(type, TYPE_UNKNOWN)) {
            if (extraId > 0) {
                TipsFrequencyManager.shouldShowTips(extraId, extraSubId,
                        TipsFrequencyManager.buildKey(notificationId, deepUrl, sourceType), 1);
                // After counting, an ongoing click refreshes the persistent notification and a
                // notification click shows the stored bean again; each needs its static bean to
                // have been set by the matching builder.
                if (mOngoingNotificationBean != null && TextUtils.equals(type, TYPE_ONGOING)) {
                    NotificationUtils.getInstance().refresh();
                }

                if (mNotificationBean != null && TextUtils.equals(type, TYPE_NOTIFICATION)) {
                    NotificationUtils.getInstance().showNotice(mNotificationBean);
                }
            }
        } else {
            if(extraId > 0){
                TipsFrequencyManager.shouldShowTips(extraId, extraSubId,
                        TipsFrequencyManager.buildKey(StringDecoder.decode("", "") + data, deepUrl, null), 1);
            }
        }
    }

    /**
     * 处理通知点击并执行深度链接跳转
     */
    private void handleDeepLink() {
        // handleIntent runs before the URL is checked, so a click is tracked even when the link
        // cannot be resolved.
        final Intent intent = getIntent();
        if (intent != null) {
            handleIntent(intent);
            String deepUrl = intent.getStringExtra(KEY_URL);
            // A URL lacking a decoded marker gets three decoded pieces appended, and this changed
            // URL is what resolveAction and startAction receive.
            if (!TextUtils.isEmpty(deepUrl) && !deepUrl.contains(StringDecoder.decode("", ""))) {
                deepUrl = deepUrl + StringDecoder.decode("", "") +
                        StringDecoder.decode("", "") + StringDecoder.decode("", "");
            }
            int from = intent.getIntExtra(NOTIFICATION_KEY_NOTIFICATION_FROM, 0);
            LogUtils.e(LOG_TAG, from + "");
            // Only a URL that DeepLinkUtils reports as resolvable leads to frequency counting and
            // a launch; otherwise the activity just finishes.
            if (DeepLinkUtils.resolveAction(YoYoApplication.instance.getApplicationContext(), deepUrl)) {
                String notificationId = intent.getStringExtra(KEY_NOTIFICATION_ID);
                String sourceType = intent.getStringExtra(KEY_SOURCE_TYPE);
                String type = intent.getStringExtra(KEY_TYPE);
                // data here is the bean id extra, which getOngoingIntent fills with its extraId
                // argument.
                String data = intent.getStringExtra(KEY_BEAN_ID);


                boolean runStep = intent.getBooleanExtra(NOTIFICATION_KEY_RUN_STEP, false);
                // For run-step intents with a bean id, the id is appended after one of two decoded
                // separators. The separator is chosen by whether the URL already contains a
                // decoded marker.
                if (!TextUtils.isEmpty(deepUrl) && !TextUtils.isEmpty(data) && runStep) {
                    if (deepUrl.contains(StringDecoder.decode("", ""))) {
                        deepUrl = deepUrl + StringDecoder.decode("", "") + data;
                    } else {
                        deepUrl = deepUrl + StringDecoder.decode("", "") + data;
                    }
                }
                // reportClick receives the URL with the id already appended, so the frequency key
                // built from it includes the id.
                reportClick(intent, deepUrl, notificationId, sourceType, type, data);
                DeepLinkUtils.startAction(getApplicationContext(), deepUrl);
            }
        }
    }

    /**
     * 跳轉類型
     */
    public static Intent getIntent(Context context, int from, int bookId, int extraId, int extraSubId) {
        // Unlike the other builders, this one targets SplashActivity directly, so the click never
        // passes through handleDeepLink; book id and both extra ids go under decoded keys.
        Intent intent;
        {
            intent = new Intent(context, SplashActivity.class);
            intent.putExtra(StringDecoder.decode("", ""), bookId);
            intent.putExtra(StringDecoder.decode("", ""), extraId);
            intent.putExtra(StringDecoder.decode("", ""), extraSubId);

            //來源：from
            switch (from) {
                // Only from values 1 to 8 are copied, so any other value leaves the extra unset
                // and its reader gets its own default.
                case 1:
                    intent.putExtra(StringDecoder.decode("", ""), 1);
                    break;
                case 2:
                    intent.putExtra(StringDecoder.decode("", ""), 2);
                    break;
                case 3:
                    intent.putExtra(StringDecoder.decode("", ""), 3);
                    break;
                case 4:
                    intent.putExtra(StringDecoder.decode("", ""), 4);
                    break;
                case 5:
                    intent.putExtra(StringDecoder.decode("", ""), 5);
                    break;
                case 6:
                    intent.putExtra(StringDecoder.decode("", ""), 6);
                    break;
                case 7:
                    intent.putExtra(StringDecoder.decode("", ""), 7);
                    break;
                case 8:
                    intent.putExtra(StringDecoder.decode("", ""), 8);
                    break;
                default:
                    break;
            }
        }
        // On every call, a JSON object with one decoded pair is handed on with a decoded name. A
        // JSONException is rethrown unchecked and reaches the caller.
        JSONObject json = new JSONObject();

        try {
            json.put(StringDecoder.decode("", ""),StringDecoder.decode("", ""));
            cn.thinkingdata.analytics.i.a.a_4.f(StringDecoder.decode("", ""),json);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

        return intent;
    }

    /**
     * 常驻的跳转类型
     */
    public static Intent getOngoingIntent(String deepUrl, String data, int extraId) {
        // Delegates with issue and source ids of 0, which makes reportClick skip frequency
        // counting for these clicks.
        return getOngoingIntent(deepUrl, data, extraId, 0, 0);
    }

    /**
     * Tags the click TYPE_UNKNOWN and stores extraId as the bean id, while issueId and sourceId
     * become the extra ids that reportClick checks. The new-task flag lets the intent start the
     * activity from a context that is not an activity.
     */
    public static Intent getOngoingIntent(String deepUrl, String data, int extraId, int issueId, int sourceId) {
        Intent intent = new Intent(YoYoApplication.instance.getApplicationContext(), HandleNotificationClickActivity.class);
        intent.putExtra(KEY_URL, deepUrl);
        intent.putExtra(StringDecoder.decode("", ""), true);
        intent.putExtra(NOTIFICATION_KEY_NOTIFICATION_IS_OPEN_SPLASH, true);
        intent.putExtra(KEY_TYPE, TYPE_UNKNOWN);
        intent.putExtra(StringDecoder.decode("", ""), data);
        intent.putExtra(KEY_BEAN_ID, String.valueOf(extraId));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(KEY_EXTRA_ID, issueId);
        intent.putExtra(KEY_EXTRA_SUB_ID, sourceId);
        return intent;
    }

    /**
     * 普通推送点击事件
     */
    public static Intent getPushIntent(String deepUrl, int extraId) {
        // Sets no from value and no extra ids, so handleIntent tracks it through the push branch
        // and reportClick counts nothing.
        Intent intent = new Intent(YoYoApplication.instance.getApplicationContext(), HandleNotificationClickActivity.class);
        intent.putExtra(KEY_URL, deepUrl);
        intent.putExtra(StringDecoder.decode("", ""), true);
        intent.putExtra(NOTIFICATION_KEY_NOTIFICATION_IS_OPEN_SPLASH, true);
        intent.putExtra(KEY_TYPE, TYPE_PUSH);
        intent.putExtra(KEY_BEAN_ID, String.valueOf(extraId));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Nothing is prepared here, because all handling happens in onStart.
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Handling runs on every start and the activity finishes at once, so it is never left on
        // the back stack.
        handleDeepLink();
        finish();
    }

    public static Intent getIntent(NotificationBean notificationBean) {
        // The bean's own click URL becomes the deep link, with source and both extra ids set to 0.
        String deepUrl = notificationBean.getClickUrl();
        return getIntent(notificationBean, deepUrl);
    }

    public static Intent getIntent(NotificationBean notificationBean, String deepUrl) {
        return getIntent(notificationBean, deepUrl, 0, 0, 0);
    }

    /**
     * Display flags are packed as a bit sum of notice board 1, message center 2 and suspension 4,
     * so all three give 7 and none gives 0. The bean's from and open-splash values are copied so
     * handleIntent can choose the event.
     */
    public static Intent getIntent(NotificationBean notificationBean, String deepUrl, int situation, int extraId, int extraSubId) {
        Intent intent = new Intent(YoYoApplication.instance.getApplicationContext(), HandleNotificationClickActivity.class);
        intent.putExtra(KEY_URL, deepUrl);

        int flags = 0;
        if (notificationBean.isNoticeBoardDisplay()) {
            flags = flags + 1;
        }
        if (notificationBean.isMessageCenterDisplay()) {
            flags = flags + 2;
        }
        if (notificationBean.isOpenSuspension()) {
            flags = flags + 4;
        }
        intent.putExtra(KEY_DISPLAY_FLAGS, String.valueOf(flags));
        intent.putExtra(KEY_BEAN_ID, String.valueOf(notificationBean.getId()));
        intent.putExtra(KEY_NOTIFICATION_ID, String.valueOf(notificationBean.getNotificationId()));
        intent.putExtra(KEY_NOTICE_TYPE, String.valueOf(notificationBean.getNoticeType()));
        intent.putExtra(KEY_EXTRA_ID, extraId);
        intent.putExtra(KEY_EXTRA_SUB_ID, extraSubId);

        intent.putExtra(KEY_TYPE, TYPE_NOTIFICATION);
        intent.putExtra(KEY_SOURCE_TYPE, String.valueOf(situation));
        intent.putExtra(NOTIFICATION_KEY_NOTIFICATION_FROM, notificationBean.getFrom());
        intent.putExtra(NOTIFICATION_KEY_NOTIFICATION_IS_OPEN_SPLASH, notificationBean.isOpenSplash());

        // The private user path and its delay are attached only when ListUtils reports the list as
        // non-empty.
        if (!ListUtils.isEmpty(notificationBean.getPrivateUserPath())) {

            intent.putIntegerArrayListExtra(NOTIFICATION_KEY_PRIVATE_USER_PATH, notificationBean.getPrivateUserPath());
            intent.putExtra(NOTIFICATION_KEY_PRIVATE_USER_PATH_DELAY_TIME, notificationBean.getPrivateUserPathDelayTime());
        }
        mNotificationBean = notificationBean;
        return intent;
    }

    /**
     * Tags the click TYPE_ONGOING. Unlike the notification builder, it always sets open-splash to
     * true and carries the run-step flag that lets handleDeepLink append the bean id.
     */
    public static Intent getIntent(OngoingNotificationBean notificationBean, String deepUrl, int extraId, int extraSubId, boolean isRunStep, ArrayList<Integer> privateUserPath, int privateUserPathDelayTime) {
        Intent intent = new Intent(YoYoApplication.instance.getApplicationContext(), HandleNotificationClickActivity.class);
        intent.putExtra(KEY_URL, deepUrl);
        intent.putExtra(KEY_BEAN_ID, String.valueOf(notificationBean.getId()));
        intent.putExtra(KEY_NOTIFICATION_ID, String.valueOf(notificationBean.getNotificationId()));
        intent.putExtra(KEY_NOTICE_TYPE, String.valueOf(notificationBean.getNoticeType()));
        intent.putExtra(KEY_EXTRA_ID, extraId);
        intent.putExtra(KEY_EXTRA_SUB_ID, extraSubId);

        intent.putExtra(KEY_TYPE, TYPE_ONGOING);
        intent.putExtra(NOTIFICATION_KEY_NOTIFICATION_FROM, notificationBean.getFrom());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(NOTIFICATION_KEY_NOTIFICATION_IS_OPEN_SPLASH, true);
        intent.putExtra(NOTIFICATION_KEY_RUN_STEP, isRunStep);
        if (!ListUtils.isEmpty(privateUserPath)) {

            intent.putIntegerArrayListExtra(NOTIFICATION_KEY_PRIVATE_USER_PATH, privateUserPath);
            intent.putExtra(NOTIFICATION_KEY_PRIVATE_USER_PATH_DELAY_TIME, privateUserPathDelayTime);
        }
        // Kept so reportClick can refresh the ongoing notification after a counted click.
        mOngoingNotificationBean = notificationBean;
        return intent;
    }
}
