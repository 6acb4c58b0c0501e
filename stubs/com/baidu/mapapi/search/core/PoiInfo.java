// Stand-in for the Baidu search SDK (not served): a place found by a search (here a bus station or a bus line).
package com.baidu.mapapi.search.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.mapapi.model.LatLng;

public class PoiInfo implements Parcelable {
    public enum POITYPE { POINT, BUS_STATION, BUS_LINE }

    private String name;
    private String uid;
    private String address;
    private String city;
    private String phoneNum;
    private LatLng location;
    private POITYPE type = POITYPE.POINT;
    private PoiDetailInfo poiDetailInfo;

    public PoiInfo() {
    }

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getUid() { return uid; }
    public void setUid(String uid) { this.uid = uid; }
    public String getAddress() { return address; }
    public void setAddress(String address) { this.address = address; }
    public String getCity() { return city; }
    public void setCity(String city) { this.city = city; }
    public String getPhoneNum() { return phoneNum; }
    public void setPhoneNum(String phoneNum) { this.phoneNum = phoneNum; }
    public LatLng getLocation() { return location; }
    public void setLocation(LatLng location) { this.location = location; }
    public POITYPE getType() { return type; }
    public void setType(POITYPE type) { this.type = type; }
    public PoiDetailInfo getPoiDetailInfo() { return poiDetailInfo; }
    public void setPoiDetailInfo(PoiDetailInfo poiDetailInfo) { this.poiDetailInfo = poiDetailInfo; }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(uid);
        dest.writeString(address);
        dest.writeString(city);
        dest.writeString(phoneNum);
        dest.writeParcelable(location, flags);
        dest.writeInt(type.ordinal());
        dest.writeParcelable(poiDetailInfo, flags);
    }

    public static final Creator<PoiInfo> CREATOR = new Creator<PoiInfo>() {
        @Override
        public PoiInfo createFromParcel(Parcel in) {
            PoiInfo info = new PoiInfo();
            info.name = in.readString();
            info.uid = in.readString();
            info.address = in.readString();
            info.city = in.readString();
            info.phoneNum = in.readString();
            info.location = in.readParcelable(LatLng.class.getClassLoader());
            info.type = POITYPE.values()[in.readInt()];
            info.poiDetailInfo = in.readParcelable(PoiDetailInfo.class.getClassLoader());
            return info;
        }

        @Override
        public PoiInfo[] newArray(int size) { return new PoiInfo[size]; }
    };
}
