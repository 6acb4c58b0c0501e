/*
 * Builds the RemoteViews for a home-screen widget from a config bean, choosing one of six layouts
 * by its bar style value. Each builder fills text views, with optional text colour and keyword
 * highlighting after swapping a decoded marker for a per-entry number. It attaches click
 * PendingIntents that open HandleNotificationClickActivity and queues image requests. The views
 * are returned at once, but images are applied later by loadImagesInOrder, which loads them one at
 * a time on the main looper and calls ViewsCallback after the last one. Callers should publish the
 * views from that callback, and set sourceType before building, because every click intent carries
 * it.
 */
package com.peltenia.ptphoto.commonfunction.desktopWidget;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.request.target.SimpleTarget;
import com.xzy.tqgjz.R;
import com.peltenia.ptphoto.StringDecoder;
import com.peltenia.ptphoto.app.YoYoApplication;
import com.peltenia.ptphoto.commonfunction.desktopWidget.bean.DeskWidgetConfigBean;
import com.peltenia.ptphoto.commonfunction.notification.HandleNotificationClickActivity;
import com.peltenia.ptphoto.commonfunction.notification.NotificationUtils;

import java.util.ArrayList;
import java.util.List;

public class DeskWidgetBuilder {

    /**
     * Passed as the source argument to every HandleNotificationClickActivity.getIntent call below.
     * Because it is static, the value in place at the moment a builder runs is the one its click
     * intents carry, so set it before calling buildViewsByStyle.
     */
    public static int sourceType;
    /**
     * Retries left for the image being loaded in loadImagesInOrder. It is reset to 3 after a
     * success and after giving up on an image. Being static, it is one counter across every load
     * chain that runs at the same time.
     */
    private static int retryCount = 3;
    private static final String TAG = "";

    // 回调函数，用于在 RemoteViews 准备好后返回结果
    public interface ViewsCallback {
        void onViewsReady(RemoteViews views);
    }

    /**
     * Styles 1 to 6 go to their own builders, and any other value, 0 included, falls back to style
     * two. Precondition: the relation list must be non-null; styles 2 to 6 also need at least one
     * entry, since they read get(0) without a size check.
     */
    public static RemoteViews buildViewsByStyle(DeskWidgetConfigBean.OrdinaryNoticeConfigVOBean ordinaryNoticeConfigVOBean, ViewsCallback callback) {
        switch (ordinaryNoticeConfigVOBean.getNotificationBarStyle()) {
            case 1:
                return buildTypeOne(ordinaryNoticeConfigVOBean, callback);
            case 2:
                return buildTypeTwo(ordinaryNoticeConfigVOBean, callback);
            case 3:
                return buildTypeThree(ordinaryNoticeConfigVOBean, callback);
            case 4:
                return buildTypeFour(ordinaryNoticeConfigVOBean, callback);
            case 5:
                return buildTypeFive(ordinaryNoticeConfigVOBean, callback);
            case 6:
                return buildTypeSix(ordinaryNoticeConfigVOBean, callback);
            default:
                return buildTypeTwo(ordinaryNoticeConfigVOBean, callback);
        }
    }

