// Stand-in for the Baidu search SDK (not served): a public-transport route: groups of steps (walk, bus, walk),
// price (yuan), arrival time; Parcelable so that a screen can hand it to the next.
package com.baidu.mapapi.search.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.BusInfo;
import com.baidu.mapapi.search.core.CoachInfo;
import com.baidu.mapapi.search.core.PlaneInfo;
import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.RouteNode;
import com.baidu.mapapi.search.core.RouteStep;
import com.baidu.mapapi.search.core.TrainInfo;

import java.util.ArrayList;
import java.util.List;

public class MassTransitRouteLine extends RouteLine<MassTransitRouteLine.TransitStep> implements Parcelable {
    double price;
    String arriveTime;
    List<List<TransitStep>> newSteps = new ArrayList<>();

    public MassTransitRouteLine() {
    }

    public double getPrice() { return price; }
    public String getArriveTime() { return arriveTime; }
    public List<List<TransitStep>> getNewSteps() { return newSteps; }

    public static class TransitStep extends RouteStep implements Parcelable {
        public enum StepVehicleInfoType { ESTEP_TRAIN, ESTEP_PLANE, ESTEP_BUS, ESTEP_WALK, ESTEP_COACH }

        StepVehicleInfoType vehileType;
        String instructions;
        LatLng startLocation;
        LatLng endLocation;
        BusInfo busInfo;
        CoachInfo coachInfo;
        TrainInfo trainInfo;
        PlaneInfo planeInfo;

        public TransitStep() {
        }

        public StepVehicleInfoType getVehileType() { return vehileType; }
        public String getInstructions() { return instructions; }
        public LatLng getStartLocation() { return startLocation; }
        public LatLng getEndLocation() { return endLocation; }
        public BusInfo getBusInfo() { return busInfo; }
        public CoachInfo getCoachInfo() { return coachInfo; }
        public TrainInfo getTrainInfo() { return trainInfo; }
        public PlaneInfo getPlaneInfo() { return planeInfo; }

        @Override
        public int describeContents() { return 0; }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(distance);
            dest.writeInt(duration);
            dest.writeString(name);
            dest.writeTypedList(wayPoints);
            dest.writeInt(vehileType == null ? -1 : vehileType.ordinal());
            dest.writeString(instructions);
            dest.writeParcelable(startLocation, flags);
            dest.writeParcelable(endLocation, flags);
            dest.writeParcelable(busInfo, flags);
            dest.writeParcelable(coachInfo, flags);
            dest.writeParcelable(trainInfo, flags);
            dest.writeParcelable(planeInfo, flags);
        }

        public static final Creator<TransitStep> CREATOR = new Creator<TransitStep>() {
            @Override
            public TransitStep createFromParcel(Parcel in) {
                TransitStep step = new TransitStep();
                step.distance = in.readInt();
                step.duration = in.readInt();
                step.name = in.readString();
                step.wayPoints = in.createTypedArrayList(LatLng.CREATOR);
                int type = in.readInt();
                step.vehileType = type < 0 ? null : StepVehicleInfoType.values()[type];
                step.instructions = in.readString();
                ClassLoader loader = TransitStep.class.getClassLoader();
                step.startLocation = in.readParcelable(loader);
                step.endLocation = in.readParcelable(loader);
                step.busInfo = in.readParcelable(loader);
                step.coachInfo = in.readParcelable(loader);
                step.trainInfo = in.readParcelable(loader);
                step.planeInfo = in.readParcelable(loader);
                return step;
            }

            @Override
            public TransitStep[] newArray(int size) { return new TransitStep[size]; }
        };
    }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(distance);
        dest.writeInt(duration);
        dest.writeString(title);
        dest.writeParcelable(starting, flags);
        dest.writeParcelable(terminal, flags);
        dest.writeDouble(price);
        dest.writeString(arriveTime);
        dest.writeInt(newSteps.size());
        for (List<TransitStep> group : newSteps) dest.writeTypedList(group);
    }

    public static final Creator<MassTransitRouteLine> CREATOR = new Creator<MassTransitRouteLine>() {
        @Override
        public MassTransitRouteLine createFromParcel(Parcel in) {
            MassTransitRouteLine line = new MassTransitRouteLine();
            line.distance = in.readInt();
            line.duration = in.readInt();
            line.title = in.readString();
            ClassLoader loader = RouteNode.class.getClassLoader();
            line.starting = in.readParcelable(loader);
            line.terminal = in.readParcelable(loader);
            line.price = in.readDouble();
            line.arriveTime = in.readString();
            int groups = in.readInt();
            for (int i = 0; i < groups; i++) {
                List<TransitStep> group = in.createTypedArrayList(TransitStep.CREATOR);
                line.newSteps.add(group);
                line.steps.addAll(group);
            }
            return line;
        }

        @Override
        public MassTransitRouteLine[] newArray(int size) { return new MassTransitRouteLine[size]; }
    };
}
