/*
 * Holds a risk verdict for a device and event, with riskLevel kept as a string. Paired constants
 * give each level a string form and an int code from 1 to 5, with 0 as unknown. No code in this
 * class converts between the two forms.
 */
package com.peltenia.ptphoto.commonfunction.antifraud.bean;

import com.peltenia.ptphoto.StringDecoder;

import java.io.Serializable;

public class SmResultBean implements Serializable {
    /**
     * The string constants are computed by StringDecoder when the class loads, so they are not
     * compile-time constants and cannot be used as switch case labels.
     */
    public final static String PASS = StringDecoder.StringDecoder("","");
    public final static String REVIEW = StringDecoder.StringDecoder("","");
    public final static String REJECT = StringDecoder.StringDecoder("","");
    public final static String VERIFY = StringDecoder.StringDecoder("","");
    public final static String NONE = StringDecoder.StringDecoder("","");
    /**
     * 0 is also the default int value, so an unset code reads as unknown.
     */
    public final static int INT_UNKNOWN = 0;
    public final static int INT_PASS = 1;
    public final static int INT_REVIEW = 2;
    public final static int INT_REJECT = 3;
    public final static int INT_VERIFY = 4;
    public final static int INT_NONE = 5;

    private String deviceId;
    private String eventId;
    /**
     * Compared against the string constants above, so it is not one of the INT codes.
     */
    private String riskLevel;
    private long systemTime;
    /**
     * Flag set by callers to mark this result as taken from cache; it is false by default.
     */
    private boolean cacheData;

    public String getDeviceId() {
        return deviceId;
    }

    public String getEventId() {
        return eventId;
    }

    public String getRiskLevel() {
        return riskLevel;
    }

    public long getSystemTime() {
        return systemTime;
    }

    public boolean isCacheData() {
        return cacheData;
    }

    public void setCacheData(boolean cacheData) {
        this.cacheData = cacheData;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public void setRiskLevel(String riskLevel) {
        this.riskLevel = riskLevel;
    }

    public void setSystemTime(long systemTime) {
        this.systemTime = systemTime;
    }
}
