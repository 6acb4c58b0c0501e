// Stand-in for the ad SDK's config-list receiver (not served): gets a position's ad-source list or a failure.
package com.elvetor.ad.main;

import com.elvetor.ad.bean.AdConfigListBean;

import java.util.List;

public interface IAdSource {
    void fail(int code, long errTime, String message, String reason);

    void success(List<AdConfigListBean> list);
}
