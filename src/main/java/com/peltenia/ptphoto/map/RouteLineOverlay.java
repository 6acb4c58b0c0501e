/*
 * Shared base for the route overlays. Each subclass stores its own data and, in
 * buildOverlayOptions, calls lineOptions, which returns the start marker, the end marker and one
 * polyline as overlay options. The marker and polyline click callbacks both return false.
 */
package com.peltenia.ptphoto.map;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RouteNode;
import com.baidu.mapapi.search.core.RouteStep;
import com.xzy.tqgjz.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 路线图层：起点、终点标记和一条穿过各段途经点的折线（驾车、骑行、公交、公交线路共用）
 */
public abstract class RouteLineOverlay extends OverlayManager {

    public RouteLineOverlay(BaiduMap baiduMap) {
        super(baiduMap);
    }

    /**
     * Each part is added only when its input is present: a null node or a node with no location
     * drops that marker. Markers get zIndex 10 and the line gets 0, so the markers sit over the
     * line.
     */
    protected List<OverlayOptions> lineOptions(RouteNode starting, RouteNode terminal, List<? extends RouteStep> steps, int color) {
        List<OverlayOptions> options = new ArrayList<>();
        if (starting != null && starting.getLocation() != null) {
            options.add(new MarkerOptions().position(starting.getLocation()).zIndex(10)
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_bus_line_plan_start)));
        }
        if (terminal != null && terminal.getLocation() != null) {
            options.add(new MarkerOptions().position(terminal.getLocation()).zIndex(10)
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_bus_line_end)));
        }
        List<LatLng> points = new ArrayList<>();
        if (steps != null) {
            // Way points of all steps are joined in step order into one list, so the line runs
            // straight from the last point of one step to the first point of the next. Example:
            // steps with 3 and 4 points give a 7-point line. Null steps and steps without points
            // are skipped.
            for (RouteStep step : steps) {
                if (step != null && step.getWayPoints() != null) {
                    points.addAll(step.getWayPoints());
                }
            }
        }
        // A single point cannot form a line, so with 0 or 1 points only the markers are returned.
        if (points.size() > 1) {
            options.add(new PolylineOptions().points(points).width(10).color(color).zIndex(0));
        }
        return options;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        return false;
    }

    @Override
    public boolean onPolylineClick(Polyline polyline) {
        return false;
    }
}
