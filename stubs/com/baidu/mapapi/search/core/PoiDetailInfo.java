// Stand-in for the Baidu search SDK (not served): the details of a place (tag says station or line).
package com.baidu.mapapi.search.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.mapapi.model.LatLng;

public class PoiDetailInfo implements Parcelable {
    private String uid;
    private String name;
    private String address;
    private String city;
    private String telephone;
    private String tag;
    private LatLng location;
    private int distance;

    public PoiDetailInfo() {
    }

    public String getUid() { return uid; }
    public void setUid(String uid) { this.uid = uid; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getAddress() { return address; }
    public void setAddress(String address) { this.address = address; }
    public String getCity() { return city; }
    public void setCity(String city) { this.city = city; }
    public String getTelephone() { return telephone; }
    public void setTelephone(String telephone) { this.telephone = telephone; }
    public String getTag() { return tag; }
    public void setTag(String tag) { this.tag = tag; }
    public LatLng getLocation() { return location; }
    public void setLocation(LatLng location) { this.location = location; }
    public int getDistance() { return distance; }
    public void setDistance(int distance) { this.distance = distance; }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uid);
        dest.writeString(name);
        dest.writeString(address);
        dest.writeString(city);
        dest.writeString(telephone);
        dest.writeString(tag);
        dest.writeParcelable(location, flags);
        dest.writeInt(distance);
    }

    public static final Creator<PoiDetailInfo> CREATOR = new Creator<PoiDetailInfo>() {
        @Override
        public PoiDetailInfo createFromParcel(Parcel in) {
            PoiDetailInfo info = new PoiDetailInfo();
            info.uid = in.readString();
            info.name = in.readString();
            info.address = in.readString();
            info.city = in.readString();
            info.telephone = in.readString();
            info.tag = in.readString();
            info.location = in.readParcelable(LatLng.class.getClassLoader());
            info.distance = in.readInt();
            return info;
        }

        @Override
        public PoiDetailInfo[] newArray(int size) { return new PoiDetailInfo[size]; }
    };
}
