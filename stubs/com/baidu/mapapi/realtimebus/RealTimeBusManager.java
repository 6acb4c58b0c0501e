// Stand-in for the Baidu real-time bus SDK (not served): "real-time" answers computed from the bus data and the
// clock: each line leaves its first station every `interval` minutes from its start to its end time and runs at
// bus speed, so the next vehicles coming to a station follow from the timetable. Nearby: the stations within 1 km of the point, nearest first, with
// their lines; line: a line's stations with the index of the one nearest to the point. Answers go to the
// registered listener on the main looper.
package com.baidu.mapapi.realtimebus;

import com.baidu.mapapi.data.BusData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.realtimebus.nearbybus.RealTimeNearbyBusDirectionInfo;
import com.baidu.mapapi.realtimebus.nearbybus.RealTimeNearbyBusLineInfo;
import com.baidu.mapapi.realtimebus.nearbybus.RealTimeNearbyBusResult;
import com.baidu.mapapi.realtimebus.nearbybus.RealTimeNearbyBusStationInfo;
import com.baidu.mapapi.realtimebus.nearbybus.RealTimeNearbyBusVehicleInfo;
import com.baidu.mapapi.realtimebus.uidlinebus.RealTimeBusLineResult;
import com.baidu.mapapi.realtimebus.uidlinebus.RealTimeBusLineStationInfo;
import com.baidu.mapapi.realtimebus.uidlinebus.RealTimeBusLineVehicleInfo;
import com.baidu.mapapi.utils.DistanceUtil;
import com.baidu.mapsdkplatform.realtimebus.realtimebusoption.RealTimeBusLineOption;
import com.baidu.mapsdkplatform.realtimebus.realtimebusoption.RealTimeNearbyBusOption;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class RealTimeBusManager {
    private static final double NEARBY_RADIUS = 1000;
    private static final double BUS_SPEED = 6.0; // m/s
    private static final int DWELL = 30; // s at each station
    private static final int MAX_VEHICLES = 2;

    private static RealTimeBusManager instance;

    private RealTimeBusDataListener listener;
    private LatLng location;
    private int generation;

    public static synchronized RealTimeBusManager getInstance() {
        if (instance == null) instance = new RealTimeBusManager();
        return instance;
    }

    public void registerRealTimeBusListener(RealTimeBusDataListener listener) {
        this.listener = listener;
    }

    public void updateLocation(LatLng location) {
        this.location = location;
    }

    public boolean realTimeNearbyBusSearch(RealTimeNearbyBusOption option) {
        LatLng point = option == null ? null : option.getLatLng() != null ? option.getLatLng() : location;
        if (point == null) return false;
        int now = nowSeconds();
        List<RealTimeNearbyBusStationInfo> stations = new ArrayList<>();
        BusData data = BusData.get();
        for (BusData.Station station : data.stationsNear(point, NEARBY_RADIUS)) {
            List<RealTimeNearbyBusLineInfo> lines = new ArrayList<>();
            for (BusData.Line line : data.linesThrough(station)) {
                int index = line.stations.indexOf(station);
                List<RealTimeNearbyBusVehicleInfo> vehicles = new ArrayList<>();
                for (int[] v : comingVehicles(line, index, now)) vehicles.add(new RealTimeNearbyBusVehicleInfo(v[0], v[1], v[2]));
                List<RealTimeNearbyBusDirectionInfo> directions = new ArrayList<>();
                directions.add(new RealTimeNearbyBusDirectionInfo(line.uid,
                        line.stations.get(line.stations.size() - 1).name, line.startTime, line.endTime,
                        null, vehicles));
                lines.add(new RealTimeNearbyBusLineInfo(line.name, directions));
            }
            int distance = (int) Math.round(DistanceUtil.getDistance(point, station.location()));
            stations.add(new RealTimeNearbyBusStationInfo(station.uid, station.name, station.address, distance, lines));
        }
        final RealTimeNearbyBusResult result = new RealTimeNearbyBusResult(stations);
        answer(target -> target.onGetRealTimeNearbyBusDataListener(result));
        return true;
    }

    public boolean realTimeBusLineSearch(RealTimeBusLineOption option) {
        if (option == null) return false;
        final BusData.Line line = BusData.get().line(option.getUid());
        LatLng point = option.getLatLng() != null ? option.getLatLng() : location;
        RealTimeBusLineResult result = null;
        if (line != null) {
            int now = nowSeconds();
            int nearest = 0;
            List<RealTimeBusLineStationInfo> stations = new ArrayList<>();
            for (int i = 0; i < line.stations.size(); i++) {
                BusData.Station station = line.stations.get(i);
                List<RealTimeBusLineVehicleInfo> vehicles = new ArrayList<>();
                for (int[] v : comingVehicles(line, i, now)) {
                    vehicles.add(new RealTimeBusLineVehicleInfo(v[0], v[1], v[1] + "站/" + (v[0] + 59) / 60 + "分钟"));
                }
                stations.add(new RealTimeBusLineStationInfo(station.uid, station.name, vehicles));
                if (point != null && DistanceUtil.getDistance(point, station.location())
                        < DistanceUtil.getDistance(point, line.stations.get(nearest).location())) {
                    nearest = i;
                }
            }
            result = new RealTimeBusLineResult(line.name, line.startTime, line.endTime, line.price, line.price,
                    nearest, stations);
        }
        final RealTimeBusLineResult answer = result;
        answer(target -> target.onGetRealTimeBusLineDataListener(answer));
        return true;
    }

    public void destroyRealTimeBusLine() {
        generation++;
    }

    public void destroyRealTimeBusStation() {
        generation++;
    }

    private interface Call {
        void on(RealTimeBusDataListener target);
    }

    private void answer(final Call call) {
        final RealTimeBusDataListener target = listener;
        final int asked = generation;
        if (target != null) BusData.post(() -> { if (asked == generation) call.on(target); });
    }

    /** Seconds from a line's first station to each station (bus speed plus a stop at each). */
    private static int[] offsets(BusData.Line line) {
        int[] offsets = new int[line.stations.size()];
        for (int i = 1; i < offsets.length; i++) {
            double metres = DistanceUtil.getDistance(line.stations.get(i - 1).location(), line.stations.get(i).location());
            offsets[i] = offsets[i - 1] + (int) Math.round(metres / BUS_SPEED) + DWELL;
        }
        return offsets;
    }

    /**
     * The next vehicles (at most two) to reach station `index`, soonest first, as {seconds to go, stops to go,
     * status (0 on its way, 1 arriving, 2 at the station)}; a vehicle that has not left yet is at the first station.
     */
    private static List<int[]> comingVehicles(BusData.Line line, int index, int now) {
        int[] offsets = offsets(line);
        int first = BusData.minutes(line.startTime) * 60;
        int last = BusData.minutes(line.endTime) * 60;
        int step = Math.max(1, line.interval) * 60;
        List<int[]> vehicles = new ArrayList<>();
        int earliest = now - DWELL - offsets[index];
        int departure = earliest <= first ? first : first + (earliest - first + step - 1) / step * step;
        for (; departure <= last && vehicles.size() < MAX_VEHICLES; departure += step) {
            int arrival = departure + offsets[index];
            int passed = 0;
            while (passed + 1 < offsets.length && departure + offsets[passed + 1] <= now) passed++;
            int stops = Math.max(0, index - passed);
            int remain = Math.max(0, arrival - now);
            int status = remain <= DWELL ? 2 : stops <= 1 && departure <= now ? 1 : 0;
            vehicles.add(new int[]{remain, stops, status});
        }
        return vehicles;
    }

    private static int nowSeconds() {
        Calendar c = Calendar.getInstance();
        return c.get(Calendar.HOUR_OF_DAY) * 3600 + c.get(Calendar.MINUTE) * 60 + c.get(Calendar.SECOND);
    }
}