    /**
     * Uses only the first relation entry: its first and second text lines go to title_one and
     * title_two, and the outer background image, if set, is queued for bg_img. The click intent
     * carries style code 5 and is attached only when the first line has text.
     */
    public static RemoteViews buildTypeFive(DeskWidgetConfigBean.OrdinaryNoticeConfigVOBean ordinaryNoticeConfigVOBean, ViewsCallback callback) {
        RemoteViews views = new RemoteViews(YoYoApplication.instance.getApplicationContext().getPackageName(), R.layout.custom_desk_widget_layout_type_five);

        List<DeskWidgetConfigBean.OrdinaryNoticeConfigVOBean.OrdinaryNoticeConfigRelationVOListBean> ordinaryNoticeConfigRelationVOListBeanList = ordinaryNoticeConfigVOBean.getDesktopPendantConfigRelationVOList();

        String title_one = ordinaryNoticeConfigRelationVOListBeanList.get(0).getTextContent1();
        if (!TextUtils.isEmpty(title_one)) {
            views.setViewVisibility(R.id.title_one, View.VISIBLE);
            // Color.parseColor throws IllegalArgumentException on a malformed colour string, and
            // nothing here catches it, so a bad TextColor1 aborts the whole build.
            if (!TextUtils.isEmpty(ordinaryNoticeConfigRelationVOListBeanList
                    .get(0).getTextColor1())) {
                // 文案文字颜色
                int color =
                        Color.parseColor(ordinaryNoticeConfigRelationVOListBeanList
                                .get(0).getTextColor1());
                views.setTextColor(R.id.title_one, color);
            }

            // Precondition: KeyWord1 must be non-null whenever TextContent1 is set, because
            // contains is called on it directly. An empty keyword is allowed and simply skips
            // highlighting in setHighlightedText.
            String keyWord = ordinaryNoticeConfigRelationVOListBeanList.get(0).getKeyWord1();

            // The marker is replaced only when the keyword holds it, and then in both keyword and
            // text, so the highlighted substring still matches the final text. Example with marker
            // M and number 12: keyword "M items" and text "Save M items" become "12 items" and
            // "Save 12 items". If only the text held the marker, it would be shown unreplaced.
            if (keyWord.contains(StringDecoder.decode("", ""))) {
                keyWord = keyWord.replace(StringDecoder.decode("", ""), ordinaryNoticeConfigRelationVOListBeanList.get(0).getxDefinitionNumBer1());
                title_one = title_one.replace(StringDecoder.decode("", ""), ordinaryNoticeConfigRelationVOListBeanList.get(0).getxDefinitionNumBer1());
            }
            // Always sets the text, highlighted or plain, so the view never keeps layout
            // placeholder text once this branch runs.
            setHighlightedText(title_one, keyWord, ordinaryNoticeConfigRelationVOListBeanList.get(0).getKeyWordColor1(), views, R.id.title_one);

            // The integer argument is this layout's style code; the relation id and jump scene
            // come from the first entry.
            Intent jumpc = HandleNotificationClickActivity.getIntent(YoYoApplication.instance.getApplicationContext(), ordinaryNoticeConfigRelationVOListBeanList
                            .get(0).getJumpScene(), 5, sourceType,
                    ordinaryNoticeConfigRelationVOListBeanList
                            .get(0).getId());
            // The request code is Math.round(100) + 10010 = 10110. With FLAG_UPDATE_CURRENT,
            // building again with a matching intent updates the extras of the existing
            // PendingIntent rather than creating a second one.
            views.setOnClickPendingIntent(R.id.notification_layout, PendingIntent.getActivity(YoYoApplication.instance.getApplicationContext(), Math.round(100) + 10010, jumpc, PendingIntent.FLAG_UPDATE_CURRENT));

        } else {
            // With no first line, no click intent is attached to notification_layout at all in
            // this layout.
            views.setViewVisibility(R.id.title_one, View.GONE);
        }


        // Same steps as the first line, using the "2" fields; this line gets no click intent of
        // its own.
        String title_two = ordinaryNoticeConfigRelationVOListBeanList.get(0).getTextContent2();
        if (!TextUtils.isEmpty(title_two)) {
            views.setViewVisibility(com.kwad.sdk.R.id.text, View.VISIBLE);

            if (!TextUtils.isEmpty(ordinaryNoticeConfigRelationVOListBeanList
                    .get(0).getTextColor2())) {
                // 文案文字颜色
                int color =
                        Color.parseColor(ordinaryNoticeConfigRelationVOListBeanList
                                .get(0).getTextColor2());
                // The colour is applied to title_two before its text is set; setTextColor and
                // setTextViewText are independent actions, so the order between them does not
                // matter.
                views.setTextColor(R.id.title_two, color);
            }

            String keyWord = ordinaryNoticeConfigRelationVOListBeanList.get(0).getKeyWord2();

            if (keyWord.contains(StringDecoder.decode("", ""))) {
                keyWord = keyWord.replace(StringDecoder.decode("", ""), ordinaryNoticeConfigRelationVOListBeanList.get(0).getxDefinitionNumBer2());
                title_two = title_two.replace(StringDecoder.decode("", ""), ordinaryNoticeConfigRelationVOListBeanList.get(0).getxDefinitionNumBer2());
            }

            // Highlight colour comes from KeyWordColor2; an unparseable value falls back to the
            // default inside setHighlightedText.
            setHighlightedText(title_two, keyWord, ordinaryNoticeConfigRelationVOListBeanList.get(0).getKeyWordColor2(), views, R.id.title_two);

        } else {
            views.setViewVisibility(R.id.title_two, View.GONE);
        }


        // At most one image is queued here, and empty URLs are never added, so an unset background
        // leaves the list empty.
        List<ImageRequest> imageRequests = new ArrayList<>();

        if (!TextUtils.isEmpty(ordinaryNoticeConfigVOBean.getOuterBackgroundImage())) {
            imageRequests.add(new ImageRequest(ordinaryNoticeConfigVOBean.getOuterBackgroundImage(), R.id.bg_img, R.mipmap.ic_launcher));
        }


        // Starts the chain at index 0. For an empty list the callback fires right here, on this
        // thread, before the return below.
        loadImagesInOrder(0, views, imageRequests, callback);

        // The returned views may still lack bitmaps; only the instance delivered to the callback
        // is complete.
        return views;
    }

