// Stand-in for the Baidu map SDK (not served): a marker on the map, holding the options it was added with.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class Marker extends Overlay {
    private final LatLng position;
    private final BitmapDescriptor icon;
    private final float rotate;
    private final TitleOptions titleOptions;

    Marker(BaiduMap map, MarkerOptions options) {
        super(map);
        position = options.position;
        icon = options.icon;
        rotate = options.rotate;
        titleOptions = options.titleOptions;
        zIndex = options.zIndex;
        extraInfo = options.extraInfo;
    }

    public LatLng getPosition() { return position; }
    public BitmapDescriptor getIcon() { return icon; }
    public float getRotate() { return rotate; }
    public TitleOptions getTitleOptions() { return titleOptions; }
}
