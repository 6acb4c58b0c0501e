// Stand-in for the YY source's native ad (not served): wraps one loaded item; clicks on the bound view and the
// exposure go to its click listener. There is no ad renderer: show() reports a failure to the added callbacks.
package com.elvetor.ad.yp;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.elvetor.ad.main.IAdClick;
import com.elvetor.ad.main.YyAd;
import com.elvetor.yyplat.ad.YyAdItem;

class YyAdView extends YyAd {
    private final YyAdItem item;
    private final String adPlaceId;
    private final IAdClick click;

    YyAdView(YyAdItem item, String adPlaceId, IAdClick click) {
        this.item = item;
        this.adPlaceId = adPlaceId;
        this.click = click;
    }

    String getImgUrl1() {
        return item.getImgUrl();
    }

    void onAdClicked(ViewGroup container, ImageView imageView) {
        imageView.setOnClickListener(click::onAdClick);
    }

    void exposure(ViewGroup container) {
        click.onAdShow();
    }

    @Override
    public void show(Activity activity) {
        for (Callback callback : callbacks) {
            callback.adFail(null, 0, item.getRequestId(), "not support");
        }
    }

    @Override
    public boolean isValid() {
        return true;
    }
}
