// Stand-in for the Baidu search SDK (not served): the routes planned for a request.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class MassTransitRouteResult extends SearchResult {
    final List<MassTransitRouteLine> routeLines = new ArrayList<>();

    TransitResultNode origin;
    TransitResultNode destination;

    public List<MassTransitRouteLine> getRouteLines() { return routeLines; }
    public TransitResultNode getOrigin() { return origin; }
    public TransitResultNode getDestination() { return destination; }
}
