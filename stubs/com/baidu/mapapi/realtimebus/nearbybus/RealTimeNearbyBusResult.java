// Stand-in for the Baidu real-time bus SDK (not served): the stations near a point, nearest first.
package com.baidu.mapapi.realtimebus.nearbybus;

import java.util.List;

public class RealTimeNearbyBusResult {
    private final List<RealTimeNearbyBusStationInfo> stations;

    public RealTimeNearbyBusResult(List<RealTimeNearbyBusStationInfo> stations) {
        this.stations = stations;
    }

    public List<RealTimeNearbyBusStationInfo> getRealTimeNearByBusStationInfo() { return stations; }

    @Override
    public String toString() {
        return "stations=" + stations.size();
    }
}
