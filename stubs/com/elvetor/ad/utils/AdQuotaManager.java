// Stand-in for the ad SDK's per-source quota bookkeeping (not served): records nothing; no click limit is ever
// reached.
package com.elvetor.ad.utils;

public class AdQuotaManager {
    public static void recordAdAction(int positionId, int adType, int adSourceId, int action) {
    }

    public static void recordAdAction(int positionId, int adType, int adSourceId, int action, int clickTimes) {
    }

    public static boolean isOverClickTimes(int positionId, int adType, int adSourceId, int clickTimes) {
        return false;
    }
}