    /**
     * Like buildTypeFive but with only the first text line; the click intent carries style code 4
     * and the same request code 10110.
     */
    public static RemoteViews buildTypeFour(DeskWidgetConfigBean.OrdinaryNoticeConfigVOBean ordinaryNoticeConfigVOBean, ViewsCallback callback) {
        RemoteViews views = new RemoteViews(YoYoApplication.instance.getApplicationContext().getPackageName(), R.layout.custom_desk_widget_layout_type_four);

        List<DeskWidgetConfigBean.OrdinaryNoticeConfigVOBean.OrdinaryNoticeConfigRelationVOListBean> ordinaryNoticeConfigRelationVOListBeanList = ordinaryNoticeConfigVOBean.getDesktopPendantConfigRelationVOList();

        String title_one = ordinaryNoticeConfigRelationVOListBeanList.get(0).getTextContent1();
        if (!TextUtils.isEmpty(title_one)) {
            views.setViewVisibility(R.id.title_one, View.VISIBLE);
            if (!TextUtils.isEmpty(ordinaryNoticeConfigRelationVOListBeanList
                    .get(0).getTextColor1())) {
                // 文案文字颜色
                int color =
                        Color.parseColor(ordinaryNoticeConfigRelationVOListBeanList
                                .get(0).getTextColor1());
                views.setTextColor(R.id.title_one, color);
            }

            String keyWord = ordinaryNoticeConfigRelationVOListBeanList.get(0).getKeyWord1();

            if (keyWord.contains(StringDecoder.decode("", ""))) {
                keyWord = keyWord.replace(StringDecoder.decode("", ""), ordinaryNoticeConfigRelationVOListBeanList.get(0).getxDefinitionNumBer1());
                title_one = title_one.replace(StringDecoder.decode("", ""), ordinaryNoticeConfigRelationVOListBeanList.get(0).getxDefinitionNumBer1());
            }
            setHighlightedText(title_one, keyWord, ordinaryNoticeConfigRelationVOListBeanList.get(0).getKeyWordColor1(), views, R.id.title_one);

            Intent jumpc = HandleNotificationClickActivity.getIntent(YoYoApplication.instance.getApplicationContext(), ordinaryNoticeConfigRelationVOListBeanList
                            .get(0).getJumpScene(), 4, sourceType,
                    ordinaryNoticeConfigRelationVOListBeanList
                            .get(0).getId());
            views.setOnClickPendingIntent(R.id.notification_layout, PendingIntent.getActivity(YoYoApplication.instance.getApplicationContext(), Math.round(100) + 10010, jumpc, PendingIntent.FLAG_UPDATE_CURRENT));

        } else {
            views.setViewVisibility(R.id.title_one, View.GONE);
        }


        List<ImageRequest> imageRequests = new ArrayList<>();

        if (!TextUtils.isEmpty(ordinaryNoticeConfigVOBean.getOuterBackgroundImage())) {
            imageRequests.add(new ImageRequest(ordinaryNoticeConfigVOBean.getOuterBackgroundImage(), R.id.bg_img, R.mipmap.ic_launcher));
        }


        loadImagesInOrder(0, views, imageRequests, callback);

        return views;
    }

    /**
     * Single text line into text_content with style code 3. Unlike the other layouts, the
     * background comes from the first entry's entrance background image and goes into image_bg,
     * not from the outer background.
     */
    public static RemoteViews buildTypeSix(DeskWidgetConfigBean.OrdinaryNoticeConfigVOBean ordinaryNoticeConfigVOBean, ViewsCallback callback) {
        RemoteViews views = new RemoteViews(YoYoApplication.instance.getApplicationContext().getPackageName(), R.layout.custom_desk_widget_layout_type_six);

        List<DeskWidgetConfigBean.OrdinaryNoticeConfigVOBean.OrdinaryNoticeConfigRelationVOListBean> ordinaryNoticeConfigRelationVOListBeanList = ordinaryNoticeConfigVOBean.getDesktopPendantConfigRelationVOList();

        String textContent = ordinaryNoticeConfigRelationVOListBeanList.get(0).getTextContent1();
        if (!TextUtils.isEmpty(textContent)) {
            views.setViewVisibility(R.id.text_content, View.VISIBLE);
            if (!TextUtils.isEmpty(ordinaryNoticeConfigRelationVOListBeanList
                    .get(0).getTextColor1())) {
                // 文案文字颜色
                int color =
                        Color.parseColor(ordinaryNoticeConfigRelationVOListBeanList
                                .get(0).getTextColor1());
                views.setTextColor(R.id.text_content, color);
            }


            String keyWord = ordinaryNoticeConfigRelationVOListBeanList.get(0).getKeyWord1();

            // Same marker substitution as in the other builders, with xDefinitionNumBer1 as the
            // replacement.
            if (keyWord.contains(StringDecoder.decode("", ""))) {
                keyWord = keyWord.replace(StringDecoder.decode("", ""), ordinaryNoticeConfigRelationVOListBeanList.get(0).getxDefinitionNumBer1());
                textContent = textContent.replace(StringDecoder.decode("", ""), ordinaryNoticeConfigRelationVOListBeanList.get(0).getxDefinitionNumBer1());
            }
            setHighlightedText(textContent, keyWord, ordinaryNoticeConfigRelationVOListBeanList.get(0).getKeyWordColor1(), views, R.id.text_content);


            Intent jumpc = HandleNotificationClickActivity.getIntent(YoYoApplication.instance.getApplicationContext(), ordinaryNoticeConfigRelationVOListBeanList
                            .get(0).getJumpScene(), 3, sourceType,
                    ordinaryNoticeConfigRelationVOListBeanList
                            .get(0).getId());
            views.setOnClickPendingIntent(R.id.notification_layout, PendingIntent.getActivity(YoYoApplication.instance.getApplicationContext(), Math.round(100) + 10010, jumpc, PendingIntent.FLAG_UPDATE_CURRENT));

        } else {
            views.setViewVisibility(R.id.text_content, View.GONE);
        }

        List<ImageRequest> imageRequests = new ArrayList<>();

        // Reads the entrance image from entry 0, so this layout needs a non-empty relation list
        // even when its text is empty.
        if (!TextUtils.isEmpty(ordinaryNoticeConfigRelationVOListBeanList.get(0).getEntranceBackgroundImage())) {
            imageRequests.add(new ImageRequest(ordinaryNoticeConfigRelationVOListBeanList.get(0).getEntranceBackgroundImage(), R.id.image_bg, R.mipmap.ic_launcher));
        }


        loadImagesInOrder(0, views, imageRequests, callback);

        return views;
    }

