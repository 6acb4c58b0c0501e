/*
 * Holds only the server's systemTime as a long, which reads 0 when never set.
 */
package com.peltenia.ptphoto.commonfunction.attribution;

import java.io.Serializable;

/**
 * 功能描述：广告上报结果（AdReportResp 的 resp_data）
 */
public class AdReportBean implements Serializable {
    private long systemTime;

    public long getSystemTime() {
        return systemTime;
    }

    public void setSystemTime(long systemTime) {
        this.systemTime = systemTime;
    }
}
