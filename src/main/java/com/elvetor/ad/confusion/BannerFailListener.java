/*
 * Listens to a banner request and acts only on its failure. adFail stamps the requester's notice
 * type and dialog action onto the SdkInfo, forwards the failure to the guide's banner listener and
 * finishes the request by its time; every other callback does nothing.
 */
package com.elvetor.ad.confusion;

import android.app.Activity;

import com.elvetor.ad.bean.SdkInfo;
import com.elvetor.ad.main.IAdBannerListener_;

class BannerFailListener implements IAdBannerListener_ {
    final BannerAdRequester requester;

    BannerFailListener(BannerAdRequester requester) {
        this.requester = requester;
    }

    @Override
    public void adFail(SdkInfo sdkInfo, int requestCode, long requestTime, String msg) {
        if (sdkInfo != null) {
            sdkInfo.setNoticeType(requester.noticeType);
            sdkInfo.setDialogAction(requester.dialogAction);
        }
        // finishRequest sits inside this check, so when no banner listener is set the request is
        // not finished here.
        if (requester.guide.bannerListener != null) {
            requester.guide.bannerListener.adFail(sdkInfo, requestCode, msg);
            requester.guide.finishRequest(requestTime);
        }
    }

    @Override
    public void adSuccess(SdkInfo sdkInfo, int requestCode, long requestTime) {

    }

    @Override
    public void adShow(SdkInfo sdkInfo, int requestCode, long requestTime) {

    }

    @Override
    public void adClick(SdkInfo sdkInfo, int requestCode, long requestTime) {

    }

    @Override
    public void adDismissed(SdkInfo sdkInfo, int requestCode, long requestTime) {

    }

    @Override
    public void adDislikeSelected(SdkInfo sdkInfo, int requestCode, String msg) {

    }

    @Override
    public Activity getActivity() {
        return null;
    }
}
