// Stand-in for the Baidu search SDK (not served): a point of a route (start, end, a step's entrance or exit).
package com.baidu.mapapi.search.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.mapapi.model.LatLng;

public class RouteNode implements Parcelable {
    private String title;
    private LatLng location;

    public RouteNode() {
    }

    public static RouteNode location(LatLng location) {
        RouteNode node = new RouteNode();
        node.location = location;
        return node;
    }

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public LatLng getLocation() { return location; }
    public void setLocation(LatLng location) { this.location = location; }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeParcelable(location, flags);
    }

    public static final Creator<RouteNode> CREATOR = new Creator<RouteNode>() {
        @Override
        public RouteNode createFromParcel(Parcel in) {
            RouteNode node = new RouteNode();
            node.title = in.readString();
            node.location = in.readParcelable(LatLng.class.getClassLoader());
            return node;
        }

        @Override
        public RouteNode[] newArray(int size) { return new RouteNode[size]; }
    };
}
