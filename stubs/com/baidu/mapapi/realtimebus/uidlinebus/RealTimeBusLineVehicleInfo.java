// Stand-in for the Baidu real-time bus SDK (not served): a vehicle coming to a station of a line.
package com.baidu.mapapi.realtimebus.uidlinebus;

public class RealTimeBusLineVehicleInfo {
    private final int remainTime;
    private final int remainStop;
    private final String remainTip;

    public RealTimeBusLineVehicleInfo(int remainTime, int remainStop, String remainTip) {
        this.remainTime = remainTime;
        this.remainStop = remainStop;
        this.remainTip = remainTip;
    }

    public int getRemainTime() { return remainTime; }
    public int getRemainStop() { return remainStop; }
    public String getRemainTip() { return remainTip; }
}
