// Stand-in for the Baidu search SDK (not served): a kind of route answer that is never asked for here.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

public class IndoorRouteResult extends SearchResult {
}
