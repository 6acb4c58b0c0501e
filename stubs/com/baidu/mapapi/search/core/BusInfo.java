// Stand-in for the Baidu search SDK (not served): the bus of a transit step (line name, stops, direction).
package com.baidu.mapapi.search.core;

import android.os.Parcel;
import android.os.Parcelable;

public class BusInfo extends TransitBaseInfo implements Parcelable {
    private int stopNum;
    private String directText;

    public int getStopNum() { return stopNum; }
    public void setStopNum(int stopNum) { this.stopNum = stopNum; }
    public String getDirectText() { return directText; }
    public void setDirectText(String directText) { this.directText = directText; }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        writeBase(dest);
        dest.writeInt(stopNum);
        dest.writeString(directText);
    }

    public static final Creator<BusInfo> CREATOR = new Creator<BusInfo>() {
        @Override
        public BusInfo createFromParcel(Parcel in) {
            BusInfo info = new BusInfo();
            info.readBase(in);
            info.stopNum = in.readInt();
            info.directText = in.readString();
            return info;
        }

        @Override
        public BusInfo[] newArray(int size) { return new BusInfo[size]; }
    };
}
