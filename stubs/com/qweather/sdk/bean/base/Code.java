// Stand-in for the QWeather SDK (not served; small working replacement over stubs/com/qweather/sdk/weather-data.json): answer codes.
package com.qweather.sdk.bean.base;

public enum Code {
    OK
}
