/*
 * Map overlay for one cycling route. setRoute stores the route, and buildOverlayOptions passes its
 * start node, end node and steps to lineOptions in RouteLineOverlay with an orange line.
 */
package com.peltenia.ptphoto.map;

import android.graphics.Color;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.search.route.BikingRouteLine;

import java.util.List;

/**
 * 骑行路线图层
 */
public class BikingRouteOverlay extends RouteLineOverlay {

    private BikingRouteLine route = null;

    public BikingRouteOverlay(BaiduMap baiduMap) {
        super(baiduMap);
    }

    public void setRoute(BikingRouteLine route) {
        this.route = route;
    }

    @Override
    public List<OverlayOptions> buildOverlayOptions() {
        // With no route set the result is null. Alpha 178 of 255 makes the line about 70% opaque.
        return route == null ? null : lineOptions(route.getStarting(), route.getTerminal(), route.getAllStep(), Color.argb(178, 230, 120, 0));
    }
}
