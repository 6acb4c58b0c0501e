// Stand-in for the QWeather SDK (not served; small working replacement): the cities a city lookup found.
package com.qweather.sdk.bean.geo;

import java.util.List;

public class GeoBean {

    private List<LocationBean> locationBean;

    public List<LocationBean> getLocationBean() {
        return locationBean;
    }

    public void setLocationBean(List<LocationBean> locationBean) {
        this.locationBean = locationBean;
    }

    /**
     * Carries only id, name and coordinates; the SDK's city record also has fields such as country
     * and province.
     */
    public static class LocationBean {
        private String id;
        private String name;
        private String lat;
        private String lon;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public String getLon() {
            return lon;
        }

        public void setLon(String lon) {
            this.lon = lon;
        }
    }
}
