// Stand-in for the Baidu search SDK (not served): route planning from the two points and the bus data.
// Walking, cycling, driving: one straight leg, its length by haversine and its time from a speed per mode.
// Public transport: for each line with a station within 1 km of the start and a later one within 1 km of the end,
// walk + bus + walk (fastest first, at most 3); RESULT_NOT_FOUND when no line joins them.
// Answers go to the registered listener on the main looper.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.data.BusData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.BusInfo;
import com.baidu.mapapi.search.core.RouteNode;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.utils.DistanceUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Plans routes on the device from the two plan nodes and BusData, with no network request, unlike
 * the Baidu SDK's RoutePlanSearch, which sends each request to Baidu's route service and returns
 * the routes it computes. Walking, cycling and driving each give one straight route of a single
 * step. Public transport gives only walk, bus, walk routes, never train, plane or coach steps.
 * Each search reports through answer, which posts via BusData.post and drops the result if destroy
 * has run by then.
 */
public class RoutePlanSearch {
    private static final double WALK_SPEED = 1.2;
    private static final double BIKE_SPEED = 4.0;
    private static final double DRIVE_SPEED = 10.0;
    private static final double BUS_SPEED = 6.0;
    private static final int BUS_DWELL = 30;
    private static final double STATION_RADIUS = 1000;
    private static final int MAX_ROUTES = 3;
    private static final String UNNAMED_ROAD = "无名路";

    private OnGetRoutePlanResultListener listener;
    private boolean destroyed;

    private RoutePlanSearch() {
    }

    public static RoutePlanSearch newInstance() {
        return new RoutePlanSearch();
    }

