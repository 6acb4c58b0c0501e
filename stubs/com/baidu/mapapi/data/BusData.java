// Part of the Baidu search stand-in (not an SDK class): the small bus data set (bus-data.json beside this file:
// cities, stations with coordinates, lines as station sequences) that the search services work from.
package com.baidu.mapapi.data;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class BusData {
    public static final class City {
        public String name;
        public int code;
        public double lat;
        public double lng;
        public String district;
        public final List<Station> stations = new ArrayList<>();
        public final List<Line> lines = new ArrayList<>();

        public LatLng location() { return new LatLng(lat, lng); }
    }

    public static final class Station {
        public City city;
        public String uid;
        public String name;
        public double lat;
        public double lng;
        public String address;

        public LatLng location() { return new LatLng(lat, lng); }
    }

    public static final class Line {
        public City city;
        public String uid;
        public String name;
        public String startTime;
        public String endTime;
        public float price;
        public int interval;
        public final List<Station> stations = new ArrayList<>();
    }

    private static BusData instance;
    private static Handler mainHandler;

    public final List<City> cities = new ArrayList<>();

    public static synchronized BusData get() {
        if (instance == null) instance = load();
        return instance;
    }

    /** Answers on the main looper, as the real services answer asynchronously. */
    public static synchronized void post(Runnable runnable) {
        if (mainHandler == null) mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(runnable);
    }

    /**
     * The SDK's search services query Baidu's servers. Here every answer comes from bus-data.json,
     * which is read once, on the first get().
     */
    private static BusData load() {
        BusData data = new BusData();
        try (InputStream in = BusData.class.getResourceAsStream("bus-data.json")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            JSONArray cities = new JSONObject(new String(out.toByteArray(), StandardCharsets.UTF_8)).getJSONArray("cities");
            for (int i = 0; i < cities.length(); i++) {
                JSONObject c = cities.getJSONObject(i);
                City city = new City();
                city.name = c.getString("name");
                city.code = c.getInt("code");
                city.lat = c.getDouble("lat");
                city.lng = c.getDouble("lng");
                city.district = c.getString("district");
                JSONArray stations = c.getJSONArray("stations");
                for (int j = 0; j < stations.length(); j++) {
                    JSONObject s = stations.getJSONObject(j);
                    Station station = new Station();
                    station.city = city;
                    station.uid = s.getString("uid");
                    station.name = s.getString("name");
                    station.lat = s.getDouble("lat");
                    station.lng = s.getDouble("lng");
                    station.address = s.getString("address");
                    city.stations.add(station);
                }
                JSONArray lines = c.getJSONArray("lines");
                for (int j = 0; j < lines.length(); j++) {
                    JSONObject l = lines.getJSONObject(j);
                    Line line = new Line();
                    line.city = city;
                    line.uid = l.getString("uid");
                    line.name = l.getString("name");
                    line.startTime = l.getString("startTime");
                    line.endTime = l.getString("endTime");
                    line.price = (float) l.getDouble("price");
                    line.interval = l.getInt("interval");
                    JSONArray seq = l.getJSONArray("stations");
                    for (int k = 0; k < seq.length(); k++) line.stations.add(data.findStation(city, seq.getString(k)));
                    city.lines.add(line);
                }
                data.cities.add(city);
            }
        } catch (Exception e) {
            throw new IllegalStateException("bus-data.json", e);
        }
        return data;
    }

    private Station findStation(City city, String uid) {
        for (Station s : city.stations) if (s.uid.equals(uid)) return s;
        throw new IllegalArgumentException(uid);
    }

    /** The city named (with or without its 市 suffix), or whose code it is; null when none. */
    public City city(String name) {
        if (name == null) return null;
        String key = name.trim();
        if (key.isEmpty()) return null;
        for (City c : cities) {
            if (c.name.equals(key) || String.valueOf(c.code).equals(key) || stripSuffix(c.name).equals(stripSuffix(key))) return c;
        }
        return null;
    }

    public City cityByCode(int code) {
        for (City c : cities) if (c.code == code) return c;
        return null;
    }

    /** The city whose centre is nearest to the point. */
    public City nearestCity(LatLng point) {
        City best = cities.get(0);
        for (City c : cities) {
            if (DistanceUtil.getDistance(point, c.location()) < DistanceUtil.getDistance(point, best.location())) best = c;
        }
        return best;
    }

    public Station station(String uid) {
        for (City c : cities) for (Station s : c.stations) if (s.uid.equals(uid)) return s;
        return null;
    }

    public Line line(String uid) {
        for (City c : cities) for (Line l : c.lines) if (l.uid.equals(uid)) return l;
        return null;
    }

    /** The lines that stop at a station, in data order. */
    public List<Line> linesThrough(Station station) {
        List<Line> result = new ArrayList<>();
        for (Line l : station.city.lines) if (l.stations.contains(station)) result.add(l);
        return result;
    }

    /** The line names at a station joined by ';' (what a station's address holds in the real service). */
    public String lineNames(Station station) {
        StringBuilder sb = new StringBuilder();
        for (Line l : linesThrough(station)) {
            if (sb.length() > 0) sb.append(';');
            sb.append(l.name);
        }
        return sb.toString();
    }

    /** Stations within radius metres of a point (all cities), nearest first. */
    public List<Station> stationsNear(final LatLng point, double radius) {
        List<Station> result = new ArrayList<>();
        for (City c : cities) {
            for (Station s : c.stations) if (DistanceUtil.getDistance(point, s.location()) <= radius) result.add(s);
        }
        Collections.sort(result, Comparator.comparingDouble(s -> DistanceUtil.getDistance(point, s.location())));
        return result;
    }

    /** Minutes since midnight of an "HH:mm" time. */
    public static int minutes(String time) {
        String[] parts = time.split(":");
        return Integer.parseInt(parts[0]) * 60 + Integer.parseInt(parts[1]);
    }

    private static String stripSuffix(String name) {
        return name.endsWith("市") ? name.substring(0, name.length() - 1) : name;
    }
}
