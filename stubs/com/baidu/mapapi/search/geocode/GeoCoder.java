// Stand-in for the Baidu search SDK (not served): geocoding over the bus data: a station (by name or street) in
// the city, else a city by name (its centre); RESULT_NOT_FOUND otherwise. Answers on the main looper.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.data.BusData;
import com.baidu.mapapi.search.core.SearchResult;

public class GeoCoder {
    private OnGetGeoCoderResultListener listener;
    private boolean destroyed;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean geocode(GeoCodeOption option) {
        if (option == null || option.address == null || destroyed) return false;
        BusData data = BusData.get();
        String address = option.address.trim();
        BusData.City city = data.city(option.city);
        final GeoCodeResult result = new GeoCodeResult();
        result.address = address;
        for (BusData.City c : data.cities) {
            if (city != null && c != city) continue;
            for (BusData.Station s : c.stations) {
                if (result.location == null && !address.isEmpty()
                        && (address.contains(s.name) || s.address.equals(address))) {
                    result.location = s.location();
                }
            }
        }
        if (result.location == null && data.city(address) != null) result.location = data.city(address).location();
        if (result.location == null) result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        final OnGetGeoCoderResultListener target = listener;
        if (target != null) BusData.post(() -> { if (!destroyed) target.onGetGeoCodeResult(result); });
        return true;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }
}
