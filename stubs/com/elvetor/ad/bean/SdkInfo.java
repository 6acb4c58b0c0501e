// Stand-in for the ad SDK's per-request info bean (not served): a plain holder of the fields the app reads and
// sets; adClick() counts clicks.
package com.elvetor.ad.bean;

public class SdkInfo {
    private String sdkVersion;
    private String source;
    private String adPlaceId;
    private int uuAdId;
    private String noticeType;
    private String dialogAction;
    private int adType;
    private int requestPlace;
    private int requestTimes;
    private int clickTimes;
    private long showStartTime;
    private long requestStartTime;
    private long requestEndTime;
    private String requestIdStr = "";
    private int sourceInt;
    private String ecpm = "";
    private String gromoreSource = "";
    private int gromoreSourceInt;
    private String gromoreAdPlaceId = "";
    private String gromoreCustomSource = "";
    private int gromoreBiddingType = -1;

    public SdkInfo(String sdkVersion, String source, String adPlaceId, int uuAdId, String noticeType, String dialogAction) {
        this.sdkVersion = sdkVersion;
        this.source = source;
        this.adPlaceId = adPlaceId;
        this.uuAdId = uuAdId;
        this.noticeType = noticeType;
        this.dialogAction = dialogAction;
    }

    public void adClick() {
        clickTimes++;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    public String getSource() {
        return source;
    }

    public String getAdPlaceId() {
        return adPlaceId;
    }

    public int getUuAdId() {
        return uuAdId;
    }

    public String getNoticeType() {
        return noticeType;
    }

    public void setNoticeType(String noticeType) {
        this.noticeType = noticeType;
    }

    public void setDialogAction(String dialogAction) {
        this.dialogAction = dialogAction;
    }

    public int getAdType() {
        return adType;
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }

    public int getRequestPlace() {
        return requestPlace;
    }

    public void setRequestPlace(int requestPlace) {
        this.requestPlace = requestPlace;
    }

    public int getRequestTimes() {
        return requestTimes;
    }

    public void setRequestTimes(int requestTimes) {
        this.requestTimes = requestTimes;
    }

    public int getClickTimes() {
        return clickTimes;
    }

    public long getShowStartTime() {
        return showStartTime;
    }

    public void setShowStartTime(long showStartTime) {
        this.showStartTime = showStartTime;
    }

    public long getRequestStartTime() {
        return requestStartTime;
    }

    public void setRequestStartTime(long requestStartTime) {
        this.requestStartTime = requestStartTime;
    }

    public long getRequestEndTime() {
        return requestEndTime;
    }

    public String getRequestIdStr() {
        return requestIdStr;
    }

    public int getSourceInt() {
        return sourceInt;
    }

    public String getECPM() {
        return ecpm;
    }

    public String getGromoreSource() {
        return gromoreSource;
    }

    public int getGromoreSourceInt() {
        return gromoreSourceInt;
    }

    public String getGromoreAdPlaceId() {
        return gromoreAdPlaceId;
    }

    public String getGromoreCustomSource() {
        return gromoreCustomSource;
    }

    public int getGromoreBiddingType() {
        return gromoreBiddingType;
    }
}