    /**
     * Single text line into title_one with style code 3, plus the outer background image for
     * bg_img.
     */
    public static RemoteViews buildTypeThree(DeskWidgetConfigBean.OrdinaryNoticeConfigVOBean ordinaryNoticeConfigVOBean, ViewsCallback callback) {
        RemoteViews views = new RemoteViews(YoYoApplication.instance.getApplicationContext().getPackageName(), R.layout.custom_desk_widget_layout_type_three);

        List<DeskWidgetConfigBean.OrdinaryNoticeConfigVOBean.OrdinaryNoticeConfigRelationVOListBean> ordinaryNoticeConfigRelationVOListBeanList = ordinaryNoticeConfigVOBean.getDesktopPendantConfigRelationVOList();

        String title_one = ordinaryNoticeConfigRelationVOListBeanList.get(0).getTextContent1();
        if (!TextUtils.isEmpty(title_one)) {
            views.setViewVisibility(R.id.title_one, View.VISIBLE);
            if (!TextUtils.isEmpty(ordinaryNoticeConfigRelationVOListBeanList
                    .get(0).getTextColor1())) {
                // 文案文字颜色
                int color =
                        Color.parseColor(ordinaryNoticeConfigRelationVOListBeanList
                                .get(0).getTextColor1());
                views.setTextColor(R.id.title_one, color);
            }


            String keyWord = ordinaryNoticeConfigRelationVOListBeanList.get(0).getKeyWord1();

            if (keyWord.contains(StringDecoder.decode("", ""))) {
                keyWord = keyWord.replace(StringDecoder.decode("", ""), ordinaryNoticeConfigRelationVOListBeanList.get(0).getxDefinitionNumBer1());
                title_one = title_one.replace(StringDecoder.decode("", ""), ordinaryNoticeConfigRelationVOListBeanList.get(0).getxDefinitionNumBer1());
            }
            setHighlightedText(title_one, keyWord, ordinaryNoticeConfigRelationVOListBeanList.get(0).getKeyWordColor1(), views, R.id.title_one);


            Intent jumpc = HandleNotificationClickActivity.getIntent(YoYoApplication.instance.getApplicationContext(), ordinaryNoticeConfigRelationVOListBeanList
                            .get(0).getJumpScene(), 3, sourceType,
                    ordinaryNoticeConfigRelationVOListBeanList
                            .get(0).getId());
            views.setOnClickPendingIntent(R.id.notification_layout, PendingIntent.getActivity(YoYoApplication.instance.getApplicationContext(), Math.round(100) + 10010, jumpc, PendingIntent.FLAG_UPDATE_CURRENT));

        } else {
            views.setViewVisibility(R.id.title_one, View.GONE);
        }


        List<ImageRequest> imageRequests = new ArrayList<>();

        if (!TextUtils.isEmpty(ordinaryNoticeConfigVOBean.getOuterBackgroundImage())) {
            imageRequests.add(new ImageRequest(ordinaryNoticeConfigVOBean.getOuterBackgroundImage(), R.id.bg_img, R.mipmap.ic_launcher));
        }


        loadImagesInOrder(0, views, imageRequests, callback);

        return views;
    }

