// Stand-in for the Baidu search SDK (not served): a details search by uid(s), comma-separated.
package com.baidu.mapapi.search.poi;

public class PoiDetailSearchOption {
    String poiUids;

    public PoiDetailSearchOption poiUids(String poiUids) { this.poiUids = poiUids; return this; }
}
