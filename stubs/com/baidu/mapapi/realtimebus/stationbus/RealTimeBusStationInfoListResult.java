// Stand-in for the Baidu real-time bus SDK (not served): a station search answer (no station search is made here).
package com.baidu.mapapi.realtimebus.stationbus;

public class RealTimeBusStationInfoListResult {
}