    /**
     * Two text lines like buildTypeFive, with style code 2. This is also the layout used for any
     * unrecognised bar style.
     */
    public static RemoteViews buildTypeTwo(DeskWidgetConfigBean.OrdinaryNoticeConfigVOBean ordinaryNoticeConfigVOBean, ViewsCallback callback) {
        RemoteViews views = new RemoteViews(YoYoApplication.instance.getApplicationContext().getPackageName(), R.layout.custom_desk_widget_layout_type_two);

        List<DeskWidgetConfigBean.OrdinaryNoticeConfigVOBean.OrdinaryNoticeConfigRelationVOListBean> ordinaryNoticeConfigRelationVOListBeanList = ordinaryNoticeConfigVOBean.getDesktopPendantConfigRelationVOList();

        String title_one = ordinaryNoticeConfigRelationVOListBeanList.get(0).getTextContent1();
        if (!TextUtils.isEmpty(title_one)) {
            views.setViewVisibility(R.id.title_one, View.VISIBLE);
            if (!TextUtils.isEmpty(ordinaryNoticeConfigRelationVOListBeanList
                    .get(0).getTextColor1())) {
                // 文案文字颜色
                int color =
                        Color.parseColor(ordinaryNoticeConfigRelationVOListBeanList
                                .get(0).getTextColor1());
                views.setTextColor(R.id.title_one, color);
            }

            // Precondition as in the other builders: KeyWord1 is dereferenced without a null
            // check.
            String keyWord = ordinaryNoticeConfigRelationVOListBeanList.get(0).getKeyWord1();

            if (keyWord.contains(StringDecoder.decode("", ""))) {
                keyWord = keyWord.replace(StringDecoder.decode("", ""), ordinaryNoticeConfigRelationVOListBeanList.get(0).getxDefinitionNumBer1());
                title_one = title_one.replace(StringDecoder.decode("", ""), ordinaryNoticeConfigRelationVOListBeanList.get(0).getxDefinitionNumBer1());
            }
            setHighlightedText(title_one, keyWord, ordinaryNoticeConfigRelationVOListBeanList.get(0).getKeyWordColor1(), views, R.id.title_one);

            Intent jumpc = HandleNotificationClickActivity.getIntent(YoYoApplication.instance.getApplicationContext(), ordinaryNoticeConfigRelationVOListBeanList
                            .get(0).getJumpScene(), 2, sourceType,
                    ordinaryNoticeConfigRelationVOListBeanList
                            .get(0).getId());
            views.setOnClickPendingIntent(R.id.notification_layout, PendingIntent.getActivity(YoYoApplication.instance.getApplicationContext(), Math.round(100) + 10010, jumpc, PendingIntent.FLAG_UPDATE_CURRENT));

        } else {
            views.setViewVisibility(R.id.title_one, View.GONE);
        }


        // Second line follows the same path as the first but with the "2" text, colour, keyword
        // and number fields, and no click intent.
        String title_two = ordinaryNoticeConfigRelationVOListBeanList.get(0).getTextContent2();
        if (!TextUtils.isEmpty(title_two)) {
            views.setViewVisibility(com.kwad.sdk.R.id.text, View.VISIBLE);

            if (!TextUtils.isEmpty(ordinaryNoticeConfigRelationVOListBeanList
                    .get(0).getTextColor2())) {
                // 文案文字颜色
                int color =
                        Color.parseColor(ordinaryNoticeConfigRelationVOListBeanList
                                .get(0).getTextColor2());
                views.setTextColor(R.id.title_two, color);
            }

            String keyWord = ordinaryNoticeConfigRelationVOListBeanList.get(0).getKeyWord2();

            if (keyWord.contains(StringDecoder.decode("", ""))) {
                keyWord = keyWord.replace(StringDecoder.decode("", ""), ordinaryNoticeConfigRelationVOListBeanList.get(0).getxDefinitionNumBer2());
                title_two = title_two.replace(StringDecoder.decode("", ""), ordinaryNoticeConfigRelationVOListBeanList.get(0).getxDefinitionNumBer2());
            }

            setHighlightedText(title_two, keyWord, ordinaryNoticeConfigRelationVOListBeanList.get(0).getKeyWordColor1(), views, R.id.title_two);


        } else {
            views.setViewVisibility(R.id.title_two, View.GONE);
        }


        // Only the outer background is queued; the text lines never add images.
        List<ImageRequest> imageRequests = new ArrayList<>();

        if (!TextUtils.isEmpty(ordinaryNoticeConfigVOBean.getOuterBackgroundImage())) {
            imageRequests.add(new ImageRequest(ordinaryNoticeConfigVOBean.getOuterBackgroundImage(), R.id.bg_img, R.mipmap.ic_launcher));
        }


        loadImagesInOrder(0, views, imageRequests, callback);

        return views;
    }


    // 封装图片加载请求
    public static class ImageRequest {
        public String imageUrl;
        public int viewId;
        public int placeholderResId;

        public ImageRequest(String imageUrl, int viewId, int placeholderResId) {
            this.imageUrl = imageUrl;
            this.viewId = viewId;
            this.placeholderResId = placeholderResId;
        }
    }

    // 定义回调接口
    public interface ImageLoadCallback {
        void onResourceReady(@NonNull  Bitmap resource, @Nullable  com.bumptech.glide.request.transition.Transition<? super Bitmap> transition);

        void onLoadFailed(@Nullable  Drawable errorDrawable);
    }

