// Stand-in for the Baidu real-time bus SDK (not served): a station of a line with the vehicles coming to it.
package com.baidu.mapapi.realtimebus.uidlinebus;

import java.util.List;

public class RealTimeBusLineStationInfo {
    private final String uid;
    private final String stationName;
    private final List<RealTimeBusLineVehicleInfo> vehicles;

    public RealTimeBusLineStationInfo(String uid, String stationName, List<RealTimeBusLineVehicleInfo> vehicles) {
        this.uid = uid;
        this.stationName = stationName;
        this.vehicles = vehicles;
    }

    public String getUid() { return uid; }
    public String getStationName() { return stationName; }
    public List<RealTimeBusLineVehicleInfo> getVehicleInfo() { return vehicles; }
}
