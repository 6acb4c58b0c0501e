/*
 * Map overlay for one driving route. setRoute stores the route, and buildOverlayOptions passes its
 * start, end and steps to lineOptions in RouteLineOverlay with a green line.
 */
package com.peltenia.ptphoto.map;

import android.graphics.Color;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.search.route.DrivingRouteLine;

import java.util.List;

/**
 * 驾车路线图层
 */
public class DrivingRouteOverlay extends RouteLineOverlay {

    private DrivingRouteLine route = null;

    public DrivingRouteOverlay(BaiduMap baiduMap) {
        super(baiduMap);
    }

    public void setRoute(DrivingRouteLine route) {
        this.route = route;
    }

    @Override
    public List<OverlayOptions> buildOverlayOptions() {
        // With no route set the result is null. Alpha 178 of 255 makes the line about 70% opaque.
        return route == null ? null : lineOptions(route.getStarting(), route.getTerminal(), route.getAllStep(), Color.argb(178, 0, 160, 80));
    }
}
