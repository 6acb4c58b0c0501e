// Stand-in for the Baidu search SDK (not served): keyword completion over the bus data: stations and lines of
// the city (all cities when it is unknown) whose name starts with the keyword, then those that contain it.
// Answers go to the registered listener on the main looper.
package com.baidu.mapapi.search.sug;

import com.baidu.mapapi.data.BusData;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class SuggestionSearch {
    private OnGetSuggestionResultListener listener;
    private boolean destroyed;

    private SuggestionSearch() {
    }

    public static SuggestionSearch newInstance() {
        return new SuggestionSearch();
    }

    public void setOnGetSuggestionResultListener(OnGetSuggestionResultListener listener) {
        this.listener = listener;
    }

    /**
     * This stub only searches the bundled bus stations and lines and ranks prefix matches before
     * substring matches, unlike the Baidu SDK, which sends the keyword to Baidu's online
     * suggestion service. As a result, it only ever suggests stations and lines, never places or
     * addresses.
     */
    public boolean requestSuggestion(SuggestionSearchOption option) {
        if (option == null || destroyed) return false;
        String key = option.keyword == null ? "" : option.keyword.trim();
        BusData data = BusData.get();
        BusData.City named = data.city(option.city);
        List<SuggestionResult.SuggestionInfo> prefix = new ArrayList<>();
        List<SuggestionResult.SuggestionInfo> contains = new ArrayList<>();
        if (!key.isEmpty()) {
            for (BusData.City city : data.cities) {
                if (named != null && city != named) continue;
                for (BusData.Station s : city.stations) {
                    if (s.name.contains(key)) {
                        (s.name.startsWith(key) ? prefix : contains).add(info(s.name, city, s.uid, s.address, "公交车站", s));
                    }
                }
                for (BusData.Line l : city.lines) {
                    if (l.name.contains(key)) {
                        BusData.Station first = l.stations.get(0);
                        (l.name.startsWith(key) ? prefix : contains).add(info(l.name, city, l.uid,
                                first.name + "-" + l.stations.get(l.stations.size() - 1).name, "公交线路", first));
                    }
                }
            }
        }
        final SuggestionResult result = new SuggestionResult();
        result.allSuggestions.addAll(prefix);
        result.allSuggestions.addAll(contains);
        if (result.allSuggestions.isEmpty()) result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        final OnGetSuggestionResultListener target = listener;
        if (target != null) BusData.post(() -> { if (!destroyed) target.onGetSuggestionResult(result); });
        return true;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }

    private static SuggestionResult.SuggestionInfo info(String key, BusData.City city, String uid, String address,
                                                        String tag, BusData.Station at) {
        SuggestionResult.SuggestionInfo info = new SuggestionResult.SuggestionInfo();
        info.setKey(key);
        info.setCity(city.name);
        int end = at.address.indexOf('区');
        info.setDistrict(end > 0 ? at.address.substring(0, end + 1) : city.district);
        info.setPt(at.location());
        info.setUid(uid);
        info.setAddress(address);
        info.setTag(tag);
        return info;
    }
}
