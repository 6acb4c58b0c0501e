// Stand-in for the Baidu search SDK (not served): a route plan request (from, to).
package com.baidu.mapapi.search.route;

public class BikingRoutePlanOption {
    PlanNode from;
    PlanNode to;
    int ridingType;

    public BikingRoutePlanOption ridingType(int ridingType) { this.ridingType = ridingType; return this; }

    public BikingRoutePlanOption from(PlanNode from) { this.from = from; return this; }
    public BikingRoutePlanOption to(PlanNode to) { this.to = to; return this; }
}
