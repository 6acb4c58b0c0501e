// Stand-in for the Baidu real-time bus SDK (not served): a line that stops at a nearby station.
package com.baidu.mapapi.realtimebus.nearbybus;

import java.util.List;

public class RealTimeNearbyBusLineInfo {
    private final String lineName;
    private final List<RealTimeNearbyBusDirectionInfo> directions;

    public RealTimeNearbyBusLineInfo(String lineName, List<RealTimeNearbyBusDirectionInfo> directions) {
        this.lineName = lineName;
        this.directions = directions;
    }

    public String getLineName() { return lineName; }
    public List<RealTimeNearbyBusDirectionInfo> getRealTimeNearByBusDirectionInfo() { return directions; }
}
