// Stand-in for the Baidu search SDK (not served): the train of a transit step (never planned from the bus data).
package com.baidu.mapapi.search.core;

import android.os.Parcel;
import android.os.Parcelable;

public class TrainInfo extends TransitBaseInfo implements Parcelable {

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        writeBase(dest);
    }

    public static final Creator<TrainInfo> CREATOR = new Creator<TrainInfo>() {
        @Override
        public TrainInfo createFromParcel(Parcel in) {
            TrainInfo info = new TrainInfo();
            info.readBase(in);
            return info;
        }

        @Override
        public TrainInfo[] newArray(int size) { return new TrainInfo[size]; }
    };
}
