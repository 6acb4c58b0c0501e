// Stand-in for the Baidu real-time bus SDK (not served): a line search (city id, line uid, the user's point).
package com.baidu.mapsdkplatform.realtimebus.realtimebusoption;

import com.baidu.mapapi.model.LatLng;

public class RealTimeBusLineOption {
    private int cityID;
    private String uid;
    private LatLng latLng;

    public RealTimeBusLineOption setCityID(int cityID) { this.cityID = cityID; return this; }
    public int getCityID() { return cityID; }
    public RealTimeBusLineOption setUid(String uid) { this.uid = uid; return this; }
    public String getUid() { return uid; }
    public RealTimeBusLineOption setLatLng(LatLng latLng) { this.latLng = latLng; return this; }
    public LatLng getLatLng() { return latLng; }
}