    /**
     * Requests the URL as a Bitmap and forwards the target's success or failure to callback.
     * Glide's into() must run on the main thread; loadImagesInOrder posts to the main looper for
     * that reason. Any exception thrown while building the request is reported as
     * onLoadFailed(null), so it enters the same retry path as a network failure.
     */
    public static void loadBitmap(Context context, String imageUrl, ImageLoadCallback callback) {
        try {
            com.bumptech.glide.RequestBuilder<Bitmap> bitmapRequestBuilder = com.bumptech.glide.Glide.with(context)
                    .asBitmap();
            bitmapRequestBuilder.load(imageUrl);
            // SimpleTarget loads at the image's original size, so the full bitmap ends up inside
            // the RemoteViews.
            bitmapRequestBuilder.into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull  Bitmap resource, @Nullable  com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                    // A null callback is allowed; the load still runs, but its result is dropped.
                    if (callback != null) {
                        callback.onResourceReady(resource, transition);
                    }
                }

                // 加载失败的回调
                @Override
                public void onLoadFailed(@Nullable  Drawable errorDrawable) {
                    super.onLoadFailed(errorDrawable);
                    if (callback != null) {
                        callback.onLoadFailed(errorDrawable);
                    }
                }
            });
        } catch (Exception e) {
            if (callback != null) {
                callback.onLoadFailed(null);
            }
        }
    }


    // 递归加载图片的方法
    public static void loadImagesInOrder(int index, RemoteViews views, List<ImageRequest> imageRequests, ViewsCallback callback) {
        // Equality is enough because index starts at 0 and only ever grows by one. Example with
        // two requests: steps run for 0 and 1, and the call with 2 fires the callback.
        if (index == imageRequests.size()) {
            callback.onViewsReady(views); // 所有图片加载完成后回调
            return;
        }
        // A new Handler per step, but all of them post to the one main looper, so steps run in
        // order and never overlap within a chain.
        new Handler(Looper.getMainLooper()).post(() -> {

            String imageUrl = imageRequests.get(index).imageUrl;
            int viewId = imageRequests.get(index).viewId;
            int placeholderResId = imageRequests.get(index).placeholderResId;

            // The builders never queue an empty URL, but a direct caller might. Such an entry gets
            // its placeholder straight away and uses none of the retry budget.
            if (TextUtils.isEmpty(imageUrl)) {
                LogUtils.e(TAG, StringDecoder.decode("", ""));
                if (placeholderResId != 0) {
                    views.setImageViewResource(viewId, placeholderResId);
                }
                loadImagesInOrder(index + 1, views, imageRequests, callback);
                return;
            }

            // 异步加载图片
            DeskWidgetBuilder.loadBitmap(YoYoApplication.instance.getApplicationContext(), imageUrl, new ImageLoadCallback() {
                @Override
                public void onResourceReady(@NonNull  Bitmap resource, @Nullable  com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                    // Resetting here gives the next image a full budget of three retries.
                    retryCount = 3;
                    // The bitmap is stored in the RemoteViews action itself, so large images make
                    // the views larger when they are sent to the launcher.
                    views.setImageViewBitmap(viewId, resource);
                    loadImagesInOrder(index + 1, views, imageRequests, callback);
                }

                @Override
                public void onLoadFailed(@Nullable  Drawable errorDrawable) {
                    LogUtils.e(TAG, StringDecoder.decode("", "") + imageUrl);
                    // Starting from 3, the counter goes 3→2→1→0 across failures, and a failure
                    // that finds 0 gives up. With no other chain running, an image thus gets four
                    // attempts in total before its placeholder is used.
                    if (retryCount != 0) {
                        retryCount--;
                        loadImagesInOrder(index, views, imageRequests, callback);
                    } else {
                        // Restored before moving on so the next image starts with three retries
                        // again.
                        retryCount = 3;
                        if (placeholderResId != 0) {
                            views.setImageViewResource(viewId, placeholderResId);
                        }
                        loadImagesInOrder(index + 1, views, imageRequests, callback);
                    }
                }
            });
        });
    }

    /**
     * Walks every relation entry. Entries with entrance style 2 fill numbered slots found by
     * resource name, entries with style 3 fill the fixed notice_item4 block, and other styles are
     * ignored. Images are queued with the outer background first, then each entry's entrance image
     * in list order, so they load in that order. An empty list is allowed here.
     */
    public static RemoteViews buildTypeOne(DeskWidgetConfigBean.OrdinaryNoticeConfigVOBean ordinaryNoticeConfigVOBean, ViewsCallback callback) {
        RemoteViews views = new RemoteViews(YoYoApplication.instance.getApplicationContext().getPackageName(), R.layout.custom_desk_widget_layout_type_one);

        List<DeskWidgetConfigBean.OrdinaryNoticeConfigVOBean.OrdinaryNoticeConfigRelationVOListBean> ordinaryNoticeConfigRelationVOListBeanList = ordinaryNoticeConfigVOBean.getDesktopPendantConfigRelationVOList();

        List<ImageRequest> imageRequests = new ArrayList<>();

        if (!TextUtils.isEmpty(ordinaryNoticeConfigVOBean.getOuterBackgroundImage())) {
            imageRequests.add(new ImageRequest(ordinaryNoticeConfigVOBean.getOuterBackgroundImage(), R.id.bg_img, R.mipmap.ic_launcher));
        }

        for (int i = 0; i < ordinaryNoticeConfigRelationVOListBeanList.size(); i++) {
            if (ordinaryNoticeConfigRelationVOListBeanList
                    .get(i).getEntranceStyle() == 2) {
                // Entry i maps to slot number i + 1; for example, the third entry (i = 2) uses
                // suffix 3. The three lookups give the slot's container (made visible and
                // clickable), its text view (bound by bindText1) and its image view (background
                // target). getIdentifier returns 0 when no resource matches the name.
                int contentLayout = YoYoApplication.instance.getApplicationContext().getResources().getIdentifier(StringDecoder.decode("", "") + (i + 1), StringDecoder.decode("", ""), YoYoApplication.instance.getApplicationContext().getPackageName());
                int contentLayoutText = YoYoApplication.instance.getApplicationContext().getResources().getIdentifier(StringDecoder.decode("", "") + (i + 1), StringDecoder.decode("", ""), YoYoApplication.instance.getApplicationContext().getPackageName());
                int contentLayoutImage = YoYoApplication.instance.getApplicationContext().getResources().getIdentifier(StringDecoder.decode("", "") + (i + 1), StringDecoder.decode("", ""), YoYoApplication.instance.getApplicationContext().getPackageName());
                views.setViewVisibility(contentLayout, View.VISIBLE);

                Intent jumpc = HandleNotificationClickActivity.getIntent(YoYoApplication.instance.getApplicationContext(), ordinaryNoticeConfigRelationVOListBeanList
                                .get(i).getJumpScene(), 1, sourceType,
                        ordinaryNoticeConfigRelationVOListBeanList
                                .get(i).getId());
                // Request code i + 10010 gives each slot its own PendingIntent; entries 0 and 1
                // use 10010 and 10011, so their clicks carry different extras.
                views.setOnClickPendingIntent(contentLayout, PendingIntent.getActivity(YoYoApplication.instance.getApplicationContext(), i + 10010, jumpc, PendingIntent.FLAG_UPDATE_CURRENT));
                // Numbered slots show only the first text line of their entry.
                bindText1(contentLayoutText, views, ordinaryNoticeConfigRelationVOListBeanList
                        .get(i));

                // 设置背景
                if (!TextUtils.isEmpty(ordinaryNoticeConfigRelationVOListBeanList
                        .get(i).getEntranceBackgroundImage())) {
                    imageRequests.add(new ImageRequest(
                            ordinaryNoticeConfigRelationVOListBeanList
                                    .get(i).getEntranceBackgroundImage(),
                            contentLayoutImage, R.mipmap.ic_launcher));
                }
            } else if (ordinaryNoticeConfigRelationVOListBeanList
                    .get(i).getEntranceStyle() == 3) {
                // notice_item4 is one fixed block. If several entries have style 3, each later one
                // overwrites its texts and click intent, and queues another image for the same
                // background view, where the last one to load is what remains.
                views.setViewVisibility(R.id.notice_item4, View.VISIBLE);

                // Precondition: TextContent1, 2 and 3 are non-null for style-3 entries, since
                // isEmpty is called on them directly. An empty line is left with whatever the
                // layout shows.
                if (!ordinaryNoticeConfigRelationVOListBeanList
                        .get(i).getTextContent1().isEmpty()) {
                    bindText1(R.id.notice_item4_content1, views, ordinaryNoticeConfigRelationVOListBeanList
                            .get(i));
                }

                if (!ordinaryNoticeConfigRelationVOListBeanList
                        .get(i).getTextContent2().isEmpty()) {
                    bindText2(R.id.notice_item4_content2, views, ordinaryNoticeConfigRelationVOListBeanList
                            .get(i));
                }

                if (!ordinaryNoticeConfigRelationVOListBeanList
                        .get(i).getTextContent3().isEmpty()) {
                    bindText3(R.id.notice_item4_content3, views, ordinaryNoticeConfigRelationVOListBeanList
                            .get(i));
                }

                if (!TextUtils.isEmpty(ordinaryNoticeConfigRelationVOListBeanList
                        .get(i).getEntranceBackgroundImage())) {
                    imageRequests.add(new ImageRequest(
                            ordinaryNoticeConfigRelationVOListBeanList
                                    .get(i).getEntranceBackgroundImage(),
                            R.id.notice_item4_bg4, R.mipmap.ic_launcher));
                }
                Intent jumpc = HandleNotificationClickActivity.getIntent(YoYoApplication.instance.getApplicationContext(), ordinaryNoticeConfigRelationVOListBeanList
                                .get(i).getJumpScene(), 1, sourceType,
                        ordinaryNoticeConfigRelationVOListBeanList
                                .get(i).getId());
                // Uses the same i + 10010 request code scheme as the numbered slots, so this
                // entry's intent does not collide with a slot at a different index.
                views.setOnClickPendingIntent(R.id.notice_item4, PendingIntent.getActivity(YoYoApplication.instance.getApplicationContext(), i + 10010, jumpc, PendingIntent.FLAG_UPDATE_CURRENT));
            }
        }

        loadImagesInOrder(0, views, imageRequests, callback);
        return views;
    }



    /**
     * Sets the view's text, with the keyword highlighted when one is given. A null or malformed
     * colour string makes parseColor throw, which is caught here, so the default 0xFFF04A34 is
     * used instead: opaque, with channels F0, 4A and 34.
     */
    private static void setHighlightedText(CharSequence text, String keyWord, String keyWordColor, RemoteViews views, int viewId) {
        // 设置关键字高亮
        if (!TextUtils.isEmpty(keyWord)) {
            int color = 0xFFF04A34;
            // 文案文字颜色
            try {
                color = Color.parseColor(keyWordColor);
            } catch (Exception e) {
                LogUtils.e(TAG, StringDecoder.decode("", "") + e);
            }
            // highlightKeyword returns a CharSequence, and it is passed straight to
            // setTextViewText rather than converted to a String, so any styling it adds reaches
            // the view.
            CharSequence description = NotificationUtils.getInstance().highlightKeyword(text, keyWord, color);
            views.setTextViewText(viewId, description);
        } else {
            views.setTextViewText(viewId, text);
        }
    }

    /**
     * Binds the first text line of one entry to any text view id, as used by the type-one layout.
     * Unlike the builders, it checks the keyword for emptiness before calling contains. It also
     * swaps the marker in the text even when no keyword is set. It hides the view when the text is
     * empty but never makes it visible, so visibility otherwise stays as the layout defines it.
     */
    public static void bindText1(int contentLayoutText, RemoteViews views, DeskWidgetConfigBean.OrdinaryNoticeConfigVOBean.OrdinaryNoticeConfigRelationVOListBean ordinaryNoticeConfigRelationVOListBean) {
        String textContent = ordinaryNoticeConfigRelationVOListBean.getTextContent1();
        if (!TextUtils.isEmpty(textContent)) {
            // As in the builders, a malformed TextColor1 makes parseColor throw out of this
            // method.
            if (!TextUtils.isEmpty(ordinaryNoticeConfigRelationVOListBean
                    .getTextColor1())) {
                // 文案文字颜色
                int color =
                        Color.parseColor(ordinaryNoticeConfigRelationVOListBean
                                .getTextColor1());
                views.setTextColor(contentLayoutText,
                        color);
            }

            String keyWord = ordinaryNoticeConfigRelationVOListBean.getKeyWord1();
            if (!TextUtils.isEmpty(keyWord)) {
                if (keyWord.contains(StringDecoder.decode("", ""))) {
                    keyWord = keyWord.replace(StringDecoder.decode("", ""), ordinaryNoticeConfigRelationVOListBean.getxDefinitionNumBer1());
                    textContent = textContent.replace(StringDecoder.decode("", ""), ordinaryNoticeConfigRelationVOListBean.getxDefinitionNumBer1());
                }
                setHighlightedText(textContent, keyWord, ordinaryNoticeConfigRelationVOListBean.getKeyWordColor1(), views, contentLayoutText);
            } else {
                // Without a keyword, the marker is still replaced so the plain text shows the
                // number. Example with marker M and number 3: "M new" becomes "3 new".
                if (textContent.contains(StringDecoder.decode("", ""))) {
                    textContent = textContent.replace(StringDecoder.decode("", ""), ordinaryNoticeConfigRelationVOListBean.getxDefinitionNumBer1());
                }
                views.setTextViewText(contentLayoutText, textContent);
            }
        } else {
            views.setViewVisibility(contentLayoutText, View.GONE);
        }

    }

    /**
     * Same logic as bindText1, but reads TextContent2, TextColor2, KeyWord2, KeyWordColor2 and
     * xDefinitionNumBer2.
     */
    public static void bindText2(int contentLayoutText, RemoteViews views, DeskWidgetConfigBean.OrdinaryNoticeConfigVOBean.OrdinaryNoticeConfigRelationVOListBean ordinaryNoticeConfigRelationVOListBean) {
        String textContent = ordinaryNoticeConfigRelationVOListBean.getTextContent2();
        if (!TextUtils.isEmpty(textContent)) {
            if (!TextUtils.isEmpty(ordinaryNoticeConfigRelationVOListBean
                    .getTextColor2())) {
                // 文案文字颜色
                int color =
                        Color.parseColor(ordinaryNoticeConfigRelationVOListBean
                                .getTextColor2());
                views.setTextColor(contentLayoutText,
                        color);
            }

            String keyWord = ordinaryNoticeConfigRelationVOListBean.getKeyWord2();
            if (!TextUtils.isEmpty(keyWord)) {
                if (keyWord.contains(StringDecoder.decode("", ""))) {
                    keyWord = keyWord.replace(StringDecoder.decode("", ""), ordinaryNoticeConfigRelationVOListBean.getxDefinitionNumBer2());
                    textContent = textContent.replace(StringDecoder.decode("", ""), ordinaryNoticeConfigRelationVOListBean.getxDefinitionNumBer2());
                }
                setHighlightedText(textContent, keyWord, ordinaryNoticeConfigRelationVOListBean.getKeyWordColor2(), views, contentLayoutText);
            } else {
                // Plain-text path: the marker is replaced even though nothing is highlighted.
                if (textContent.contains(StringDecoder.decode("", ""))) {
                    textContent = textContent.replace(StringDecoder.decode("", ""), ordinaryNoticeConfigRelationVOListBean.getxDefinitionNumBer2());
                }
                views.setTextViewText(contentLayoutText, textContent);
            }
        } else {
            views.setViewVisibility(contentLayoutText, View.GONE);
        }

    }

    /**
     * Same logic as bindText1, but reads the "3" fields: TextContent3, TextColor3, KeyWord3,
     * KeyWordColor3 and xDefinitionNumBer3.
     */
    public static void bindText3(int contentLayoutText, RemoteViews views, DeskWidgetConfigBean.OrdinaryNoticeConfigVOBean.OrdinaryNoticeConfigRelationVOListBean ordinaryNoticeConfigRelationVOListBean) {
        String textContent = ordinaryNoticeConfigRelationVOListBean.getTextContent3();
        if (!TextUtils.isEmpty(textContent)) {
            if (!TextUtils.isEmpty(ordinaryNoticeConfigRelationVOListBean
                    .getTextColor3())) {
                // 文案文字颜色
                int color =
                        Color.parseColor(ordinaryNoticeConfigRelationVOListBean
                                .getTextColor3());
                views.setTextColor(contentLayoutText,
                        color);
            }

            String keyWord = ordinaryNoticeConfigRelationVOListBean.getKeyWord3();
            if (!TextUtils.isEmpty(keyWord)) {
                if (keyWord.contains(StringDecoder.decode("", ""))) {
                    keyWord = keyWord.replace(StringDecoder.decode("", ""), ordinaryNoticeConfigRelationVOListBean.getxDefinitionNumBer3());
                    textContent = textContent.replace(StringDecoder.decode("", ""), ordinaryNoticeConfigRelationVOListBean.getxDefinitionNumBer3());
                }
                setHighlightedText(textContent, keyWord, ordinaryNoticeConfigRelationVOListBean.getKeyWordColor3(), views, contentLayoutText);
            } else {
                if (textContent.contains(StringDecoder.decode("", ""))) {
                    textContent = textContent.replace(StringDecoder.decode("", ""), ordinaryNoticeConfigRelationVOListBean.getxDefinitionNumBer3());
                }
                views.setTextViewText(contentLayoutText, textContent);
            }
        } else {
            // Reached only by direct callers; buildTypeOne calls bindText3 only after checking
            // that TextContent3 is non-empty.
            views.setViewVisibility(contentLayoutText, View.GONE);
        }

    }
}
