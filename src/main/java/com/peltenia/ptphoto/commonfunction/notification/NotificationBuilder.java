/*
 * Builds custom RemoteViews layouts for notifications and fills in their images asynchronously.
 * Each build method sets text, visibility and click PendingIntents synchronously and returns the
 * RemoteViews at once. It then passes a list of ImageSlot entries to bindImagesSequentially, which
 * loads them one at a time through loadBitmap and Glide and calls the ViewsCallback only after the
 * last slot is handled. A static retry counter is shared by every load, and a lazily cached static
 * flag decides whether the ongoing layout gets a custom background. Callers should post or refresh
 * the notification from onViewsReady to show the loaded images.
 */
package com.peltenia.ptphoto.commonfunction.notification;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.elvetor.yyplat.util.PlatformUtil;
import com.peltenia.ptphoto.StringDecoder;
import com.peltenia.ptphoto.app.YoYoApplication;
import com.peltenia.ptphoto.commonfunction.notification.bean.NoticeConfigBean;
import com.peltenia.ptphoto.commonfunction.notification.bean.NotificationBean;
import com.peltenia.ptphoto.commonfunction.notification.bean.OngoingNotificationBean;
import com.peltenia.ptphoto.commonfunction.notification.bean.StepOngoingNotification;

import java.util.ArrayList;
import java.util.List;

public class NotificationBuilder {
    private static final String TAG = "";
    // Remaining attempts for the image currently being loaded
    private static int retryCount = 3;
    /**
     * Null until isCustomBackgroundRequired first runs; after that it holds that method's answer
     * for the rest of the process.
     */
    private static Boolean customBackgroundSupported;

    /**
     * One image to load: the URL, the ImageView id inside the RemoteViews, and a drawable resource
     * used when the URL is empty or every retry fails; 0 means leave the view as it is.
     */
    public static class ImageSlot {
        public String url;
        public int viewId;
        public int placeholderRes;

        public ImageSlot(String url, int viewId, int placeholderRes) {
            this.url = url;
            this.viewId = viewId;
            this.placeholderRes = placeholderRes;
        }
    }

    /**
     * Receives the outcome of loadBitmap, either a decoded bitmap or a failure with an optional
     * error drawable.
     */
    public interface ImageLoadCallback {
        void onLoadFailed(@Nullable Drawable drawable);

