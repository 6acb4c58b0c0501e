// Stand-in for the ad SDK's per-source result bean (not served): a plain holder of a source's loaded ads.
package com.elvetor.ad.bean;

import com.elvetor.ad.main.YyAd;

import java.util.List;

public class AdResult {
    private final int adSourceId;
    private final int adId;
    private final int position;
    private List<YyAd> list;

    public AdResult(int adSourceId, int adId, int position, List<YyAd> list) {
        this.adSourceId = adSourceId;
        this.adId = adId;
        this.position = position;
        this.list = list;
    }

    public List<YyAd> getList() {
        return list;
    }

    public void setList(List<YyAd> list) {
        this.list = list;
    }
}
