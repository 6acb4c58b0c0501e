/*
 * Handles the result of a splash ad load started by YyAdProvider.loadSplashAd. Only the first
 * returned item is used: it is wrapped in a YyAdView, and Glide loads its image into the ImageView
 * the provider prepared. That ImageView then replaces the container's content, and
 * SplashImageListener reports the show once the image is ready. Both an error and an empty result
 * set status 4 and notify splashListener. On success the provider status moves to 3 and then to
 * 11.
 */
package com.elvetor.ad.yp;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.elvetor.ad.bean.SdkInfo;
import com.elvetor.ad.utils.ListUtils;
import com.elvetor.ad.utils.XLog;
import com.elvetor.yyplat.ad.YyAdItem;
import com.elvetor.yyplat.ad.YyNativeLoader;

import java.util.List;

class SplashCallback implements YyNativeLoader.YyAdCallback {
    final YyAdProvider provider;
    final int adId;
    final SdkInfo info;
    final long startTime;
    final String adPlaceId;
    final int position;
    final ViewGroup container;
    final ImageView imageView;
    final View splashView;
    /**
     * True for text splash requests, in which case adReadyShow is never consulted.
     */
    final boolean skipReadyCheck;
    SplashCallback(YyAdProvider provider, int adId, final SdkInfo info, final long startTime, final String adPlaceId,
                    final int position, final ViewGroup container, final ImageView imageView, final View splashView,
                    boolean skipReadyCheck) {
        this.provider = provider;
        this.adId = adId;
        this.info = info;
        this.startTime = startTime;
        this.adPlaceId = adPlaceId;
        this.position = position;
        this.container = container;
        this.imageView = imageView;
        this.splashView = splashView;
        this.skipReadyCheck = skipReadyCheck;
    }

    @Override
    public void onError(String code, String message) {
        XLog.e("LogUtil", "yy ad yp fail");
        provider.updateStatus(position, 4);
        if (provider.splashListener != null && !provider.isDestroyed()) {
            provider.splashListener.adFail(adId, info, "错误码:" + code + "  错误原因:" + message);
        }
    }

    @Override
    public void success(List<YyAdItem> list) {
        // A destroyed provider gets no listener call and no status change.
        if (provider.isDestroyed()) {
            XLog.e("LogUtil", "getSplashAd isDestroyed2");
            return;
        }
        if (!ListUtils.isEmpty(list)) {
            if (provider.splashListener != null) {
                // adReady is sent before the status update and before adReadyShow is asked.
                provider.splashListener.adReady(adId, info);
            }
            // Any items after the first are ignored.
            YyAdItem yyAdItem = list.get(0);
            // The request start time becomes the item's request id, as in the native path.
            yyAdItem.setRequestId(startTime);
            final YyAdView adView = new YyAdView(yyAdItem, adPlaceId, new SplashClickListener(this));
            XLog.e("LogUtil", "yy ad yp success main");
            provider.updateStatus(position, 3);
            // If adReadyShow returns false, the method stops before clicks are bound, before the image
            // loads (which shows and reports the ad), before status 11 and before the image enters the container.
            if (!skipReadyCheck) {
                if (provider.splashListener != null && !provider.splashListener.adReadyShow(adId, info)) {
                    return;
                }
            }
            // Click handling is bound to the container and image before the image load begins.
            adView.onAdClicked(container, imageView);
            // The Glide request is tied to the provider's context, and the listener is attached
            // before into() starts the load.
            RequestBuilder<Drawable> requestBuilder = Glide.with(provider.getContext()).load(adView.getImgUrl1());
            requestBuilder.listener(new SplashImageListener(this, adView));
            requestBuilder.into(imageView);
            provider.updateStatus(position, 11);
            // With a null container the image still loads into the ImageView, but nothing attaches
            // that view here.
            if (container != null) {
                container.removeAllViews();
                container.addView(imageView);
            }
        } else {
            XLog.e("LogUtil", "yy ad yp fail");
            provider.updateStatus(position, 4);
            if (provider.splashListener != null && !provider.isDestroyed()) {
                provider.splashListener.adFail(adId, info, "no adv");
            }
        }
    }
}