        void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition);
    }

    /**
     * Invoked after every image slot has been processed, with the same RemoteViews instance the
     * build method already returned.
     */
    public interface ViewsCallback {
        void onViewsReady(RemoteViews remoteViews);
    }

    /**
     * Delegates to the withdrawal layout, so the result has no image slots and the callback fires
     * before this returns.
     */
    public static RemoteViews buildNotification(NotificationBean notificationBean, ViewsCallback viewsCallback) {
        return buildWithdrawalNotification(null, viewsCallback);
    }

    // Loads the slots' images one after another on the main thread, retrying a failed load
    // before falling back to its placeholder, and reports the views once every slot is done.
    public static void bindImagesSequentially(final int index, final RemoteViews remoteViews, final List<ImageSlot> slots, final ViewsCallback viewsCallback) {
        // The chain stops when index reaches the list size. With an empty list this runs
        // synchronously on the caller's thread, before the build method has returned.
        if (index == slots.size()) {
            viewsCallback.onViewsReady(remoteViews);
            return;
        }
        // Each slot's work is posted to the main looper, so every step starts on a fresh
        // main-thread call stack and Glide is always started from the main thread.
        new Handler(Looper.getMainLooper()).post(() -> {
            final String url = slots.get(index).url;
            final int viewId = slots.get(index).viewId;
            final int placeholderRes = slots.get(index).placeholderRes;
            // A null or empty URL skips loading. The placeholder, if any, is set and the chain
            // moves on without touching retryCount.
            if (TextUtils.isEmpty(url)) {
                LogUtils.e(TAG, StringDecoder.decode("", ""));
                if (placeholderRes != 0) {
                    remoteViews.setImageViewResource(viewId, placeholderRes);
                }
                bindImagesSequentially(index + 1, remoteViews, slots, viewsCallback);
                return;
            }
            loadBitmap(YoYoApplication.instance.getApplicationContext(), url, new ImageLoadCallback() {
                @Override
                public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                    // Resets the shared counter so the next slot starts with the full three
                    // retries.
                    NotificationBuilder.retryCount = 3;
                    remoteViews.setImageViewBitmap(viewId, bitmap);
                    NotificationBuilder.bindImagesSequentially(index + 1, remoteViews, slots, viewsCallback);
                }

                @Override
                public void onLoadFailed(@Nullable Drawable drawable) {
                    LogUtils.e(NotificationBuilder.TAG, StringDecoder.decode("", "") + url);
                    // With retryCount at 3, a slot is tried up to four times: the first load plus
                    // three retries that re-enter with the same index. Example: failures leave the
                    // count at 2, 1 and 0, and the fourth failure takes the else branch.
                    if (NotificationBuilder.retryCount != 0) {
                        NotificationBuilder.retryCount--;
                        NotificationBuilder.bindImagesSequentially(index, remoteViews, slots, viewsCallback);
                    } else {
                        // Gives up on this slot, restores the counter for the next one and falls
                        // back to the placeholder, so a URL that keeps failing cannot stall the
                        // callback.
                        NotificationBuilder.retryCount = 3;
                        if (placeholderRes != 0) {
                            remoteViews.setImageViewResource(viewId, placeholderRes);
                        }
                        NotificationBuilder.bindImagesSequentially(index + 1, remoteViews, slots, viewsCallback);
                    }
                }
            });
        });
    }

    /**
     * Builds the withdrawal layout with a fixed click target and no image slots, so viewsCallback
     * fires synchronously before this method returns.
     */
    public static RemoteViews buildWithdrawalNotification(NoticeConfigBean.OrdinaryNoticeConfigVOBean ordinaryNoticeConfigVOBean, ViewsCallback viewsCallback) {
        RemoteViews remoteViews = new RemoteViews(YoYoApplication.instance.getApplicationContext().getPackageName(), com.xzy.tqgjz.R.layout.custom_normal_notification_layout_type_withdrawl);
        Intent intent = HandleNotificationClickActivity.getIntent(YoYoApplication.instance.getApplicationContext(), 1, 2, 0, 1000);
        // The request code evaluates to 100 + 10010 = 10110. FLAG_UPDATE_CURRENT replaces the
        // extras of an existing PendingIntent that matches the intent and code.
        remoteViews.setOnClickPendingIntent(com.xzy.tqgjz.R.id.notification_layout, PendingIntent.getActivity(YoYoApplication.instance.getApplicationContext(), Math.round(100.0f) + 10010, intent, PendingIntent.FLAG_UPDATE_CURRENT));
        bindImagesSequentially(0, remoteViews, new ArrayList<>(), viewsCallback);
        return remoteViews;
    }

    /**
     * Builds the ongoing layout from the notification bean and one step. It sets an optional
     * background, a title and subtitle with keyword highlighting, a single button, up to two entry
     * buttons with optional badges, and a close button. Image slots are queued in the order icon,
     * entry1 picture, entry1 badge, entry2 picture, entry2 badge, and bound only after every
     * intent is attached.
     */
    public static RemoteViews buildOngoingNotification(OngoingNotificationBean ongoingNotificationBean, StepOngoingNotification step, ViewsCallback viewsCallback) {
        RemoteViews remoteViews = new RemoteViews(YoYoApplication.instance.getApplicationContext().getPackageName(), com.xzy.tqgjz.R.layout.custom_ongoing_notification_layout);
        // RemoteViews.setInt calls the method named by the decoded string on the root view,
        // passing the drawable resource id as its argument.
        if (isCustomBackgroundRequired()) {
            remoteViews.setInt(com.xzy.tqgjz.R.id.notification_layout, StringDecoder.decode("", ""), com.xzy.tqgjz.R.drawable.custom_notification_bg);
        }
        String clickUrl = step.getClickUrl();
        // Without a click URL on the step, the root layout gets no click handler.
        if (!TextUtils.isEmpty(clickUrl)) {
            Intent intent = HandleNotificationClickActivity.getIntent(ongoingNotificationBean, clickUrl, 0, 0, true, step.getPrivateUserPath(), step.getPrivateUserPathDelayTime());
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            intent.putExtra(StringDecoder.decode("", ""), true);
            // Request codes are notificationId * 1000 plus an offset per target: 121 and 122 for
            // the entries, 123 for delete, 124 for the single button and 141 for the root. This
            // keeps the targets' PendingIntents apart; for example, id 5 gives 5141 for the root
            // and 5121 for entry 1.
            remoteViews.setOnClickPendingIntent(com.xzy.tqgjz.R.id.notification_layout, PendingIntent.getActivity(YoYoApplication.instance.getApplicationContext(), (ongoingNotificationBean.getNotificationId() * 1000) + 141, intent, PendingIntent.FLAG_UPDATE_CURRENT));
        }
        String title = step.getTitle();
        // An empty title hides the view instead of showing the layout's default text.
        if (!TextUtils.isEmpty(title)) {
            remoteViews.setViewVisibility(com.kwad.sdk.R.id.title, View.VISIBLE);
            setKeywordText(title, step.getTitleKeyword(), step.getTitleKeyWorldColor(), remoteViews, com.kwad.sdk.R.id.title);
        } else {
            remoteViews.setViewVisibility(com.kwad.sdk.R.id.title, View.GONE);
        }
        String subtitle = step.getSubtitle();
        if (!TextUtils.isEmpty(subtitle)) {
            remoteViews.setViewVisibility(com.kwad.sdk.R.id.text, View.VISIBLE);
            setKeywordText(subtitle, step.getSubtitleKeyword(), step.getSubtitleKeywordColor(), remoteViews, com.kwad.sdk.R.id.text);
        } else {
            remoteViews.setViewVisibility(com.kwad.sdk.R.id.text, View.GONE);
        }
        List<ImageSlot> imageSlots = new ArrayList<>();
        // The icon slot is always queued first, even with an empty URL, so the blue mipmap is
        // shown when the step has no icon.
        imageSlots.add(new ImageSlot(step.getIcon(), com.xzy.tqgjz.R.id.iv_icon, com.xzy.tqgjz.R.mipmap.custom_ongoing_notification_blue));
        String singleButtonText = ongoingNotificationBean.getSingleButtonText();
        // The single button uses the bean-level click URL and the entry1 private-path values
        // rather than the step's, with tips disabled (0, 0).
        if (!TextUtils.isEmpty(singleButtonText)) {
            remoteViews.setTextViewText(com.xzy.tqgjz.R.id.tv_single, singleButtonText);
            remoteViews.setViewVisibility(com.xzy.tqgjz.R.id.tv_single, View.VISIBLE);
            String singleButtonUrl = ongoingNotificationBean.getClickUrl();
            int singleButtonRequestCode = (ongoingNotificationBean.getNotificationId() * 1000) + 124;
            Intent singleButtonIntent = HandleNotificationClickActivity.getIntent(ongoingNotificationBean, singleButtonUrl, 0, 0, false, ongoingNotificationBean.getEntry1PrivateUserPath(), ongoingNotificationBean.getEntry1PrivateUserPathDelayTime());
            singleButtonIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            singleButtonIntent.putExtra(StringDecoder.decode("", ""), true);
            singleButtonIntent.putExtra(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            remoteViews.setOnClickPendingIntent(com.xzy.tqgjz.R.id.tv_single, PendingIntent.getActivity(YoYoApplication.instance.getApplicationContext(), singleButtonRequestCode, singleButtonIntent, PendingIntent.FLAG_UPDATE_CURRENT));
        } else {
            remoteViews.setViewVisibility(com.xzy.tqgjz.R.id.tv_single, View.GONE);
        }
        // Entry 1 appears only when it has a picture URL. Otherwise its whole click area is hidden
        // and its badge is never evaluated.
        if (!TextUtils.isEmpty(ongoingNotificationBean.getEntry1PicInfo())) {
            imageSlots.add(new ImageSlot(ongoingNotificationBean.getEntry1PicInfo(), com.xzy.tqgjz.R.id.iv_click_btn1, 0));
            String entry1PicName = ongoingNotificationBean.getEntry1PicName();
            if (!TextUtils.isEmpty(entry1PicName)) {
                remoteViews.setTextViewText(com.xzy.tqgjz.R.id.tv_btn1, entry1PicName);
            }
            String entry1LandingUrl = ongoingNotificationBean.getEntry1LandingUrl();
            // With tips off, display times and interval are both 0. Those zeros go to the
            // frequency check and also into the click intent.
            int entry1DisplayTimes = ongoingNotificationBean.isEntry1ShowTips() ? ongoingNotificationBean.getEntry1DisplayTimes() : 0;
            int entry1CircleTimeInterval = ongoingNotificationBean.isEntry1ShowTips() ? ongoingNotificationBean.getEntry1CircleTimeInterval() : 0;
            int entry1RequestCode = (ongoingNotificationBean.getNotificationId() * 1000) + 121;
            String entry1TipsKey = TipsFrequencyManager.buildKey(String.valueOf(ongoingNotificationBean.getNotificationId()), entry1LandingUrl, null);
            // The badge needs a non-empty icon URL and a positive answer from TipsFrequencyManager
            // for the key built from the notification id and landing URL. Because of the
            // short-circuit &&, the frequency check runs only when an icon URL exists.
            if (!TextUtils.isEmpty(ongoingNotificationBean.getEntry1IconInfo()) && TipsFrequencyManager.shouldShowTips(entry1DisplayTimes, entry1CircleTimeInterval, entry1TipsKey, 0)) {
                imageSlots.add(new ImageSlot(ongoingNotificationBean.getEntry1IconInfo(), com.xzy.tqgjz.R.id.iv_btn1_flag, 0));
                remoteViews.setViewVisibility(com.xzy.tqgjz.R.id.iv_btn1_flag, View.VISIBLE);
            } else {
                remoteViews.setViewVisibility(com.xzy.tqgjz.R.id.iv_btn1_flag, View.GONE);
            }
            Intent entry1Intent = HandleNotificationClickActivity.getIntent(ongoingNotificationBean, entry1LandingUrl, entry1DisplayTimes, entry1CircleTimeInterval, false, ongoingNotificationBean.getEntry1PrivateUserPath(), ongoingNotificationBean.getEntry1PrivateUserPathDelayTime());
            entry1Intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            entry1Intent.putExtra(StringDecoder.decode("", ""), true);
            entry1Intent.putExtra(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            remoteViews.setOnClickPendingIntent(com.xzy.tqgjz.R.id.click_layout_1, PendingIntent.getActivity(YoYoApplication.instance.getApplicationContext(), entry1RequestCode, entry1Intent, PendingIntent.FLAG_UPDATE_CURRENT));
        } else {
            remoteViews.setViewVisibility(com.xzy.tqgjz.R.id.click_layout_1, View.GONE);
        }
        // Mirrors entry 1, using the entry2 fields, request offset 122 and click_layout_2.
        if (!TextUtils.isEmpty(ongoingNotificationBean.getEntry2PicInfo())) {
            imageSlots.add(new ImageSlot(ongoingNotificationBean.getEntry2PicInfo(), com.xzy.tqgjz.R.id.iv_click_btn2, 0));
            String entry2PicName = ongoingNotificationBean.getEntry2PicName();
            if (!TextUtils.isEmpty(entry2PicName)) {
                remoteViews.setTextViewText(com.xzy.tqgjz.R.id.tv_btn2, entry2PicName);
            }
            String entry2LandingUrl = ongoingNotificationBean.getEntry2LandingUrl();
            int entry2DisplayTimes = ongoingNotificationBean.isEntry2ShowTips() ? ongoingNotificationBean.getEntry2DisplayTimes() : 0;
            int entry2CircleTimeInterval = ongoingNotificationBean.isEntry2ShowTips() ? ongoingNotificationBean.getEntry2CircleTimeInterval() : 0;
            int entry2RequestCode = (ongoingNotificationBean.getNotificationId() * 1000) + 122;
            String entry2TipsKey = TipsFrequencyManager.buildKey(String.valueOf(ongoingNotificationBean.getNotificationId()), entry2LandingUrl, null);
            if (!TextUtils.isEmpty(ongoingNotificationBean.getEntry2IconInfo()) && TipsFrequencyManager.shouldShowTips(entry2DisplayTimes, entry2CircleTimeInterval, entry2TipsKey, 0)) {
                remoteViews.setViewVisibility(com.xzy.tqgjz.R.id.iv_btn2_flag, View.VISIBLE);
                imageSlots.add(new ImageSlot(ongoingNotificationBean.getEntry2IconInfo(), com.xzy.tqgjz.R.id.iv_btn2_flag, 0));
            } else {
                remoteViews.setViewVisibility(com.xzy.tqgjz.R.id.iv_btn2_flag, View.GONE);
            }
            Intent entry2Intent = HandleNotificationClickActivity.getIntent(ongoingNotificationBean, entry2LandingUrl, entry2DisplayTimes, entry2CircleTimeInterval, false, ongoingNotificationBean.getEntry2PrivateUserPath(), ongoingNotificationBean.getEntry2PrivateUserPathDelayTime());
            entry2Intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            entry2Intent.putExtra(StringDecoder.decode("", ""), true);
            entry2Intent.putExtra(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            remoteViews.setOnClickPendingIntent(com.xzy.tqgjz.R.id.click_layout_2, PendingIntent.getActivity(YoYoApplication.instance.getApplicationContext(), entry2RequestCode, entry2Intent, PendingIntent.FLAG_UPDATE_CURRENT));
        } else {
            remoteViews.setViewVisibility(com.xzy.tqgjz.R.id.click_layout_2, View.GONE);
        }
        // Visibility follows isCloseEntry, but the delete broadcast is attached either way.
        remoteViews.setViewVisibility(com.xzy.tqgjz.R.id.iv_delete, ongoingNotificationBean.isCloseEntry() ? View.VISIBLE : View.GONE);
        Intent deleteIntent = new Intent(YoYoApplication.instance.getApplicationContext(), MyReceiver.class);
        deleteIntent.setAction(StringDecoder.decode("", ""));
        deleteIntent.putExtra(StringDecoder.decode("", ""), ongoingNotificationBean.getNotificationId());
        deleteIntent.putExtra(StringDecoder.decode("", ""), ongoingNotificationBean.getFrom());
        // The broadcast goes to MyReceiver with the notification id and source as extras.
        // FLAG_ONE_SHOT allows this PendingIntent to be sent only once.
        remoteViews.setOnClickPendingIntent(com.xzy.tqgjz.R.id.iv_delete, PendingIntent.getBroadcast(YoYoApplication.instance.getApplicationContext(), (ongoingNotificationBean.getNotificationId() * 1000) + 123, deleteIntent, PendingIntent.FLAG_ONE_SHOT));
        // Binding starts only after every view and intent is configured, so onViewsReady receives
        // a fully populated layout.
        bindImagesSequentially(0, remoteViews, imageSlots, viewsCallback);
        return remoteViews;
    }

    // Checked once on API 24 against a system property, then cached
    public static boolean isCustomBackgroundRequired() {
        Boolean cached = customBackgroundSupported;
        if (cached != null) {
            return cached;
        }
        boolean required = false;
        // Only API level 24 reads the system property; every other level caches false without
        // reading it.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
            String property = PlatformUtil.getSystemProperty(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            // A null property counts as not required.
            if (property != null && property.startsWith(StringDecoder.decode("", ""))) {
                required = true;
            }
            customBackgroundSupported = required;
            return required;
        }
        customBackgroundSupported = false;
        return false;
    }

    /**
     * Requests a bitmap through Glide into a SimpleTarget and forwards the result. A null callback
     * is tolerated, and any exception while setting up the request is reported as a failure with a
     * null drawable.
     */
    public static void loadBitmap(Context context, String url, final ImageLoadCallback imageLoadCallback) {
        try {
            RequestBuilder<Bitmap> requestBuilder = Glide.with(context).asBitmap();
            requestBuilder.load(url);
            requestBuilder.into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                    if (imageLoadCallback != null) {
                        imageLoadCallback.onResourceReady(bitmap, transition);
                    }
                }

                @Override
                public void onLoadFailed(@Nullable Drawable drawable) {
                    super.onLoadFailed(drawable);
                    if (imageLoadCallback != null) {
                        imageLoadCallback.onLoadFailed(drawable);
                    }
                }
            });
        } catch (Exception e) {
            if (imageLoadCallback != null) {
                imageLoadCallback.onLoadFailed(null);
            }
        }
    }

    /**
     * Sets plain text when there is no keyword; otherwise it sets the text returned by
     * highlightKeyword for the keyword and parsed color.
     */
    private static void setKeywordText(CharSequence text, String keyword, String keywordColor, RemoteViews remoteViews, int viewId) {
        if (!TextUtils.isEmpty(keyword)) {
            // Fallback ARGB value, kept when keywordColor is null or cannot be parsed;
            // Color.parseColor throws in those cases and the catch only logs.
            int color = -1029580;
            try {
                color = Color.parseColor(keywordColor);
            } catch (Exception e) {
                LogUtils.e(TAG, StringDecoder.decode("", "") + e);
            }
            remoteViews.setTextViewText(viewId, NotificationUtils.getInstance().highlightKeyword(text, keyword, color));
            return;
        }
        remoteViews.setTextViewText(viewId, text);
    }
}
