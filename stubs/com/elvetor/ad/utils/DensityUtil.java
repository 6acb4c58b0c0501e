// Stand-in for the ad SDK's density helper (not served): dp to px from the display metrics.
package com.elvetor.ad.utils;

import android.content.Context;

public class DensityUtil {
    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
