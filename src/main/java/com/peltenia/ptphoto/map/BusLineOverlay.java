/*
 * Map overlay for one bus line result. setData stores the result, and addToMap, removeFromMap and
 * zoomToSpan delegate to drawOverlays, clearOverlays and zoomToFit inherited from OverlayManager.
 * buildOverlayOptions uses the first and last station as the start and end markers and the line's
 * steps as the polyline.
 */
package com.peltenia.ptphoto.map;

import android.graphics.Color;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.search.busline.BusLineResult;

import java.util.List;

/**
 * 公交线路图层：首末站标记和线路走向
 */
public class BusLineOverlay extends RouteLineOverlay {

    private BusLineResult result = null;

    public BusLineOverlay(BaiduMap baiduMap) {
        super(baiduMap);
    }

    public void setData(BusLineResult result) {
        this.result = result;
    }

    public void addToMap() {
        drawOverlays();
    }

    public void removeFromMap() {
        clearOverlays();
    }

    public void zoomToSpan() {
        zoomToFit();
    }

    @Override
    public List<OverlayOptions> buildOverlayOptions() {
        // A null or empty station list returns null, which also keeps get(0) below from running on
        // an empty list. With one station, that station is both the start and the end marker.
        if (result == null || result.getStations() == null || result.getStations().isEmpty()) {
            return null;
        }
        List<BusLineResult.BusStation> stations = result.getStations();
        return lineOptions(stations.get(0), stations.get(stations.size() - 1), result.getSteps(), Color.argb(178, 0, 78, 255));
    }
}
