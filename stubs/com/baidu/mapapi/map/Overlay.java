// Stand-in for the Baidu map SDK (not served): an overlay added to a BaiduMap; remove() takes it off again.
package com.baidu.mapapi.map;

import android.os.Bundle;

public abstract class Overlay {
    final BaiduMap map;
    int zIndex;
    Bundle extraInfo;

    Overlay(BaiduMap map) {
        this.map = map;
    }

    public Bundle getExtraInfo() { return extraInfo; }
    public void setExtraInfo(Bundle extraInfo) { this.extraInfo = extraInfo; }
    public int getZIndex() { return zIndex; }

    public void remove() {
        map.removeOverlay(this);
    }
}
