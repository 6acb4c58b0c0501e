/*
 * Receives callbacks from the fallback banner source started by BannerFallbackListener and reaches
 * the shared request state through fallback.requester. It mirrors that listener except that a
 * failure is final: the message is added to the guide's failure log, the caller is told and the
 * request is finished, with no further source tried. Each forwarded callback other than dislike
 * and getActivity first stamps the requester's notice type and dialog action onto a non-null
 * SdkInfo.
 */
package com.elvetor.ad.confusion;

import android.app.Activity;

import com.elvetor.ad.bean.SdkInfo;
import com.elvetor.ad.main.IAdBannerListener_;
import com.elvetor.ad.utils.StringUtil;
import com.elvetor.ad.utils.XLog;

class BannerForwardListener implements IAdBannerListener_ {
    final BannerFallbackListener fallback;

    BannerForwardListener(BannerFallbackListener fallback) {
        this.fallback = fallback;
    }

    @Override
    public void adFail(SdkInfo sdkInfo, int requestCode, long requestTime, String msg) {
        XLog.d("AdFactory", "getBanner adFail requestCode = " + requestCode + ", err = " + msg);
        if (sdkInfo != null) {
            sdkInfo.setNoticeType(fallback.requester.noticeType);
            sdkInfo.setDialogAction(fallback.requester.dialogAction);
        }
        // Only a still-pending request time is handled, so a failure that comes after the request
        // was finished is dropped.
        if (fallback.requester.guide.pendingRequests.containsKey(requestTime)) {
            fallback.requester.guide.failReasons.append(requestCode, StringUtil.notNull(fallback.requester.guide.failReasons.get(requestCode)) + "\n" + msg);
            if (fallback.requester.guide.bannerListener != null) {
                fallback.requester.guide.bannerListener.adFail(sdkInfo, requestCode, msg);
            }
            // finishRequest runs here even with no banner listener, unlike in BannerFailListener.
            fallback.requester.guide.finishRequest(requestTime);
        }
    }

    @Override
    public void adSuccess(SdkInfo sdkInfo, int requestCode, long requestTime) {
        XLog.d("AdFactory", "getBanner adSuccess requestCode = " + requestCode);
        if (sdkInfo != null) {
            sdkInfo.setNoticeType(fallback.requester.noticeType);
            sdkInfo.setDialogAction(fallback.requester.dialogAction);
        }
        if (fallback.requester.guide.bannerListener != null) {
            fallback.requester.guide.bannerListener.adSuccess(sdkInfo, requestCode);
        }
        // Success also finishes the request unconditionally, ending the pending entry for this
        // request time.
        fallback.requester.guide.finishRequest(requestTime);
    }

    @Override
    public void adShow(SdkInfo sdkInfo, int requestCode, long requestTime) {
        XLog.d("AdFactory", "getBanner adShow requestCode = " + requestCode);
        if (sdkInfo != null) {
            sdkInfo.setNoticeType(fallback.requester.noticeType);
            sdkInfo.setDialogAction(fallback.requester.dialogAction);
        }
        if (fallback.requester.guide.bannerListener != null) {
            fallback.requester.guide.bannerListener.adShow(sdkInfo, requestCode);
        }
    }

    @Override
    public void adClick(SdkInfo sdkInfo, int requestCode, long requestTime) {
        XLog.d("AdFactory", "getBanner adClick requestCode = " + requestCode);
        if (sdkInfo != null) {
            // The click is applied to the SdkInfo before the listener sees it.
            sdkInfo.adClick();
            sdkInfo.setNoticeType(fallback.requester.noticeType);
            sdkInfo.setDialogAction(fallback.requester.dialogAction);
        }
        if (fallback.requester.guide.bannerListener != null) {
            fallback.requester.guide.bannerListener.adClick(sdkInfo, requestCode);
        }
    }

    @Override
    public void adDismissed(SdkInfo sdkInfo, int requestCode, long requestTime) {
        XLog.d("AdFactory", "getBanner adDismissed requestCode = " + requestCode);
        if (sdkInfo != null) {
            sdkInfo.setNoticeType(fallback.requester.noticeType);
            sdkInfo.setDialogAction(fallback.requester.dialogAction);
        }
        if (fallback.requester.guide.bannerListener != null) {
            fallback.requester.guide.bannerListener.adDismissed(sdkInfo, requestCode);
        }
    }

    @Override
    public void adDislikeSelected(SdkInfo sdkInfo, int requestCode, String msg) {
        // Requires guide.bannerListener to be non-null, because it is used without a check here
        // and in getActivity.
        fallback.requester.guide.bannerListener.adDislikeSelected(sdkInfo, requestCode, msg);
    }

    @Override
    public Activity getActivity() {
        return fallback.requester.guide.bannerListener.getActivity();
    }
}
