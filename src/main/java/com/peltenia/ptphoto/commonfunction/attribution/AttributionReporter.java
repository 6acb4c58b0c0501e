/*
 * Reports numbered attribution events to a remote endpoint and decides when each one is due.
 * onTrigger and tryAttribute check eligibility with canAttribute, consult a per-ID record of when
 * the event was last sent, and call attribute, which goes through sendAttribution to build,
 * encrypt and post device info with the ID. The map adLinkSpRecord and the lazily loaded
 * adLinkReportTime are shared by all methods and also written from the response callback. That
 * callback records the first matched report time that later gates the time windows used by
 * tryAttribute and canAttribute.
 */
package com.peltenia.ptphoto.commonfunction.attribution;

import android.content.Context;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.elvetor.yyplat.util.TimeRangeChecker;
import com.peltenia.ptphoto.StringDecoder;
import com.peltenia.ptphoto.b.MemberManager;
import com.peltenia.ptphoto.commonfunction.antifraud.DeviceInfoBuilder;
import com.peltenia.ptphoto.utils.AnalyticsTracker;
import com.peltenia.ptphoto.utils.ConfigManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * All state is static, so every caller in the process shares the same cached times and flag.
 */
public class AttributionReporter {
    private static final String TAG = StringDecoder.decode("", "");
    /**
     * Time of the first matched report; null means not yet read from SPUtils, and 0 means none
     * recorded. It is filled lazily by getReportTime, canAttribute and onTrigger, and set by the
     * response callback.
     */
    private static Long adLinkReportTime = null;
    /**
     * Per-ID cache of the last send time read from or written to SPUtils, so repeated checks skip
     * storage reads; 0 means not sent. Key 100104 doubles as the reference time for 100201 and
     * 100204 in getReportTime.
     */
    private static Map<Integer, Long> adLinkSpRecord = new HashMap();
    /**
     * Gate checked by canAttribute: onTrigger and tryAttribute send nothing until other code sets
     * this to true. Once cleared by canAttribute, it stays false.
     */
    public static boolean addRecord = false;

    /**
     * Returns the reference time that tryAttribute measures its windows from, or 0 when none is
     * stored.
     */
    private static long getReportTime(int attributionID) {
        // These two IDs are timed from the cached entry under key 100104 rather than from
        // adLinkReportTime. That entry is the same slot onTrigger writes when it sends 100104.
        if (attributionID == 100201 || attributionID == 100204) {
            Long time = adLinkSpRecord.get(100104);
            if (time == null) {
                time = SPUtils.getInstance(StringDecoder.decode("", "")).getLong(StringDecoder.decode("", ""), 0);
                adLinkSpRecord.put(100104, time);
            }
            return time;
        }
        if (adLinkReportTime == null) {
            adLinkReportTime = SPUtils.getInstance(StringDecoder.decode("", "")).getLong(StringDecoder.decode("", ""), 0);
        }
        return adLinkReportTime;
    }

