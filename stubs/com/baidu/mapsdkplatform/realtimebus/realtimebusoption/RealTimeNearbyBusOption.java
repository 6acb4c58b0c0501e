// Stand-in for the Baidu real-time bus SDK (not served): a nearby search (city id and point).
package com.baidu.mapsdkplatform.realtimebus.realtimebusoption;

import com.baidu.mapapi.model.LatLng;

public class RealTimeNearbyBusOption {
    private int cityID;
    private LatLng latLng;

    public RealTimeNearbyBusOption setCityID(int cityID) { this.cityID = cityID; return this; }
    public int getCityID() { return cityID; }
    public RealTimeNearbyBusOption setLatLng(LatLng latLng) { this.latLng = latLng; return this; }
    public LatLng getLatLng() { return latLng; }
}
