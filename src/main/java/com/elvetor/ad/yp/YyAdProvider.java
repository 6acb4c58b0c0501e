/*
 * Adapts one ad platform's native loader to the BaseAdProvider interface. Express and banner
 * requests fail at once with "not support". Native and splash requests parse the ad place id into
 * an app id and a slot id, create a YyNativeLoader, attach a NativeCallback or SplashCallback and
 * start the load. Results come back only through those callbacks, which read this provider's
 * listeners, status map and destroyed state. Each new request replaces the stored loader of its
 * kind, and destroy releases the latest native and splash loaders.
 */
package com.elvetor.ad.yp;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.elvetor.ad.bean.SdkInfo;
import com.elvetor.ad.confusion.BaseAdProvider;
import com.elvetor.ad.confusion.SdkConfig;
import com.elvetor.ad.utils.CircleBarView;
import com.elvetor.ad.utils.XLog;
import com.elvetor.yyplat.ad.YyNativeLoader;

public class YyAdProvider extends BaseAdProvider {
    /**
     * Holds the most recent splash loader so that destroy can release it.
     */
    private YyNativeLoader splashLoader;
    private YyNativeLoader nativeLoader;
    public YyAdProvider(Context context) {
        super(context);
    }

    @Override
    public String getSource() {
        return "YY_PLAT";
    }

    @Override
    public String getSdkVersion() {
        return SdkConfig.getSdkVersion();
    }

    @Override
    public void getExpressAd(int position, int requestId, final long requestStartTime, final String adPlaceId, int loadcount, int adType, int times, int realPosition) {
        // Without a viewListener the request is dropped with no report.
        if (viewListener != null) {
            SdkInfo info = createSdkInfo(adPlaceId, position, 2, realPosition);
            info.setRequestTimes(times);
            viewListener.adFail(info, requestId, requestStartTime, "not support");
        }
    }

    @Override
    public void getBanner(int position, int requestId, final long requestStartTime, final String adPlaceId, ViewGroup container, int size, int width, int times, int realPosition) {
        // Without a bannerListener the request is dropped with no report.
        if (bannerListener != null) {
            SdkInfo info = createSdkInfo(adPlaceId, position, 3, realPosition);
            info.setRequestTimes(times);
            bannerListener.adFail(info, requestId, requestStartTime, "not support");
        }
    }

    @Override
    public void getNativeAd(int position, int requestId, final long requestStartTime, int loadcount, final String adPlaceId, int times, final int realPosition) {
        XLog.e("LogUtil", "start yy ad yp position = " + position + ", adPlaceId = " + adPlaceId);
        // A destroyed provider starts no load and reports nothing.
        if (isDestroyed()) {
            return;
        }
        final SdkInfo info = createSdkInfo(adPlaceId, position, 2, realPosition);
        info.setRequestTimes(times);
        // Ad place ids take the form appId_slotId: "1234_56" gives app 1234 and slot 56, while
        // "1234" gives slot 10001. A part that is not a number makes Integer.valueOf throw
        // NumberFormatException.
        String[] array = adPlaceId.split("_");
        int appId = Integer.valueOf(array[0]);
        int slotId = array.length > 1 ? Integer.valueOf(array[1]) : 10001;
        nativeLoader = new YyNativeLoader(context, appId, slotId, requestStartTime);
        // realPosition becomes the callback's index and requestId its adId, and the request start
        // time is also passed to the loader.
        nativeLoader.setYyNativeListener(new NativeCallback(this, adPlaceId, position, realPosition, times, requestStartTime, requestId, info));
        nativeLoader.load();
    }

    @Override
    public void getBaseSplashAd(int position, int requestId, final long requestStartTime, final String adPlaceId, final ViewGroup container, final View splashView,
                                double degree, int times, int realPosition) {
        // Base splash requests are treated as text splashes, so SplashCallback skips the
        // adReadyShow check.
        loadSplashAd(null, true, position, requestId, requestStartTime, adPlaceId, container, splashView, degree, false, times, realPosition);
    }

    @Override
    public void getSplashAd(int position, int requestId, final long requestStartTime, final String adPlaceId, final ViewGroup container, final View splashView,
                               double degree, boolean useSDKLoader, int loadType, int times, int realPosition) {
        loadSplashAd(null, false, position, requestId, requestStartTime, adPlaceId, container, splashView, degree, useSDKLoader, times, realPosition);
    }

    @Override
    public void getSplashAd(Activity activity, int position, int requestId, final long requestStartTime, final String adPlaceId, final ViewGroup container, final View splashView,
                               double degree, boolean useSDKLoader, int loadType, int times, int realPosition) {
        loadSplashAd(activity, false, position, requestId, requestStartTime, adPlaceId, container, splashView, degree, useSDKLoader, times, realPosition);
    }

    public void loadSplashAd(Activity activity, boolean textSplash, final int position, final int requestId, final long requestStartTime, final String adPlaceId, final ViewGroup container, final View splashView,
                     double degree, boolean useSDKLoader, int times, int realPosition) {
        XLog.e("LogUtil", "getSplashAd position = " + position);
        // A destroyed provider starts no splash load and reports nothing.
        if (isDestroyed()) {
            XLog.e("LogUtil", "getSplashAd isDestroyed");
            return;
        }
        final SdkInfo info = createSdkInfo(adPlaceId, position, 1, realPosition);
        info.setRequestTimes(times);
        // The splash view is shown and a CircleBarView is set to full progress before the load.
        // SplashImageListener later starts its timed countdown.
        if (splashView != null) {
            splashView.setVisibility(View.VISIBLE);
            if (splashView instanceof CircleBarView) {
                ((CircleBarView)splashView).setProgress(100f);
            }
        }
        // A new full-size, center-cropped ImageView is built for each request. SplashCallback
        // loads the image into it and places it in the container.
        final ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        String[] array = adPlaceId.split("_");
        int appId = Integer.valueOf(array[0]);
        // Parsed the same way as in getNativeAd, including the 10001 default slot.
        int slotId = array.length > 1 ? Integer.valueOf(array[1]) : 10001;
        splashLoader = new YyNativeLoader(context, appId, slotId, requestStartTime);
        // textSplash (not useSDKLoader) decides whether the adReadyShow check is skipped
        splashLoader.setYyNativeListener(new SplashCallback(this, requestId, info, requestStartTime, adPlaceId, position, container, imageView, splashView, textSplash));
        splashLoader.load();
    }

    @Override
    public void destroy() {
        // Exceptions from either destroy call are caught and printed instead of being thrown to
        // the caller. One thrown by the native loader also ends the block before the splash loader
        // is reached.
        try {
            if (nativeLoader != null) {
                nativeLoader.destroy();
            }
            if (splashLoader != null) {
                splashLoader.destroy();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
