// Stand-in for the Baidu search SDK (not served): a driving route.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.RouteNode;
import com.baidu.mapapi.search.core.RouteStep;

public class DrivingRouteLine extends RouteLine<DrivingRouteLine.DrivingStep> {
    int lightNum;

    public int getLightNum() { return lightNum; }

    public static class DrivingStep extends RouteStep {
        RouteNode entrance;
        RouteNode exit;
        int direction;
        String instructions;
        String roadName;

        public RouteNode getEntrance() { return entrance; }
        public RouteNode getExit() { return exit; }
        public int getDirection() { return direction; }
        public String getInstructions() { return instructions; }
        public String getRoadName() { return roadName; }
    }
}
