// Stand-in for the ad SDK's native-ad click/show listener (not served).
package com.elvetor.ad.main;

import android.view.View;

public interface IAdClick {
    void onAdClick(View view);

    void onAdShow();
}
