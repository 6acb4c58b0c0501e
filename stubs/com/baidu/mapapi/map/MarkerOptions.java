// Stand-in for the Baidu map SDK (not served): the options of a marker.
package com.baidu.mapapi.map;

import android.os.Bundle;

import com.baidu.mapapi.model.LatLng;

public final class MarkerOptions extends OverlayOptions {
    LatLng position;
    BitmapDescriptor icon;
    float anchorX = 0.5f;
    float anchorY = 1f;
    int zIndex;
    float rotate;
    boolean clickable = true;
    Bundle extraInfo;
    TitleOptions titleOptions;

    /**
     * A null position is stored as given in this stub, unlike the Baidu SDK, which throws
     * IllegalArgumentException.
     */
    public MarkerOptions position(LatLng position) { this.position = position; return this; }
    public MarkerOptions icon(BitmapDescriptor icon) { this.icon = icon; return this; }
    public MarkerOptions anchor(float anchorX, float anchorY) { this.anchorX = anchorX; this.anchorY = anchorY; return this; }
    public MarkerOptions zIndex(int zIndex) { this.zIndex = zIndex; return this; }
    public MarkerOptions rotate(float rotate) { this.rotate = rotate; return this; }
    public MarkerOptions clickable(boolean clickable) { this.clickable = clickable; return this; }
    public MarkerOptions extraInfo(Bundle extraInfo) { this.extraInfo = extraInfo; return this; }
    public MarkerOptions titleOptions(TitleOptions titleOptions) { this.titleOptions = titleOptions; return this; }

    public LatLng getPosition() { return position; }

    @Override
    Overlay newOverlay(BaiduMap map) {
        return new Marker(map, this);
    }
}
