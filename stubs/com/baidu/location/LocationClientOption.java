// Stand-in for the Baidu location SDK (not served): the options a LocationClient is given (kept, not acted on).
package com.baidu.location;

public class LocationClientOption {
    public enum LocationMode { Hight_Accuracy, Battery_Saving, Device_Sensors }

    /**
     * In this stub it starts as null, where the real SDK falls back to GCJ-02 coordinates.
     */
    private String coorType;
    private boolean openGps;
    private boolean openGnss;
    private boolean isNeedAddress;
    private int scanSpan;
    private LocationMode locationMode = LocationMode.Hight_Accuracy;

    public String getCoorType() { return coorType; }
    public void setCoorType(String coorType) { this.coorType = coorType; }
    public boolean isOpenGps() { return openGps; }
    public void setOpenGps(boolean openGps) { this.openGps = openGps; }
    public boolean isOpenGnss() { return openGnss; }
    public void setOpenGnss(boolean openGnss) { this.openGnss = openGnss; }
    public void setIsNeedAddress(boolean isNeedAddress) { this.isNeedAddress = isNeedAddress; }
    public int getScanSpan() { return scanSpan; }
    public void setScanSpan(int scanSpan) { this.scanSpan = scanSpan; }
    public LocationMode getLocationMode() { return locationMode; }
    public void setLocationMode(LocationMode locationMode) { this.locationMode = locationMode; }
}
