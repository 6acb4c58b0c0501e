// Stand-in for the ad SDK's statistics reporter (not served): records nothing.
package com.elvetor.ad.utils;

public class AnalysisUtils {
    public static void addStatistics(int position, long value, int event) {
    }
}
