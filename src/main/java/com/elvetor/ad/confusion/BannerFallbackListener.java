/*
 * Handles callbacks from the first banner ad source and, on failure, falls back once to a second
 * candidate config. adFail adds the message to the guide's failure log, builds a factory for
 * candidates.get(1), stores that config in the guide's sorted configs, announces the second
 * attempt and sends the new factory's callbacks to a BannerForwardListener that wraps this one.
 * Success, click and dismiss callbacks are stamped with the requester's notice type and dialog
 * action and passed to the guide's banner listener, as is show, without the stamping.
 */
package com.elvetor.ad.confusion;

import android.app.Activity;

import com.elvetor.ad.bean.AdConfigListBean;
import com.elvetor.ad.bean.AdResult;
import com.elvetor.ad.bean.SdkInfo;
import com.elvetor.ad.main.IAdBannerListener_;
import com.elvetor.ad.main.IAdFactory_;
import com.elvetor.ad.utils.StringUtil;
import com.elvetor.ad.utils.XLog;

import java.util.List;

class BannerFallbackListener implements IAdBannerListener_ {
    final BannerAdRequester requester;
    /**
     * Ordered configs for this request; only index 1 is read here, so a list of size one or less
     * means no fallback.
     */
    final List candidates;

    BannerFallbackListener(BannerAdRequester requester, List candidates) {
        this.requester = requester;
        this.candidates = candidates;
    }

    @Override
    public void adFail(SdkInfo sdkInfo, int requestCode, long requestTime, String msg) {
        XLog.d("AdFactory", "getBanner adFail requestCode = " + requestCode + ", err = " + msg);
        if (sdkInfo != null) {
            sdkInfo.setNoticeType(requester.noticeType);
            sdkInfo.setDialogAction(requester.dialogAction);
        }
        // Failures for a request time that is no longer pending are ignored, so a failure that
        // arrives after the request was finished does nothing.
        if (requester.guide.pendingRequests.containsKey(requestTime)) {
            // The existing entry for this request code passes through StringUtil.notNull before a
            // newline and the new message are added, so each failure for the same code adds one
            // line.
            requester.guide.failReasons.append(requestCode, StringUtil.notNull(requester.guide.failReasons.get(requestCode)) + "\n" + msg);
            if (candidates.size() > 1) {
                AdConfigListBean nextConfigListBean = (AdConfigListBean) candidates.get(1);
                if (nextConfigListBean != null) {
                    XLog.d("AdFactory", "getBanner 请求失败，开始请求广告源：" + nextConfigListBean.getAdSourceId() + ", adId = " + requester.adId);
                    IAdFactory_ iAdFactory_ = requester.guide.createFactory(nextConfigListBean.getAdSourceId());
                    // The fallback config is stored under its own sort key before setConfig hands
                    // the whole sorted array to the new factory.
                    requester.guide.sortedConfigs.append(nextConfigListBean.getSort(), new AdResult(nextConfigListBean.getAdSourceId(),
                            nextConfigListBean.getAdId(), requester.adId, null));
                    iAdFactory_.setConfig(requester.guide.sortedConfigs, 0);
                    iAdFactory_.setUserId(requester.guide.userId);
                    // The fallback passes 2 here and to getBanner below; the splash code passes 1
                    // for its first source and 2 for its fallback.
                    if (requester.guide.bannerListener != null)
                        requester.guide.bannerListener.startRequestAd(requestCode, new SdkInfo(iAdFactory_.getSdkVersion(), iAdFactory_.getSource(),
                                nextConfigListBean.getAdPlaceId(), requester.adId, requester.noticeType, requester.dialogAction), 2);

                    // Later callbacks from the fallback source go to BannerForwardListener, which
                    // reports a second failure instead of trying another source, so at most two
                    // sources are tried per request.
                    iAdFactory_.setAdBannerListener(new BannerForwardListener(this));

                    if (iAdFactory_ != null) {
                        iAdFactory_.getBanner(requester.adId, requestCode, requestTime, nextConfigListBean.getAdPlaceId(),
                                requester.container, requester.width, requester.height, 2, requester.flag);
                    }
                } else if (requester.guide.bannerListener != null) {
                    requester.guide.bannerListener.adFail(sdkInfo, requestCode, msg);
                    requester.guide.finishRequest(requestTime);
                }
            } else if (requester.guide.bannerListener != null) {
                requester.guide.bannerListener.adFail(sdkInfo, requestCode, msg);
                requester.guide.finishRequest(requestTime);
            }
        }
    }

    @Override
    public void adSuccess(SdkInfo sdkInfo, int requestCode, long requestTime) {
        XLog.d("AdFactory", "getBanner adSuccess requestCode = " + requestCode);
        if (sdkInfo != null) {
            sdkInfo.setNoticeType(requester.noticeType);
            sdkInfo.setDialogAction(requester.dialogAction);
        }
        if (requester.guide.bannerListener != null) {
            requester.guide.bannerListener.adSuccess(sdkInfo, requestCode);
        }
        // Success finishes the request even when no banner listener is set, unlike the failure
        // paths above.
        requester.guide.finishRequest(requestTime);
    }

    @Override
    public void adShow(SdkInfo sdkInfo, int requestCode, long requestTime) {
        XLog.d("AdFactory", "getBanner adShow requestCode = " + requestCode);
        // Shows are forwarded without the notice type and dialog action stamping that the other
        // callbacks apply.
        if (requester.guide.bannerListener != null) {
            requester.guide.bannerListener.adShow(sdkInfo, requestCode);
        }
    }

    @Override
    public void adClick(SdkInfo sdkInfo, int requestCode, long requestTime) {
        XLog.d("AdFactory", "getBanner adClick requestCode = " + requestCode);
        if (sdkInfo != null) {
            // sdkInfo.adClick() runs before the listener is called, so the listener receives the
            // SdkInfo after that update.
            sdkInfo.adClick();
            sdkInfo.setNoticeType(requester.noticeType);
            sdkInfo.setDialogAction(requester.dialogAction);
        }
        if (requester.guide.bannerListener != null) {
            requester.guide.bannerListener.adClick(sdkInfo, requestCode);
        }
    }

    @Override
    public void adDismissed(SdkInfo sdkInfo, int requestCode, long requestTime) {
        XLog.d("AdFactory", "getBanner adDismissed requestCode = " + requestCode);
        if (sdkInfo != null) {
            sdkInfo.setNoticeType(requester.noticeType);
            sdkInfo.setDialogAction(requester.dialogAction);
        }
        if (requester.guide.bannerListener != null) {
            requester.guide.bannerListener.adDismissed(sdkInfo, requestCode);
        }
    }

    @Override
    public void adDislikeSelected(SdkInfo sdkInfo, int requestCode, String msg) {
        // Requires guide.bannerListener to be set, because it is used without a null check here
        // and in getActivity.
        requester.guide.bannerListener.adDislikeSelected(sdkInfo, requestCode, msg);
    }

    @Override
    public Activity getActivity() {
        return requester.guide.bannerListener.getActivity();
    }
}
