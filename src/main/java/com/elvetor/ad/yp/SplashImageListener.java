/*
 * Reacts to the Glide load of a splash image. A failed load reports a render failure to
 * splashListener. A loaded image makes the splash view visible, records exposure on the container
 * and reports the show. It then calls reportAdShow, either when a CircleBarView's countdown
 * animation ends or at once for any other view. Both methods return false, so Glide still applies
 * the result to its target itself.
 */
package com.elvetor.ad.yp;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.Animation;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.elvetor.ad.utils.CircleBarView;

class SplashImageListener implements RequestListener<Drawable> {
    final SplashCallback callback;
    final YyAdView adView;
    SplashImageListener(SplashCallback callback, YyAdView adView) {
        this.callback = callback;
        this.adView = adView;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Drawable> target, boolean isFirstResource) {
        // The failure is reported only while the provider is alive, unlike the success path, which
        // does not check isDestroyed.
        if (callback.provider.splashListener != null && !callback.provider.isDestroyed()) {
            callback.provider.splashListener.adFail(callback.adId, callback.info, "渲染失败");
        }
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object o, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        // Without a splash view no show is reported at all, even though Glide still puts the image
        // into the ImageView.
        if (callback.splashView != null) {
            callback.splashView.setVisibility(View.VISIBLE);
            adView.exposure(callback.container);
            if (callback.provider.splashListener != null) {
                callback.provider.splashListener.adShow(callback.adId, callback.info);
            }
            callback.provider.reportSplashShown(callback.adId, callback.position, callback.splashView, callback.info);
            if (callback.splashView instanceof CircleBarView) {
                // The splash duration in seconds becomes milliseconds: a duration of 3 gives 3000,
                // and 0 or a negative value falls back to 5000.
                int delay = callback.provider.getSplashDuration() > 0 ? callback.provider.getSplashDuration() * 1000 : 5000;
                ((CircleBarView) callback.splashView).setProgressNum(100f, delay);
                ((CircleBarView) callback.splashView).anim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // For a countdown view, reportAdShow waits until the progress animation
                        // finishes.
                        callback.provider.reportAdShow(callback.adId, callback.info, false);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
            } else {
                callback.provider.reportAdShow(callback.adId, callback.info, false);
            }
        }
        return false;
    }
}
