/*
 * Turns one walking route into overlay options for OverlayManager. The options are a rotated
 * marker at each step's entrance, a marker at the last step's exit, start and end markers, and one
 * polyline per step. setRoute must be called before drawOverlays; with no route, nothing is drawn.
 * Each entrance marker stores its step index in an extra bundle, and onMarkerClick reads that
 * index back to call logStep. Subclasses can override the line colour and the start and end icons;
 * otherwise asset icons and a translucent blue line are used.
 */
package com.peltenia.ptphoto.map;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.WalkingRouteLine;
import com.peltenia.ptphoto.StringDecoder;

import java.util.ArrayList;
import java.util.List;

public class WalkingRouteOverlay extends OverlayManager {

    /**
     * Stays null until setRoute is called; buildOverlayOptions returns null while it is null.
     */
    private WalkingRouteLine route = null;

    public WalkingRouteOverlay(BaiduMap baiduMap) {
        super(baiduMap);
    }

    @Override
    public final List<OverlayOptions> buildOverlayOptions() {
        if (route == null) {
            return null;
        }
        List<OverlayOptions> overlayOptionsList = new ArrayList<>();
        if (route.getAllStep() != null && route.getAllStep().size() > 0) {
            for (WalkingRouteLine.WalkingStep step : route.getAllStep()) {
                Bundle b = new Bundle();
                // indexOf returns the first step equal to this one, and that index is what a later
                // marker click reads back.
                b.putInt(StringDecoder.decode("", ""), route.getAllStep().indexOf(step));
                if (step.getEntrance() != null) {
                    // Rotation is 360 minus the step direction; for example, direction 90 gives
                    // 270. Markers are centred on their point and drawn at z 10, above the route
                    // lines at z 0.
                    overlayOptionsList.add(new MarkerOptions().position(step.getEntrance()
                            .getLocation()).rotate((360 - step.getDirection())).zIndex(10)
                            .anchor(0.5f, 0.5f).extraInfo(b).icon(BitmapDescriptorFactory
                                    .fromAssetWithDpi(StringDecoder.decode("", ""))));
                }
                // Only the final step in the list adds an exit marker.
                if (route.getAllStep().indexOf(step) == route.getAllStep().size() - 1) {
                    if (step.getExit() != null) {
                        overlayOptionsList.add(new MarkerOptions()
                                .position(step.getExit().getLocation())
                                .anchor(0.5f, 0.5f)
                                .zIndex(10)
                                .icon(BitmapDescriptorFactory.fromAssetWithDpi(StringDecoder.decode
                                        ("", ""))));
                    }
                }
            }
        }

        if (route.getStarting() != null) {
            // An icon returned by the override takes priority; null falls back to the asset icon,
            // and the end marker below uses the same rule.
            overlayOptionsList.add(new MarkerOptions().position(route.getStarting().getLocation())
                    .icon(getStartIcon() != null ? getStartIcon() : BitmapDescriptorFactory
                            .fromAssetWithDpi(StringDecoder.decode("", ""))).zIndex(10));
        }
        if (route.getTerminal() != null) {
            overlayOptionsList.add(new MarkerOptions().position(route.getTerminal().getLocation())
                    .icon(getEndIcon() != null ? getEndIcon() : BitmapDescriptorFactory
                            .fromAssetWithDpi(StringDecoder.decode("", ""))).zIndex(10));
        }

        if (route.getAllStep() != null && route.getAllStep().size() > 0) {
            // Holds the last way point of the previous drawn step; steps with no way points are
            // skipped and leave it unchanged.
            LatLng startPt = null;
            for (WalkingRouteLine.WalkingStep step : route.getAllStep()) {
                final List<LatLng> routePoints = step.getWayPoints();
                if (routePoints == null) {
                    continue;
                }
                final List<LatLng> renderRoutePoints = new ArrayList<>();
                // Prefixing the previous step's last point joins each polyline to the one before
                // it, so the drawn route has no gaps between steps.
                if (startPt != null) {
                    renderRoutePoints.add(startPt);
                }
                renderRoutePoints.addAll(routePoints);
                // A line colour of 0 selects the default, so an override cannot choose a colour
                // whose value is 0. The default alpha is 178 of 255, about 70% opaque.
                overlayOptionsList.add(new PolylineOptions().points(renderRoutePoints)
                        .width(10).color(getLineColor() != 0 ? getLineColor() : Color.argb(178, 0, 78, 255))
                        .zIndex(0));
                startPt = routePoints.get(routePoints.size() - 1);
            }
        }

        return overlayOptionsList;

    }


    /**
     * Only logs a message and always returns false; get(index) throws for an index outside the
     * step list.
     */
    public boolean logStep(int index) {
        if (route.getAllStep() != null && route.getAllStep().get(index) != null) {
            Log.i(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        }
        return false;
    }

    public void setRoute(WalkingRouteLine route) {
        this.route = route;
    }

    @Override
    public boolean onPolylineClick(Polyline polyline) {
        return false;
    }

    @Override
    public final boolean onMarkerClick(Marker marker) {
        // Only markers drawn by this overlay that carry extra info call logStep; the start, end
        // and exit markers carry none. Returning true consumes every marker click, including
        // clicks on markers this overlay did not draw.
        for (Overlay mMarker : overlays) {
            if (mMarker instanceof Marker && mMarker.equals(marker)) {
                if (marker.getExtraInfo() != null) {
                    logStep(marker.getExtraInfo().getInt(StringDecoder.decode("", "")));
                }
            }
        }
        return true;
    }

    /**
     * Hook for subclasses; returning 0 keeps the default blue.
     */
    public int getLineColor() {
        return 0;
    }

    /**
     * Hook for subclasses; returning null keeps the asset icon, and getEndIcon below works the
     * same way.
     */
    public BitmapDescriptor getStartIcon() {
        return null;
    }

    public BitmapDescriptor getEndIcon() {
        return null;
    }

}
