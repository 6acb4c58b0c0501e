// Stand-in for the Baidu map SDK (not served): the map camera (centre, zoom, overlook) as set by the code.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MapStatus {
    public final LatLng target;
    public final float zoom;
    public final float overlook;
    /**
     * This is a new WinRound that no map view ever fills; the real SDK sets it to the map's screen
     * area.
     */
    public final WinRound winRound = new WinRound();

    MapStatus(LatLng target, float zoom, float overlook) {
        this.target = target;
        this.zoom = zoom;
        this.overlook = overlook;
    }

    public static final class Builder {
        private LatLng target;
        private float zoom = 12f;
        private float overlook;

        public Builder() {
        }

        Builder(MapStatus status) {
            if (status != null) {
                target = status.target;
                zoom = status.zoom;
                overlook = status.overlook;
            }
        }

        public Builder target(LatLng target) { this.target = target; return this; }
        public Builder zoom(float zoom) { this.zoom = zoom; return this; }
        public Builder overlook(float overlook) { this.overlook = overlook; return this; }

        public MapStatus build() {
            return new MapStatus(target, zoom, overlook);
        }
    }
}
