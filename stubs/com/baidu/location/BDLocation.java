// Stand-in for the Baidu location SDK (not served): one location fix as LocationClient reports it.
package com.baidu.location;

public class BDLocation {
    public static final int TypeGpsLocation = 61;
    public static final int TypeNetWorkLocation = 161;

    private double latitude;
    private double longitude;
    private float radius;
    private float direction;
    private String addrStr;
    private String city;
    private String cityCode;
    private String district;
    private String town;
    private int locType;

    public double getLatitude() { return latitude; }
    /**
     * These setters are package-private here, so only LocationClient in this package fills a fix.
     * The SDK's BDLocation makes them public.
     */
    void setLatitude(double latitude) { this.latitude = latitude; }
    public double getLongitude() { return longitude; }
    void setLongitude(double longitude) { this.longitude = longitude; }
    public float getRadius() { return radius; }
    void setRadius(float radius) { this.radius = radius; }
    public float getDirection() { return direction; }
    void setDirection(float direction) { this.direction = direction; }
    public String getAddrStr() { return addrStr; }
    void setAddrStr(String addrStr) { this.addrStr = addrStr; }
    public String getCity() { return city; }
    void setCity(String city) { this.city = city; }
    public String getCityCode() { return cityCode; }
    void setCityCode(String cityCode) { this.cityCode = cityCode; }
    public String getDistrict() { return district; }
    void setDistrict(String district) { this.district = district; }
    public String getTown() { return town; }
    void setTown(String town) { this.town = town; }
    public int getLocType() { return locType; }
    void setLocType(int locType) { this.locType = locType; }
}
