// Stand-in for the QWeather SDK (not served; small working replacement): city lookup and current weather from the
// cities in stubs/com/qweather/sdk/weather-data.json, answered on the main thread through the caller's listener.
package com.qweather.sdk.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qweather.sdk.bean.base.Code;
import com.qweather.sdk.bean.geo.GeoBean;
import com.qweather.sdk.bean.weather.WeatherNowBean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

/**
 * Answers city lookups and current weather from the bundled weather-data.json, parsed once into a
 * static field, instead of calling the QWeather web service as the SDK does; no key or network is
 * used, and answers are posted to the main thread.
 */
public final class QWeather {

    private static final String DATA_FILE = "/com/qweather/sdk/weather-data.json";
    /** A city name as a place search writes it may end in this suffix ("city"). */
    private static final String CITY_SUFFIX = "市";

    private static JSONArray cities;

    private QWeather() {
    }

    /** Finds the city named {@code location} (with or without the city suffix). */
    public static void getGeoCityLookup(Context context, String location, OnResultGeoListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        try {
            // Only an exact name match counts, after trimming and dropping one trailing 市, and at
            // most one city comes back; the SDK's lookup searches fuzzily and can list several
            // matches.
            JSONObject city = findByName(location);
            if (city == null) {
                main.post(() -> listener.onError(new IllegalArgumentException("no city named " + location)));
                return;
            }
            GeoBean.LocationBean found = new GeoBean.LocationBean();
            found.setId(city.getString("id"));
            found.setName(city.getString("name"));
            found.setLat(city.getString("lat"));
            found.setLon(city.getString("lon"));
            GeoBean bean = new GeoBean();
            bean.setLocationBean(Collections.singletonList(found));
            main.post(() -> listener.onSuccess(bean));
        } catch (IOException | JSONException e) {
            main.post(() -> listener.onError(e));
        }
    }

    /** The current weather of the city whose id is {@code location}, or of the city nearest to "lon,lat". */
    public static void getWeatherNow(Context context, String location, OnResultWeatherNowListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        try {
            JSONObject city = findById(location);
            if (city == null) {
                // A location that is no listed id is read as "lon,lat", and such a pair gets the
                // weather of the nearest listed city however far away, whereas the SDK reports the
                // weather at that coordinate.
                city = findNearest(location);
            }
            if (city == null) {
                main.post(() -> listener.onError(new IllegalArgumentException("no city at " + location)));
                return;
            }
            JSONObject data = city.getJSONObject("now");
            WeatherNowBean.NowBaseBean now = new WeatherNowBean.NowBaseBean();
            now.setTemp(data.getString("temp"));
            now.setText(data.getString("text"));
            now.setIcon(data.getString("icon"));
            now.setWindDir(data.getString("windDir"));
            now.setHumidity(data.getString("humidity"));
            WeatherNowBean bean = new WeatherNowBean();
            bean.setCode(Code.OK);
            bean.setNow(now);
            main.post(() -> listener.onSuccess(bean));
        } catch (IOException | JSONException e) {
            main.post(() -> listener.onError(e));
        }
    }

    private static JSONObject findByName(String name) throws IOException, JSONException {
        if (name == null) {
            return null;
        }
        String wanted = name.trim();
        if (wanted.endsWith(CITY_SUFFIX)) {
            wanted = wanted.substring(0, wanted.length() - CITY_SUFFIX.length());
        }
        JSONArray all = cities();
        for (int i = 0; i < all.length(); i++) {
            if (all.getJSONObject(i).getString("name").equals(wanted)) {
                return all.getJSONObject(i);
            }
        }
        return null;
    }

    private static JSONObject findById(String id) throws IOException, JSONException {
        JSONArray all = cities();
        for (int i = 0; i < all.length(); i++) {
            if (all.getJSONObject(i).getString("id").equals(id)) {
                return all.getJSONObject(i);
            }
        }
        return null;
    }

    /** The city nearest to "lon,lat"; null when {@code location} is not such a pair. */
    private static JSONObject findNearest(String location) throws IOException, JSONException {
        if (location == null) {
            return null;
        }
        String[] parts = location.split(",");
        if (parts.length != 2) {
            return null;
        }
        double lon;
        double lat;
        try {
            lon = Double.parseDouble(parts[0].trim());
            lat = Double.parseDouble(parts[1].trim());
        } catch (NumberFormatException e) {
            return null;
        }
        JSONArray all = cities();
        JSONObject nearest = null;
        double best = Double.MAX_VALUE;
        for (int i = 0; i < all.length(); i++) {
            JSONObject city = all.getJSONObject(i);
            double dLat = city.getDouble("lat") - lat;
            double dLon = (city.getDouble("lon") - lon) * Math.cos(Math.toRadians(lat));
            double distance = dLat * dLat + dLon * dLon;
            if (distance < best) {
                best = distance;
                nearest = city;
            }
        }
        return nearest;
    }

    private static synchronized JSONArray cities() throws IOException, JSONException {
        if (cities == null) {
            try (InputStream in = QWeather.class.getResourceAsStream(DATA_FILE)) {
                if (in == null) {
                    throw new IOException("missing " + DATA_FILE);
                }
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                cities = new JSONObject(new String(out.toByteArray(), StandardCharsets.UTF_8)).getJSONArray("cities");
            }
        }
        return cities;
    }

    public interface OnResultGeoListener {
        void onError(Throwable e);

        void onSuccess(GeoBean geoBean);
    }

    public interface OnResultWeatherNowListener {
        void onError(Throwable e);

        void onSuccess(WeatherNowBean weatherNowBean);
    }
}
