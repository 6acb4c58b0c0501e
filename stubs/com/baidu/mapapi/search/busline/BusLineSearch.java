// Stand-in for the Baidu search SDK (not served): a bus line of the bus data by uid, answered on the main looper.
package com.baidu.mapapi.search.busline;

import com.baidu.mapapi.data.BusData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.utils.DistanceUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * In this stub a bus line is built from the local BusData tables by uid alone, with the option's
 * city ignored, and handed to the listener through BusData.post, unlike the Baidu SDK, which sends
 * the line search to Baidu's online service.
 */
public class BusLineSearch {
    private OnGetBusLineSearchResultListener listener;
    private boolean destroyed;

    private BusLineSearch() {
    }

    public static BusLineSearch newInstance() {
        return new BusLineSearch();
    }

    public void setOnGetBusLineSearchResultListener(OnGetBusLineSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchBusLine(BusLineSearchOption option) {
        if (option == null || option.uid == null || destroyed) return false;
        BusData.Line line = BusData.get().line(option.uid);
        final BusLineResult result = new BusLineResult();
        if (line == null) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            result.uid = line.uid;
            result.busLineName = line.name + "(" + line.stations.get(0).name + "-"
                    + line.stations.get(line.stations.size() - 1).name + ")";
            result.startTime = today(line.startTime);
            result.endTime = today(line.endTime);
            result.basePrice = line.price;
            result.maxPrice = line.price;
            for (int i = 0; i < line.stations.size(); i++) {
                BusData.Station s = line.stations.get(i);
                BusLineResult.BusStation station = new BusLineResult.BusStation();
                station.setUid(s.uid);
                station.setTitle(s.name);
                station.setLocation(s.location());
                result.stations.add(station);
                if (i > 0) {
                    LatLng from = line.stations.get(i - 1).location();
                    BusLineResult.BusStep step = new BusLineResult.BusStep();
                    List<LatLng> points = new ArrayList<>();
                    points.add(from);
                    points.add(s.location());
                    step.setWayPoints(points);
                    step.setDistance((int) Math.round(DistanceUtil.getDistance(from, s.location())));
                    result.steps.add(step);
                }
            }
        }
        final OnGetBusLineSearchResultListener target = listener;
        if (target != null) BusData.post(() -> { if (!destroyed) target.onGetBusLineResult(result); });
        return true;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }

    private static Date today(String time) {
        int minutes = BusData.minutes(time);
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, minutes / 60);
        c.set(Calendar.MINUTE, minutes % 60);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTime();
    }
}
