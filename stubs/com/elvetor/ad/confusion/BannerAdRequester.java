// Stand-in for the ad SDK's banner request record (not served): one banner request's parameters.
package com.elvetor.ad.confusion;

import android.view.ViewGroup;

class BannerAdRequester {
    final GuideItem guide;
    final int adId;
    final ViewGroup container;
    final int width;
    final int height;
    final int flag;
    final String noticeType;
    final String dialogAction;

    BannerAdRequester(GuideItem guide, int adId, ViewGroup container, int width, int height, int flag,
                      String noticeType, String dialogAction) {
        this.guide = guide;
        this.adId = adId;
        this.container = container;
        this.width = width;
        this.height = height;
        this.flag = flag;
        this.noticeType = noticeType;
        this.dialogAction = dialogAction;
    }
}
