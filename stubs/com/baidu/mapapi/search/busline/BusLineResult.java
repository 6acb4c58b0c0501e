// Stand-in for the Baidu search SDK (not served): a bus line: its stations in order, the legs between them,
// first and last bus times, price (yuan).
package com.baidu.mapapi.search.busline;

import com.baidu.mapapi.search.core.RouteNode;
import com.baidu.mapapi.search.core.RouteStep;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class BusLineResult extends SearchResult {
    String uid;
    String busLineName;
    Date startTime;
    Date endTime;
    float basePrice;
    float maxPrice;
    List<BusStation> stations = new ArrayList<>();
    List<BusStep> steps = new ArrayList<>();

    public String getUid() { return uid; }
    public String getBusLineName() { return busLineName; }
    public Date getStartTime() { return startTime; }
    public Date getEndTime() { return endTime; }
    public float getBasePrice() { return basePrice; }
    public float getMaxPrice() { return maxPrice; }
    public List<BusStation> getStations() { return stations; }
    public List<BusStep> getSteps() { return steps; }

    public static class BusStation extends RouteNode {
        private String uid;

        public String getUid() { return uid; }
        public void setUid(String uid) { this.uid = uid; }
    }

    public static class BusStep extends RouteStep {
    }
}
