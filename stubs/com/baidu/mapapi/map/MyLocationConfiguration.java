// Stand-in for the Baidu map SDK (not served): how the "my location" point is shown.
package com.baidu.mapapi.map;

public class MyLocationConfiguration {
    public enum LocationMode { NORMAL, FOLLOWING, COMPASS }

    public final LocationMode locationMode;
    public final boolean enableDirection;
    public final boolean animation;
    public final boolean markerRotation;

    MyLocationConfiguration(Builder builder) {
        locationMode = builder.locationMode;
        enableDirection = builder.enableDirection;
        animation = builder.animation;
        markerRotation = builder.markerRotation;
    }

    public static class Builder {
        private final LocationMode locationMode;
        private final boolean enableDirection;
        private boolean animation;
        private boolean markerRotation = true;

        public Builder(LocationMode locationMode, boolean enableDirection) {
            this.locationMode = locationMode;
            this.enableDirection = enableDirection;
        }

        public Builder setAnimation(boolean animation) { this.animation = animation; return this; }
        public Builder setMarkerRotation(boolean markerRotation) { this.markerRotation = markerRotation; return this; }

        public MyLocationConfiguration build() {
            return new MyLocationConfiguration(this);
        }
    }
}
