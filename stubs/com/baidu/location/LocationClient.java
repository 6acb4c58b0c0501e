// Stand-in for the Baidu location SDK (not served): a location device. start() reports one location, taken from
// the system properties baidu.location.lat / .lng / .city (default: the first city of the bus data), on the main looper.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.data.BusData;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private static boolean agreePrivacy;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption locOption = new LocationClientOption();
    private boolean started;

    public LocationClient(Context context) {
    }

    public static void setAgreePrivacy(boolean agree) {
        agreePrivacy = agree;
    }

    public LocationClientOption getLocOption() { return locOption; }
    public void setLocOption(LocationClientOption option) { this.locOption = option; }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    /**
     * Reports exactly one fix and ignores the option's scan span. The SDK, while started, keeps
     * sending fixes at that span when the span is 1000 ms or more.
     */
    public void start() {
        started = true;
        final BDLocation location = currentLocation();
        handler.post(() -> {
            if (!started) return;
            for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
                listener.onReceiveLocation(location);
            }
        });
    }

    public void stop() {
        started = false;
    }

    private static BDLocation currentLocation() {
        BusData.City city = BusData.get().cities.get(0);
        String cityName = System.getProperty("baidu.location.city");
        BusData.City named = cityName == null ? null : BusData.get().city(cityName);
        if (named != null) city = named;
        BDLocation location = new BDLocation();
        location.setLatitude(doubleProperty("baidu.location.lat", city.lat));
        location.setLongitude(doubleProperty("baidu.location.lng", city.lng));
        location.setCity(cityName != null ? cityName : city.name);
        location.setCityCode(String.valueOf(city.code));
        location.setDistrict(city.district);
        location.setTown(city.district);
        location.setAddrStr(city.name + city.district);
        location.setRadius(30f);
        location.setLocType(BDLocation.TypeGpsLocation);
        return location;
    }

    private static double doubleProperty(String key, double fallback) {
        try {
            String value = System.getProperty(key);
            return value == null ? fallback : Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
