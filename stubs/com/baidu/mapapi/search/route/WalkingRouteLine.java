// Stand-in for the Baidu search SDK (not served): a walking route.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.RouteNode;
import com.baidu.mapapi.search.core.RouteStep;

public class WalkingRouteLine extends RouteLine<WalkingRouteLine.WalkingStep> {
    public static class WalkingStep extends RouteStep {
        RouteNode entrance;
        RouteNode exit;
        int direction;
        String instructions;
        String entranceInstructions;
        String exitInstructions;

        public RouteNode getEntrance() { return entrance; }
        public RouteNode getExit() { return exit; }
        public int getDirection() { return direction; }
        public String getInstructions() { return instructions; }
        public String getEntranceInstructions() { return entranceInstructions; }
        public String getExitInstructions() { return exitInstructions; }
    }
}
