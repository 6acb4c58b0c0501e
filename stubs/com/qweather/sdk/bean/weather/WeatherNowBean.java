// Stand-in for the QWeather SDK (not served; small working replacement): a city's current weather.
package com.qweather.sdk.bean.weather;

import com.qweather.sdk.bean.base.Code;

public class WeatherNowBean {

    private Code code;
    private NowBaseBean now;

    public Code getCode() {
        return code;
    }

    public void setCode(Code code) {
        this.code = code;
    }

    public NowBaseBean getNow() {
        return now;
    }

    public void setNow(NowBaseBean now) {
        this.now = now;
    }

    /**
     * Holds only five current-weather fields; the SDK's record also carries values such as
     * feels-like temperature, wind speed and pressure.
     */
    public static class NowBaseBean {
        private String temp;
        private String text;
        private String icon;
        private String windDir;
        private String humidity;

        public String getTemp() {
            return temp;
        }

        public void setTemp(String temp) {
            this.temp = temp;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getWindDir() {
            return windDir;
        }

        public void setWindDir(String windDir) {
            this.windDir = windDir;
        }

        public String getHumidity() {
            return humidity;
        }

        public void setHumidity(String humidity) {
            this.humidity = humidity;
        }
    }
}
