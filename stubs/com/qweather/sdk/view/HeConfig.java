// Stand-in for the QWeather SDK (not served; small working replacement): the account settings, which the shipped data does not need.
package com.qweather.sdk.view;

public final class HeConfig {

    private HeConfig() {
    }

    public static void init(String publicId, String key) {
    }

    public static void switchToDevService() {
    }
}
