/*
 * Holds an attribution report result. An unset matchReport reads false and an unset systemTime
 * reads 0, so a missing value looks the same as a real false or 0.
 */
package com.peltenia.ptphoto.commonfunction.attribution;

import java.io.Serializable;

/**
 * 功能描述：归因上报结果（AdAttributionResp 的 resp_data）
 */
public class AdAttributionResultBean implements Serializable {
    private boolean matchReport;
    private long systemTime;

    public long getSystemTime() {
        return systemTime;
    }

    public boolean isMatchReport() {
        return matchReport;
    }

    public void setMatchReport(boolean matchReport) {
        this.matchReport = matchReport;
    }

    public void setSystemTime(long systemTime) {
        this.systemTime = systemTime;
    }
}
