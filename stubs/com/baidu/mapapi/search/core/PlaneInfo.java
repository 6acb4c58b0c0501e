// Stand-in for the Baidu search SDK (not served): the flight of a transit step (never planned from the bus data).
package com.baidu.mapapi.search.core;

import android.os.Parcel;
import android.os.Parcelable;

public class PlaneInfo extends TransitBaseInfo implements Parcelable {

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        writeBase(dest);
    }

    public static final Creator<PlaneInfo> CREATOR = new Creator<PlaneInfo>() {
        @Override
        public PlaneInfo createFromParcel(Parcel in) {
            PlaneInfo info = new PlaneInfo();
            info.readBase(in);
            return info;
        }

        @Override
        public PlaneInfo[] newArray(int size) { return new PlaneInfo[size]; }
    };
}