    public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) {
        this.listener = listener;
    }

    public boolean walkingSearch(WalkingRoutePlanOption option) {
        if (option == null || destroyed) return false;
        final WalkingRouteResult result = new WalkingRouteResult();
        LatLng from = location(option.from), to = location(option.to);
        if (from == null || to == null) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            // Unlike the SDK, the route ignores streets: its length is the straight DistanceUtil
            // distance and its time that length over WALK_SPEED, so 600 m gives round(600 / 1.2) =
            // 500 s.
            WalkingRouteLine line = new WalkingRouteLine();
            WalkingRouteLine.WalkingStep step = new WalkingRouteLine.WalkingStep();
            leg(line, step, from, to, WALK_SPEED);
            step.entrance = RouteNode.location(from);
            step.exit = RouteNode.location(to);
            step.direction = bearing(from, to);
            step.instructions = "步行" + step.getDistance() + "米";
            step.entranceInstructions = "从起点出发";
            step.exitInstructions = "到达终点";
            result.routeLines.add(line);
        }
        answer(target -> target.onGetWalkingRouteResult(result));
        return true;
    }

    public boolean bikingSearch(BikingRoutePlanOption option) {
        if (option == null || destroyed) return false;
        final BikingRouteResult result = new BikingRouteResult();
        LatLng from = location(option.from), to = location(option.to);
        if (from == null || to == null) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            BikingRouteLine line = new BikingRouteLine();
            BikingRouteLine.BikingStep step = new BikingRouteLine.BikingStep();
            leg(line, step, from, to, BIKE_SPEED);
            step.entrance = RouteNode.location(from);
            step.exit = RouteNode.location(to);
            step.direction = bearing(from, to);
            step.setName(UNNAMED_ROAD);
            step.turnType = "直行";
            step.instructions = "骑行" + step.getDistance() + "米到达终点";
            result.routeLines.add(line);
        }
        answer(target -> target.onGetBikingRouteResult(result));
        return true;
    }

    public boolean drivingSearch(DrivingRoutePlanOption option) {
        if (option == null || destroyed) return false;
        final DrivingRouteResult result = new DrivingRouteResult();
        LatLng from = location(option.from), to = location(option.to);
        if (from == null || to == null) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            DrivingRouteLine line = new DrivingRouteLine();
            DrivingRouteLine.DrivingStep step = new DrivingRouteLine.DrivingStep();
            leg(line, step, from, to, DRIVE_SPEED);
            step.entrance = RouteNode.location(from);
            step.exit = RouteNode.location(to);
            step.direction = bearing(from, to);
            step.roadName = UNNAMED_ROAD;
            step.instructions = "行驶" + step.getDistance() + "米到达终点";
            result.routeLines.add(line);
        }
        answer(target -> target.onGetDrivingRouteResult(result));
        return true;
    }

    public boolean masstransitSearch(MassTransitRoutePlanOption option) {
        if (option == null || destroyed) return false;
        final MassTransitRouteResult result = new MassTransitRouteResult();
        LatLng from = location(option.from), to = location(option.to);
        if (from == null || to == null) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            // Unlike the SDK, which finds transfers across a city's network, only one BusData line
            // with no change is tried. For each line, every station within 1 km of the start that
            // comes before one within 1 km of the end is timed, and that line's fastest pair is
            // kept.
            BusData data = BusData.get();
            BusData.City fromCity = data.nearestCity(from), toCity = data.nearestCity(to);
            result.origin = new TransitResultNode(fromCity.code, fromCity.name, from);
            result.destination = new TransitResultNode(toCity.code, toCity.name, to);
            List<BusData.Station> nearFrom = data.stationsNear(from, STATION_RADIUS);
            List<BusData.Station> nearTo = data.stationsNear(to, STATION_RADIUS);
            for (BusData.City city : data.cities) {
                for (BusData.Line busLine : city.lines) {
                    MassTransitRouteLine best = null;
                    for (BusData.Station a : nearFrom) {
                        for (BusData.Station b : nearTo) {
                            int i = busLine.stations.indexOf(a), j = busLine.stations.indexOf(b);
                            if (i < 0 || j <= i) continue;
                            MassTransitRouteLine route = transit(busLine, i, j, from, to);
                            if (best == null || route.getDuration() < best.getDuration()) best = route;
                        }
                    }
                    if (best != null) result.routeLines.add(best);
                }
            }
            Collections.sort(result.routeLines, Comparator.comparingInt(MassTransitRouteLine::getDuration));
            while (result.routeLines.size() > MAX_ROUTES) result.routeLines.remove(result.routeLines.size() - 1);
            if (result.routeLines.isEmpty()) result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        }
        answer(target -> target.onGetMassTransitRouteResult(result));
        return true;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }

    private interface Call {
        void on(OnGetRoutePlanResultListener target);
    }

    private void answer(final Call call) {
        final OnGetRoutePlanResultListener target = listener;
        if (target != null) BusData.post(() -> { if (!destroyed) call.on(target); });
    }

    /** Walk to station i of the line, ride to station j, walk to the end. */
    private static MassTransitRouteLine transit(BusData.Line busLine, int i, int j, LatLng from, LatLng to) {
        BusData.Station board = busLine.stations.get(i), alight = busLine.stations.get(j);
        MassTransitRouteLine route = new MassTransitRouteLine();
        route.setStarting(RouteNode.location(from));
        route.setTerminal(RouteNode.location(to));

        MassTransitRouteLine.TransitStep walkIn = walk(from, board.location(), "步行{0}米到达" + board.name);

        MassTransitRouteLine.TransitStep ride = new MassTransitRouteLine.TransitStep();
        ride.vehileType = MassTransitRouteLine.TransitStep.StepVehicleInfoType.ESTEP_BUS;
        List<LatLng> points = new ArrayList<>();
        double metres = 0;
        int seconds = 0;
        for (int k = i; k <= j; k++) {
            LatLng point = busLine.stations.get(k).location();
            if (!points.isEmpty()) {
                double leg = DistanceUtil.getDistance(points.get(points.size() - 1), point);
                metres += leg;
                seconds += (int) Math.round(leg / BUS_SPEED) + BUS_DWELL;
            }
            points.add(point);
        }
        ride.setWayPoints(points);
        ride.setDistance((int) Math.round(metres));
        ride.setDuration(seconds);
        ride.startLocation = board.location();
        ride.endLocation = alight.location();
        BusInfo busInfo = new BusInfo();
        busInfo.setName(busLine.name);
        busInfo.setDepartureStation(board.name);
        busInfo.setArriveStation(alight.name);
        busInfo.setStopNum(j - i);
        busInfo.setDirectText(busLine.stations.get(busLine.stations.size() - 1).name);
        ride.busInfo = busInfo;
        ride.instructions = "乘坐" + busLine.name + ",经过" + (j - i) + "站,到达" + alight.name;

        MassTransitRouteLine.TransitStep walkOut = walk(alight.location(), to, "步行{0}米到达终点");

        for (MassTransitRouteLine.TransitStep step : new MassTransitRouteLine.TransitStep[]{walkIn, ride, walkOut}) {
            List<MassTransitRouteLine.TransitStep> group = new ArrayList<>();
            group.add(step);
            route.getNewSteps().add(group);
            route.getAllStep().add(step);
            route.setDistance(route.getDistance() + step.getDistance());
            route.setDuration(route.getDuration() + step.getDuration());
        }
        route.price = busLine.price;
        route.arriveTime = new SimpleDateFormat("HH:mm", Locale.getDefault())
                .format(new Date(System.currentTimeMillis() + route.getDuration() * 1000L));
        return route;
    }

    private static MassTransitRouteLine.TransitStep walk(LatLng from, LatLng to, String instructions) {
        MassTransitRouteLine.TransitStep step = new MassTransitRouteLine.TransitStep();
        step.vehileType = MassTransitRouteLine.TransitStep.StepVehicleInfoType.ESTEP_WALK;
        int metres = (int) Math.round(DistanceUtil.getDistance(from, to));
        step.setDistance(metres);
        step.setDuration((int) Math.round(metres / WALK_SPEED));
        List<LatLng> points = new ArrayList<>();
        points.add(from);
        points.add(to);
        step.setWayPoints(points);
        step.startLocation = from;
        step.endLocation = to;
        step.instructions = instructions.replace("{0}", String.valueOf(metres));
        return step;
    }

    /** One straight step from `from` to `to` at `speed` m/s, filling the line's totals. */
    private static <T extends com.baidu.mapapi.search.core.RouteStep> void leg(
            com.baidu.mapapi.search.core.RouteLine<T> line, T step, LatLng from, LatLng to, double speed) {
        int metres = (int) Math.round(DistanceUtil.getDistance(from, to));
        step.setDistance(metres);
        step.setDuration((int) Math.round(metres / speed));
        List<LatLng> points = new ArrayList<>();
        points.add(from);
        points.add(to);
        step.setWayPoints(points);
        line.getAllStep().add(step);
        line.setStarting(RouteNode.location(from));
        line.setTerminal(RouteNode.location(to));
        line.setDistance(metres);
        line.setDuration(step.getDuration());
    }

    /** Compass bearing from one point to another, degrees clockwise from north. */
    private static int bearing(LatLng from, LatLng to) {
        double lat1 = Math.toRadians(from.latitude), lat2 = Math.toRadians(to.latitude);
        double dLng = Math.toRadians(to.longitude - from.longitude);
        double y = Math.sin(dLng) * Math.cos(lat2);
        double x = Math.cos(lat1) * Math.sin(lat2) - Math.sin(lat1) * Math.cos(lat2) * Math.cos(dLng);
        return (int) Math.round((Math.toDegrees(Math.atan2(y, x)) + 360) % 360);
    }

    private static LatLng location(PlanNode node) {
        return node == null ? null : node.location;
    }
}
