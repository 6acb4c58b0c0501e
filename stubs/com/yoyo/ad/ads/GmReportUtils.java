// Stand-in for the ad SDK's init reporter (not served): the SDK stand-in has nothing to start, so a report callback
// is told at once that the SDK initialised (code 0, 0 ms).
package com.yoyo.ad.ads;

import java.util.Map;

public class GmReportUtils {
    public interface ReportCallback {
        void adSdkInitSuccess(int code, long value);

        void adFailed(Map<String, String> map);
    }

    private static ReportCallback reportCallback;

    public static void setReportCallback(ReportCallback callback) {
        reportCallback = callback;
        if (callback != null) {
            callback.adSdkInitSuccess(0, 0L);
        }
    }
}
