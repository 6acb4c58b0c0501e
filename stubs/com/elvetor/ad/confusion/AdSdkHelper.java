// Stand-in for the ad SDK's storage helper (not served): keeps the OAID the app hands it.
package com.elvetor.ad.confusion;

import android.content.Context;

public class AdSdkHelper {
    private static final AdSdkHelper INSTANCE = new AdSdkHelper();
    private String oaid = "";

    public static AdSdkHelper getInstance() {
        return INSTANCE;
    }

    public void saveOaid(Context context, String oaid) {
        this.oaid = oaid;
    }
}
