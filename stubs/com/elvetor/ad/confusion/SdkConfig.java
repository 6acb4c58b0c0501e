// Stand-in for the ad SDK's build constants (not served).
package com.elvetor.ad.confusion;

public class SdkConfig {
    public static String getSdkVersion() {
        return "";
    }
}