    /**
     * Maps an ID to a label used only in log lines and analytics props. IDs not listed, such as
     * 100207, fall back to their decimal text, here "100207".
     */
    private static String attributionIDToName(int attributionID) {
        String actionName = String.valueOf(attributionID);
        switch (attributionID) {
            case 1001:
                actionName = StringDecoder.decode("", "");
                break;
            case 1002:
                actionName = StringDecoder.decode("", "");
                break;
            case 1003:
                actionName = StringDecoder.decode("", "");
                break;
            case 100101:
                actionName = StringDecoder.decode("", "");
                break;
            case 100102:
                actionName = StringDecoder.decode("", "");
                break;
            case 100103:
                actionName = StringDecoder.decode("", "");
                break;
            case 100104:
                actionName = StringDecoder.decode("", "");
                break;
            case 100105:
                actionName = StringDecoder.decode("", "");
                break;
            case 100106:
                actionName = StringDecoder.decode("", "");
                break;
            case 100107:
                actionName = StringDecoder.decode("", "");
                break;
            case 100108:
                actionName = StringDecoder.decode("", "");
                break;
            case 100109:
                actionName = StringDecoder.decode("", "");
                break;
            case 100110:
                actionName = StringDecoder.decode("", "");
                break;
            case 100111:
                actionName = StringDecoder.decode("", "");
                break;
            case 100112:
                actionName = StringDecoder.decode("", "");
                break;
            case 100113:
                actionName = StringDecoder.decode("", "");
                break;
            case 100114:
                actionName = StringDecoder.decode("", "");
                break;
            case 100115:
                actionName = StringDecoder.decode("", "");
                break;
            case 100116:
                actionName = StringDecoder.decode("", "");
                break;
            case 100117:
                actionName = StringDecoder.decode("", "");
                break;
            case 100118:
                actionName = StringDecoder.decode("", "");
                break;
            case 100119:
                actionName = StringDecoder.decode("", "");
                break;
            case 100121:
                actionName = StringDecoder.decode("", "");
                break;
            case 100122:
                actionName = StringDecoder.decode("", "");
                break;
            case 100123:
                actionName = StringDecoder.decode("", "");
                break;
            case 100124:
                actionName = StringDecoder.decode("", "");
                break;
            case 100201:
                actionName = StringDecoder.decode("", "");
                break;
            case 100202:
                actionName = StringDecoder.decode("", "");
                break;
            case 100203:
                actionName = StringDecoder.decode("", "");
                break;
            case 100204:
                actionName = StringDecoder.decode("", "");
                break;
            case 100205:
                actionName = StringDecoder.decode("", "");
                break;
            case 100206:
                actionName = StringDecoder.decode("", "");
                break;
            case 100210:
                actionName = StringDecoder.decode("", "");
                break;
            case 100211:
                actionName = StringDecoder.decode("", "");
                break;
            default:
                break;
        }
        return actionName;
    }

    /**
     * Needs all three conditions: member status, addRecord set, and no expired report window; a
     * false result makes onTrigger and tryAttribute return without sending.
     */
    public static boolean canAttribute() {
        if (!MemberManager.instance.isMember()) {
            LogUtils.e(TAG, StringDecoder.decode("", ""));
            return false;
        } else if (!addRecord) {
            return false;
        } else {
            if (adLinkReportTime == null) {
                adLinkReportTime = SPUtils.getInstance(StringDecoder.decode("", "")).getLong(StringDecoder.decode("", ""), 0);
            }
            // 259200000 ms is 72 hours. A report time older than that clears addRecord, so all
            // later calls fail fast without re-checking the clock. A stored time of 0 skips this
            // check and allows attribution.
            if (adLinkReportTime > 0 && Math.abs(System.currentTimeMillis() - adLinkReportTime) > 259200000) {
                addRecord = false;
                return false;
            }
            return true;
        }
    }

    /**
     * Sends without extra params. callBack true allows the single retry path in the response
     * handler.
     */
    public static void attribute(Context context, int attributionID, boolean callBack) {
        sendAttribution(context, attributionID, callBack, null);
    }

