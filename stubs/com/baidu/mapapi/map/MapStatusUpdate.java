// Stand-in for the Baidu map SDK (not served): a camera change: a new status, or bounds to fit.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLngBounds;

public final class MapStatusUpdate {
    final MapStatus status;
    final LatLngBounds bounds;

    MapStatusUpdate(MapStatus status, LatLngBounds bounds) {
        this.status = status;
        this.bounds = bounds;
    }

    MapStatus apply(MapStatus current) {
        if (status != null) return status;
        if (bounds == null) return current;
        float zoom = current != null ? current.zoom : 12f;
        return new MapStatus.Builder(current)
                .target(new com.baidu.mapapi.model.LatLng(
                        (bounds.northeast.latitude + bounds.southwest.latitude) / 2,
                        (bounds.northeast.longitude + bounds.southwest.longitude) / 2))
                .zoom(zoom)
                .build();
    }
}
