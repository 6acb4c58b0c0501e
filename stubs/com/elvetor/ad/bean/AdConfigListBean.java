// Stand-in for the ad SDK's ad-source config entry (not served): a plain holder.
package com.elvetor.ad.bean;

public class AdConfigListBean {
    private int adSourceId;
    private String adPlaceId;
    private int adId;
    private int sort;

    public int getAdSourceId() {
        return adSourceId;
    }

    public String getAdPlaceId() {
        return adPlaceId;
    }

    public int getAdId() {
        return adId;
    }

    public int getSort() {
        return sort;
    }

    @Override
    public String toString() {
        return "AdConfigListBean{adSourceId=" + adSourceId + ", adPlaceId=" + adPlaceId + ", adId=" + adId + ", sort=" + sort + "}";
    }
}
