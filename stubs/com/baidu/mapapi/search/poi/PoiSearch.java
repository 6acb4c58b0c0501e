// Stand-in for the Baidu search SDK (not served): place search over the bus data (stations and lines):
// by keyword in a city (paged; other cities suggested when the city has none), around a point, details by uid.
// Answers go to the registered listener on the main looper.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.data.BusData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.CityInfo;
import com.baidu.mapapi.search.core.PoiDetailInfo;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.utils.DistanceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * This stub searches only the bus stations and bus lines held in the local BusData, unlike the
 * Baidu SDK, which sends place searches to Baidu's online service and finds places of every kind;
 * the scope option is read by neither searchInCity nor searchNearby, and searchNearby also ignores
 * radiusLimit.
 */
public class PoiSearch {
    static final String TAG_LINE = "公交线路";
    static final String TAG_STATION = "交通设施;公交车站";

    private OnGetPoiSearchResultListener listener;
    private boolean destroyed;

    private PoiSearch() {
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchInCity(PoiCitySearchOption option) {
        if (option == null || destroyed) return false;
        BusData data = BusData.get();
        BusData.City city = data.city(option.city);
        List<PoiInfo> found = city == null ? new ArrayList<>() : match(city, option.keyword, option.tag);
        PoiResult result = new PoiResult();
        if (found.isEmpty()) {
            for (BusData.City other : data.cities) {
                int num = match(other, option.keyword, option.tag).size();
                if (other != city && num > 0) {
                    CityInfo info = new CityInfo();
                    info.city = other.name;
                    info.num = num;
                    result.suggestCityList.add(info);
                }
            }
            result.error = result.suggestCityList.isEmpty() ? SearchResult.ERRORNO.RESULT_NOT_FOUND
                    : SearchResult.ERRORNO.AMBIGUOUS_KEYWORD;
        } else {
            page(result, found, option.pageNum, option.pageCapacity);
        }
        answer(result);
        return true;
    }

    public boolean searchNearby(PoiNearbySearchOption option) {
        if (option == null || option.location == null || destroyed) return false;
        List<PoiInfo> found = new ArrayList<>();
        for (BusData.Station station : BusData.get().stationsNear(option.location, option.radius)) {
            if (isBlank(option.keyword) || station.name.contains(option.keyword)
                    || TAG_STATION.contains(option.keyword) || option.keyword.contains("站")) {
                PoiInfo info = stationPoi(station);
                info.getPoiDetailInfo().setDistance((int) Math.round(
                        DistanceUtil.getDistance(option.location, station.location())));
                found.add(info);
            }
        }
        PoiResult result = new PoiResult();
        if (found.isEmpty()) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            page(result, found, option.pageNum, option.pageCapacity);
        }
        answer(result);
        return true;
    }

    public boolean searchPoiDetail(PoiDetailSearchOption option) {
        if (option == null || isBlank(option.poiUids) || destroyed) return false;
        BusData data = BusData.get();
        PoiDetailSearchResult result = new PoiDetailSearchResult();
        for (String uid : option.poiUids.split(",")) {
            BusData.Station station = data.station(uid.trim());
            BusData.Line line = data.line(uid.trim());
            if (station != null) result.poiDetailInfoList.add(stationPoi(station).getPoiDetailInfo());
            if (line != null) result.poiDetailInfoList.add(linePoi(line).getPoiDetailInfo());
        }
        if (result.poiDetailInfoList.isEmpty()) result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        final OnGetPoiSearchResultListener target = listener;
        if (target != null) BusData.post(() -> { if (!destroyed) target.onGetPoiDetailResult(result); });
        return true;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }

    private void answer(final PoiResult result) {
        final OnGetPoiSearchResultListener target = listener;
        if (target != null) BusData.post(() -> { if (!destroyed) target.onGetPoiResult(result); });
    }

    /** Exact names first, then lines, then stations whose name holds the keyword (all when it is blank). */
    private static List<PoiInfo> match(BusData.City city, String keyword, String tag) {
        List<PoiInfo> exact = new ArrayList<>();
        List<PoiInfo> others = new ArrayList<>();
        String key = keyword == null ? "" : keyword.trim();
        String stationKey = key.endsWith("站") ? key.substring(0, key.length() - 1) : key;
        for (BusData.Line line : city.lines) {
            if (line.name.contains(key) && (isBlank(tag) || TAG_LINE.contains(tag))) {
                (line.name.equals(key) ? exact : others).add(linePoi(line));
            }
        }
        for (BusData.Station station : city.stations) {
            if ((station.name.contains(key) || (!stationKey.isEmpty() && station.name.equals(stationKey)))
                    && (isBlank(tag) || TAG_STATION.contains(tag))) {
                (station.name.equals(key) || station.name.equals(stationKey) ? exact : others).add(stationPoi(station));
            }
        }
        exact.addAll(others);
        return exact;
    }

    private static void page(PoiResult result, List<PoiInfo> found, int pageNum, int pageCapacity) {
        int capacity = pageCapacity > 0 ? pageCapacity : 10;
        int from = Math.max(0, pageNum) * capacity;
        result.totalPoiNum = found.size();
        result.totalPageNum = (found.size() + capacity - 1) / capacity;
        result.currentPageNum = Math.max(0, pageNum);
        result.currentPageCapacity = capacity;
        if (from < found.size()) result.allPoi.addAll(found.subList(from, Math.min(found.size(), from + capacity)));
        if (result.allPoi.isEmpty()) result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
    }

    /** A station as a place: its address lists the lines that stop there, separated by ';'. */
    static PoiInfo stationPoi(BusData.Station station) {
        String lines = BusData.get().lineNames(station);
        return poi(station.uid, station.name, lines, station.city.name, station.location(),
                PoiInfo.POITYPE.BUS_STATION, TAG_STATION);
    }

    /** A line as a place: its address names its two ends. */
    static PoiInfo linePoi(BusData.Line line) {
        BusData.Station first = line.stations.get(0);
        BusData.Station last = line.stations.get(line.stations.size() - 1);
        return poi(line.uid, line.name, first.name + "-" + last.name, line.city.name, first.location(),
                PoiInfo.POITYPE.BUS_LINE, TAG_LINE);
    }

    private static PoiInfo poi(String uid, String name, String address, String city, LatLng location,
                               PoiInfo.POITYPE type, String tag) {
        PoiDetailInfo detail = new PoiDetailInfo();
        detail.setUid(uid);
        detail.setName(name);
        detail.setAddress(address);
        detail.setCity(city);
        detail.setLocation(location);
        detail.setTag(tag);
        PoiInfo info = new PoiInfo();
        info.setUid(uid);
        info.setName(name);
        info.setAddress(address);
        info.setCity(city);
        info.setLocation(location);
        info.setType(type);
        info.setPoiDetailInfo(detail);
        return info;
    }

    private static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }
}
