// Stand-in for the Baidu real-time bus SDK (not served): a line's stations in order, times, prices (yuan) and the
// index of the station nearest to the user.
package com.baidu.mapapi.realtimebus.uidlinebus;

import java.util.List;

public class RealTimeBusLineResult {
    private final String busLineName;
    private final String startTime;
    private final String endTime;
    private final float basicPrice;
    private final float totalPrice;
    private final int nearestStationIdx;
    private final List<RealTimeBusLineStationInfo> stations;

    public RealTimeBusLineResult(String busLineName, String startTime, String endTime, float basicPrice,
                                 float totalPrice, int nearestStationIdx, List<RealTimeBusLineStationInfo> stations) {
        this.busLineName = busLineName;
        this.startTime = startTime;
        this.endTime = endTime;
        this.basicPrice = basicPrice;
        this.totalPrice = totalPrice;
        this.nearestStationIdx = nearestStationIdx;
        this.stations = stations;
    }

    public String getBusLineName() { return busLineName; }
    public String getStartTime() { return startTime; }
    public String getEndTime() { return endTime; }
    public float getBasicPrice() { return basicPrice; }
    public float getTotalPrice() { return totalPrice; }
    public int getNearestStationIdx() { return nearestStationIdx; }
    public List<RealTimeBusLineStationInfo> getRealTimeBusLineStationInfo() { return stations; }

    @Override
    public String toString() {
        return busLineName + " stations=" + stations.size();
    }
}
