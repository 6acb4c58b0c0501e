// Stand-in for the Baidu real-time bus SDK (not served): a coming vehicle (seconds and stops to go;
// arriveStatus 0 on its way, 1 arriving, 2 at the station).
package com.baidu.mapapi.realtimebus.nearbybus;

public class RealTimeNearbyBusVehicleInfo {
    private final int remainTime;
    private final int remainStops;
    private final int arriveStatus;

    public RealTimeNearbyBusVehicleInfo(int remainTime, int remainStops, int arriveStatus) {
        this.remainTime = remainTime;
        this.remainStops = remainStops;
        this.arriveStatus = arriveStatus;
    }

    public int getRemainTime() { return remainTime; }
    public int getRemainStops() { return remainStops; }
    public int getArriveStatus() { return arriveStatus; }
}
