// Stand-in for the Baidu real-time bus SDK (not served): one direction of a line at a station, with its coming vehicles.
package com.baidu.mapapi.realtimebus.nearbybus;

import java.util.List;

public class RealTimeNearbyBusDirectionInfo {
    private final String lineUid;
    private final String directionName;
    private final String startTime;
    private final String endTime;
    private final String nextArrRange;
    private final List<RealTimeNearbyBusVehicleInfo> vehicles;

    public RealTimeNearbyBusDirectionInfo(String lineUid, String directionName, String startTime, String endTime,
                                          String nextArrRange, List<RealTimeNearbyBusVehicleInfo> vehicles) {
        this.lineUid = lineUid;
        this.directionName = directionName;
        this.startTime = startTime;
        this.endTime = endTime;
        this.nextArrRange = nextArrRange;
        this.vehicles = vehicles;
    }

    public String getLineUid() { return lineUid; }
    public String getDirectionName() { return directionName; }
    public String getStartTime() { return startTime; }
    public String getEndTime() { return endTime; }
    public String getNextArrRange() { return nextArrRange; }
    public List<RealTimeNearbyBusVehicleInfo> getRealTimeNearbyBusVehicleInfo() { return vehicles; }
}
