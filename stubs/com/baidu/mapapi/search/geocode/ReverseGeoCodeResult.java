// Stand-in for the Baidu search SDK (not served): a reverse geocoding answer (no reverse search is asked for here).
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

public class ReverseGeoCodeResult extends SearchResult {
}
