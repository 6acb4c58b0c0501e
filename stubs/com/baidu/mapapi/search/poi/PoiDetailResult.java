// Stand-in for the Baidu search SDK (not served): the old-style details answer (not sent here; the new one is).
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiDetailResult extends SearchResult {
}
