// Stand-in for the Baidu search SDK (not served): the coach of a transit step (never planned from the bus data).
package com.baidu.mapapi.search.core;

import android.os.Parcel;
import android.os.Parcelable;

public class CoachInfo extends TransitBaseInfo implements Parcelable {
    private String providerName;

    public String getProviderName() { return providerName; }
    public void setProviderName(String providerName) { this.providerName = providerName; }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        writeBase(dest);
        dest.writeString(providerName);
    }

    public static final Creator<CoachInfo> CREATOR = new Creator<CoachInfo>() {
        @Override
        public CoachInfo createFromParcel(Parcel in) {
            CoachInfo info = new CoachInfo();
            info.readBase(in);
            info.providerName = in.readString();
            return info;
        }

        @Override
        public CoachInfo[] newArray(int size) { return new CoachInfo[size]; }
    };
}
