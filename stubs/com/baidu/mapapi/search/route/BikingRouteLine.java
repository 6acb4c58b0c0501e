// Stand-in for the Baidu search SDK (not served): a cycling route.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.RouteNode;
import com.baidu.mapapi.search.core.RouteStep;

public class BikingRouteLine extends RouteLine<BikingRouteLine.BikingStep> {
    public static class BikingStep extends RouteStep {
        RouteNode entrance;
        RouteNode exit;
        int direction;
        String instructions;
        String turnType;

        public RouteNode getEntrance() { return entrance; }
        public RouteNode getExit() { return exit; }
        public int getDirection() { return direction; }
        public String getInstructions() { return instructions; }
        public String getTurnType() { return turnType; }
    }
}
