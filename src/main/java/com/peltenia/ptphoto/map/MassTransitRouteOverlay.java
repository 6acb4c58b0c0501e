/*
 * Map overlay for a transit route made of walking and riding legs. setRouteLine and setSameCity
 * set the input, and sameCity starts as true. buildOverlayOptions flattens the route's grouped
 * steps into one list and passes it to lineOptions with a blue line.
 */
package com.peltenia.ptphoto.map;

import android.graphics.Color;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.search.route.MassTransitRouteLine;

import java.util.ArrayList;
import java.util.List;

/**
 * 公交换乘路线图层：各段（步行、乘车）连成一条线
 */
public class MassTransitRouteOverlay extends RouteLineOverlay {

    private MassTransitRouteLine route = null;
    private boolean sameCity = true;

    public MassTransitRouteOverlay(BaiduMap baiduMap) {
        super(baiduMap);
    }

    public void setRouteLine(MassTransitRouteLine route) {
        this.route = route;
    }

    public void setSameCity(boolean sameCity) {
        this.sameCity = sameCity;
    }

    @Override
    public List<OverlayOptions> buildOverlayOptions() {
        if (route == null) {
            return null;
        }
        // Example: groups [[a,b],[c],[]] give a, b, c when sameCity is true and a, c when it is
        // false. Null and empty groups are skipped in both cases.
        List<MassTransitRouteLine.TransitStep> steps = new ArrayList<>();
        if (route.getNewSteps() != null) {
            for (List<MassTransitRouteLine.TransitStep> group : route.getNewSteps()) {
                // 同城时一组就是一段；跨城时一组是几种可选的交通方式，画第一种
                if (group != null && !group.isEmpty()) {
                    if (sameCity) {
                        steps.addAll(group);
                    } else {
                        steps.add(group.get(0));
                    }
                }
            }
        }
        // Even with no usable steps, the start and end markers are still returned, so the result
        // is a list without a polyline rather than null.
        return lineOptions(route.getStarting(), route.getTerminal(), steps, Color.argb(178, 0, 78, 255));
    }
}
