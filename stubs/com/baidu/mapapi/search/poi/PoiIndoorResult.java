// Stand-in for the Baidu search SDK (not served): indoor search answer (no indoor data here; never sent).
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiIndoorResult extends SearchResult {
}
