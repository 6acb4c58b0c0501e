// Stand-in for the Baidu search SDK (not served): the vehicle of a transit step (line name, boarding and alighting stop).
package com.baidu.mapapi.search.core;

import android.os.Parcel;

public class TransitBaseInfo {
    private String name;
    private String departureStation;
    private String arriveStation;
    private String departureTime;
    private String arriveTime;

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getDepartureStation() { return departureStation; }
    public void setDepartureStation(String departureStation) { this.departureStation = departureStation; }
    public String getArriveStation() { return arriveStation; }
    public void setArriveStation(String arriveStation) { this.arriveStation = arriveStation; }
    public String getDepartureTime() { return departureTime; }
    public void setDepartureTime(String departureTime) { this.departureTime = departureTime; }
    public String getArriveTime() { return arriveTime; }
    public void setArriveTime(String arriveTime) { this.arriveTime = arriveTime; }

    protected void writeBase(Parcel dest) {
        dest.writeString(name);
        dest.writeString(departureStation);
        dest.writeString(arriveStation);
        dest.writeString(departureTime);
        dest.writeString(arriveTime);
    }

    protected void readBase(Parcel in) {
        name = in.readString();
        departureStation = in.readString();
        arriveStation = in.readString();
        departureTime = in.readString();
        arriveTime = in.readString();
    }
}
