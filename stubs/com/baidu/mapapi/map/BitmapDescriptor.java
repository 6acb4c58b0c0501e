// Stand-in for the Baidu map SDK (not served): an icon reference (a drawable id or an asset name).
package com.baidu.mapapi.map;

public class BitmapDescriptor {
    private final int resourceId;
    private final String assetName;

    BitmapDescriptor(int resourceId, String assetName) {
        this.resourceId = resourceId;
        this.assetName = assetName;
    }

    public int getResourceId() { return resourceId; }
    public String getAssetName() { return assetName; }
}