    /**
     * Callers are expected to have done their own gating, since this method sends unconditionally.
     * The payload is device info plus ID, package name and any params, encrypted with mode 3 and
     * posted on the io scheduler. The response is handled on the main thread.
     */
    public static void sendAttribution(final Context context, final int attributionID, final boolean callBack, Map<String, String> params) {
        LogUtils.i(TAG, StringDecoder.decode("", "") + attributionIDToName(attributionID));
        final StringBuilder sb = DeviceInfoBuilder.buildInfo(context);        String tempPkg = StringDecoder.decode("", "");
        sb.append(StringDecoder.decode("", "") + attributionID);
        sb.append(tempPkg + context.getPackageName());
        sb.append(StringDecoder.decode("", ""));
        // Each map entry is appended as a key/value pair. An exception on a single entry is
        // swallowed so the rest are still sent.
        if (params != null) {
            for (String key : params.keySet()) {
                try {
                    sb.append(StringDecoder.decode("", "") + key + StringDecoder.decode("", "") + params.get(key));
                } catch (Exception e) {
                }
            }
        }
        LogUtils.i(TAG, StringDecoder.decode("", "") + sb.toString());
        // Shared by both callbacks, which add a cause entry to it before tracking the failure
        // event.
        final Map<String, String> eventProps = new HashMap();
        final String tempKey = StringDecoder.decode("", "");
        eventProps.put(tempKey, attributionIDToName(attributionID));
        AnalyticsTracker.trackEventWithProps(StringDecoder.decode("", ""), eventProps);
        AttributionHttpClient.getRetrofit().create(AttributionApi.class).report(DeviceInfoBuilder.encryptInfoWithMode(sb, 3), StringDecoder.decode("", ""))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AdAttributionResp>() {
                    public void accept(AdAttributionResp baseResp) {
                        Object[] objArr;
                        if (baseResp != null) {
                            objArr = new Object[2];
                            objArr[0] = TAG;
                            objArr[1] = StringDecoder.decode("", "") + baseResp;
                            LogUtils.i(objArr);
                            // This branch and the next take the same actions, so either of the two
                            // accepted statuses counts as success.
                            if (StringDecoder.decode("", "").equals(baseResp.getResp_status())) {
                                AnalyticsTracker.trackEventWithProps(StringDecoder.decode("", ""), eventProps);
                                // Only IDs 100101 to 100106 with a match flag in the result can
                                // start the time window. The check for null or 0 keeps the first
                                // recorded time, so later matches do not reset it.
                                if (attributionID >= 100101 && attributionID <= 100106 && baseResp.getAdAttributionResultBean() != null && baseResp.getAdAttributionResultBean().isMatchReport()) {
                                    LogUtils.i(TAG, StringDecoder.decode("", "") + AttributionReporter.adLinkReportTime);
                                    if (AttributionReporter.adLinkReportTime == null || AttributionReporter.adLinkReportTime == 0) {
                                        AttributionReporter.adLinkReportTime = System.currentTimeMillis();
                                        SPUtils.getInstance(StringDecoder.decode("", "")).put(StringDecoder.decode("", ""), AttributionReporter.adLinkReportTime.longValue());
                                    }
                                }
                            } else if (StringDecoder.decode("", "").equals(baseResp.getResp_status())) {
                                AnalyticsTracker.trackEventWithProps(StringDecoder.decode("", ""), eventProps);
                                if (attributionID >= 100101 && attributionID <= 100106 && baseResp.getAdAttributionResultBean() != null && baseResp.getAdAttributionResultBean().isMatchReport()) {
                                    LogUtils.i(TAG, StringDecoder.decode("", "") + AttributionReporter.adLinkReportTime);
                                    if (AttributionReporter.adLinkReportTime == null || AttributionReporter.adLinkReportTime == 0) {
                                        AttributionReporter.adLinkReportTime = System.currentTimeMillis();
                                        SPUtils.getInstance(StringDecoder.decode("", "")).put(StringDecoder.decode("", ""), AttributionReporter.adLinkReportTime.longValue());
                                    }
                                }
                            } else if (!callBack || !StringDecoder.decode("", "").equals(baseResp.getResp_status())) {
                                String cause = StringDecoder.decode("", "");
                                String respStatus;
                                if (baseResp != null) {
                                    respStatus = StringDecoder.decode("", "") + baseResp.getResp_status();
                                } else {
                                    respStatus = StringDecoder.decode("", "");
                                }
                                eventProps.put(cause, respStatus);
                                AnalyticsTracker.trackEventWithProps(StringDecoder.decode("", ""), eventProps);
                            } else if (baseResp.getAdAttributionResultBean() == null || baseResp.getAdAttributionResultBean().getSystemTime() <= 0) {
                                AttributionReporter.attribute(context, attributionID, false);
                            } else {
                                // A positive system time from the server is first stored as an
                                // offset in ConfigManager so the retry is built against it.
                                ConfigManager.getInstance();
                                ConfigManager.setServerTimeOffset(baseResp.getAdAttributionResultBean().getSystemTime());
                                AttributionReporter.attribute(context, attributionID, false);
                            }
                        } else {
                            String cause = StringDecoder.decode("", "");
                            String respStatus;
                            if (baseResp != null) {
                                respStatus = StringDecoder.decode("", "") + baseResp.getResp_status();
                            } else {
                                respStatus = StringDecoder.decode("", "");
                            }
                            eventProps.put(cause, respStatus);
                            AnalyticsTracker.trackEventWithProps(StringDecoder.decode("", ""), eventProps);
                        }
                    }
                }, new Consumer<Throwable>() {
                    // Transport or parse errors end up here; the throwable message is tracked as
                    // the failure cause.
                    public void accept(Throwable throwable) {
                        eventProps.put(StringDecoder.decode("", ""), throwable.getMessage());
                        AnalyticsTracker.trackEventWithProps(StringDecoder.decode("", ""), eventProps);
                        SPUtils.getInstance(StringDecoder.decode("", "")).put(StringDecoder.decode("", "") + attributionID, 0);
                    }
                });
    }

    /**
     * Entry point for a primary event. If it was sent before, it cascades to dependent IDs
     * instead; otherwise it sends now, storing the time first so a later call sees it as done.
     */
    public static void onTrigger(Context context, int attributionID) {
        if (!canAttribute()) {
            LogUtils.i(TAG, StringDecoder.decode("", "") + attributionIDToName(attributionID));
            return;
        }
        long lastReportTime;
        // Caches the stored time, including 0, so later calls for this ID skip the SPUtils read.
        Long spTime = adLinkSpRecord.get(attributionID);
        if (spTime == null) {
            spTime = SPUtils.getInstance(StringDecoder.decode("", "")).getLong(StringDecoder.decode("", "") + attributionID, 0);
            adLinkSpRecord.put(attributionID, spTime);
        }
        // Already sent: only follow-ups run. A nested onTrigger call, e.g. 100109 to 100110, sends
        // that ID the first time and cascades on later calls.
        if (spTime != null && spTime > 0) {
            LogUtils.i(TAG, StringDecoder.decode("", "") + attributionIDToName(attributionID));
            if (attributionID == 100101) {
                tryAttribute(context, 100202);
                tryAttribute(context, 100205);
            } else if (attributionID == 100104) {
                tryAttribute(context, 100201);
                tryAttribute(context, 100204);
            } else if (attributionID == 100109) {
                onTrigger(context, 100110);
                tryAttribute(context, 100207);
            } else if (attributionID == 100111) {
                onTrigger(context, 100112);
                tryAttribute(context, 100208);
            } else if (attributionID == 100113) {
                onTrigger(context, 100114);
                tryAttribute(context, 100208);
            } else if (attributionID == 100116) {
                onTrigger(context, 100117);
                tryAttribute(context, 100209);
            } else if (attributionID == 100119) {
                tryAttribute(context, 100210);
            } else if (attributionID == 100121) {
                tryAttribute(context, 100211);
            }
            return;
        } else if (attributionID == 100101) {
            if (adLinkReportTime == null) {
                adLinkReportTime = SPUtils.getInstance(StringDecoder.decode("", "")).getLong(StringDecoder.decode("", ""), 0);
            }
            if (adLinkReportTime != null && adLinkReportTime > 0) {
                tryAttribute(context, 100202);
                tryAttribute(context, 100205);
                tryAttribute(context, 100203);
                tryAttribute(context, 100206);
            }
        }
        // Offline: nothing is stored, so the event stays unsent and a later trigger can send it.
        if (NetworkUtils.isConnected()) {
            lastReportTime = System.currentTimeMillis();
            SPUtils.getInstance(StringDecoder.decode("", "")).put(StringDecoder.decode("", "") + attributionID, lastReportTime);
            attribute(context, attributionID, true);
            // Updates the cache after the send so this process sees the ID as reported without
            // re-reading storage.
            adLinkSpRecord.put(attributionID, lastReportTime);
            return;
        }
        LogUtils.i(TAG, StringDecoder.decode("", "") + attributionIDToName(attributionID));
    }

    /**
     * Sends a follow-up ID at most once, and only inside a window measured from getReportTime.
     * Listed IDs wait for the calendar day after the reference time; others wait for 24 to 48
     * hours after it.
     */
    public static void tryAttribute(Context context, int attributionID) {
        if (!canAttribute()) {
            LogUtils.i(TAG, StringDecoder.decode("", "") + attributionIDToName(attributionID));
            return;
        }
        long lastReportTime;
        Long spTime = adLinkSpRecord.get(attributionID);
        if (spTime == null) {
            spTime = SPUtils.getInstance(StringDecoder.decode("", "")).getLong(StringDecoder.decode("", "") + attributionID, 0);
        }
        // Any positive time, whether cached or stored, means already sent or already expired, and
        // the method stops here.
        if (spTime != null && spTime > 0) {
            LogUtils.i(TAG, StringDecoder.decode("", "") + attributionIDToName(attributionID));
            return;
        }
        // Caches the unsent state (0) so the next call avoids the SPUtils read.
        adLinkSpRecord.put(attributionID, spTime);
        long reportTime = getReportTime(attributionID);
        // No reference time yet means the window has not started; nothing is cached as final, so a
        // later call can still send.
        if (reportTime == 0) {
            LogUtils.i(TAG, StringDecoder.decode("", "") + attributionIDToName(attributionID));
            return;
        }
        long currentTime = System.currentTimeMillis();
        LogUtils.i(TAG, StringDecoder.decode("", "") + reportTime + StringDecoder.decode("", "") + currentTime);
        // Calendar-day IDs: sent only when the reference time fell on yesterday. Today means wait;
        // any earlier day expires the ID by caching the current time so it is never sent in this
        // process.
        if (attributionID == 100201 || attributionID == 100202 || attributionID == 100203 || attributionID == 100207 || attributionID == 100209 || attributionID == 100208 || attributionID == 100210 || attributionID == 100211) {
            if (TimeRangeChecker.isToday(reportTime)) {
                LogUtils.i(TAG, StringDecoder.decode("", "") + attributionIDToName(attributionID));
                return;
            } else if (!TimeRangeChecker.isYesterday(reportTime)) {
                LogUtils.i(TAG, StringDecoder.decode("", "") + attributionIDToName(attributionID));
                SPUtils.getInstance(StringDecoder.decode("", "")).getLong(StringDecoder.decode("", "") + attributionID, currentTime);
                adLinkSpRecord.put(attributionID, currentTime);
                return;
            }
        } else if (Math.abs(currentTime - reportTime) < 86400000) {
            LogUtils.i(TAG, StringDecoder.decode("", "") + attributionIDToName(attributionID));
            return;
        } else if (Math.abs(currentTime - reportTime) > 172800000) {
            LogUtils.i(TAG, StringDecoder.decode("", "") + attributionIDToName(attributionID));
            SPUtils.getInstance(StringDecoder.decode("", "")).getLong(StringDecoder.decode("", "") + attributionID, currentTime);
            adLinkSpRecord.put(attributionID, currentTime);
            return;
        }
        // As in onTrigger, the send time is saved only when online, so an offline attempt can be
        // retried while the window is still open.
        if (NetworkUtils.isConnected()) {
            lastReportTime = currentTime;
            SPUtils.getInstance(StringDecoder.decode("", "")).put(StringDecoder.decode("", "") + attributionID, lastReportTime);
            adLinkSpRecord.put(attributionID, lastReportTime);
            attribute(context, attributionID, true);
            return;
        }
        LogUtils.i(TAG, StringDecoder.decode("", "") + attributionIDToName(attributionID));
    }
}
