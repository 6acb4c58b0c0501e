// Stand-in for the Baidu real-time bus SDK (not served): where RealTimeBusManager answers.
package com.baidu.mapapi.realtimebus;

import com.baidu.mapapi.realtimebus.nearbybus.RealTimeNearbyBusResult;
import com.baidu.mapapi.realtimebus.stationbus.RealTimeBusStationInfoListResult;
import com.baidu.mapapi.realtimebus.uidlinebus.RealTimeBusLineResult;

public interface RealTimeBusDataListener {
    void onGetRealTimeNearbyBusDataListener(RealTimeNearbyBusResult result);

    void onGetRealTimeBusLineDataListener(RealTimeBusLineResult result);

    void onGetRealTimeBusStationDataListener(RealTimeBusStationInfoListResult result);

    void onGetLocationTimeOut();
}
