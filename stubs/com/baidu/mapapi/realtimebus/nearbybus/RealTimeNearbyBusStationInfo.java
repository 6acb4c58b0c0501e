// Stand-in for the Baidu real-time bus SDK (not served): a nearby station (distance in metres) and its lines.
package com.baidu.mapapi.realtimebus.nearbybus;

import java.util.List;

public class RealTimeNearbyBusStationInfo {
    private final String stationUid;
    private final String stationName;
    private final String stationLabel;
    private final int distance;
    private final List<RealTimeNearbyBusLineInfo> lines;

    public RealTimeNearbyBusStationInfo(String stationUid, String stationName, String stationLabel, int distance,
                                        List<RealTimeNearbyBusLineInfo> lines) {
        this.stationUid = stationUid;
        this.stationName = stationName;
        this.stationLabel = stationLabel;
        this.distance = distance;
        this.lines = lines;
    }

    public String getStationUid() { return stationUid; }
    public String getStationName() { return stationName; }
    public String getStationLabel() { return stationLabel; }
    public int getDistance() { return distance; }
    public List<RealTimeNearbyBusLineInfo> getRealTimeNearbyBusLineInfo() { return lines; }
}
