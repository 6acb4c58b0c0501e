// Stand-in for the Baidu search SDK (not served): the suggestions for a typed keyword.
package com.baidu.mapapi.search.sug;

import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class SuggestionResult extends SearchResult {
    List<SuggestionInfo> allSuggestions = new ArrayList<>();

    public List<SuggestionInfo> getAllSuggestions() { return allSuggestions; }

    public static class SuggestionInfo implements Parcelable {
        private String key;
        private String city;
        private String district;
        private LatLng pt;
        private String uid;
        private String address;
        private String tag;

        public SuggestionInfo() {
        }

        public String getKey() { return key; }
        public void setKey(String key) { this.key = key; }
        public String getCity() { return city; }
        public void setCity(String city) { this.city = city; }
        public String getDistrict() { return district; }
        public void setDistrict(String district) { this.district = district; }
        public LatLng getPt() { return pt; }
        public void setPt(LatLng pt) { this.pt = pt; }
        public String getUid() { return uid; }
        public void setUid(String uid) { this.uid = uid; }
        public String getAddress() { return address; }
        public void setAddress(String address) { this.address = address; }
        public String getTag() { return tag; }
        public void setTag(String tag) { this.tag = tag; }

        @Override
        public String toString() {
            return key + "," + city + "," + district + "," + pt + "," + uid;
        }

        @Override
        public int describeContents() { return 0; }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(key);
            dest.writeString(city);
            dest.writeString(district);
            dest.writeParcelable(pt, flags);
            dest.writeString(uid);
            dest.writeString(address);
            dest.writeString(tag);
        }

        public static final Creator<SuggestionInfo> CREATOR = new Creator<SuggestionInfo>() {
            @Override
            public SuggestionInfo createFromParcel(Parcel in) {
                SuggestionInfo info = new SuggestionInfo();
                info.key = in.readString();
                info.city = in.readString();
                info.district = in.readString();
                info.pt = in.readParcelable(LatLng.class.getClassLoader());
                info.uid = in.readString();
                info.address = in.readString();
                info.tag = in.readString();
                return info;
            }

            @Override
            public SuggestionInfo[] newArray(int size) { return new SuggestionInfo[size]; }
        };
    }
}
