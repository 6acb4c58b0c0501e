/*
 * Carries one ad record with no logic of its own. It holds ids for the ad, its source, placement
 * and type, the platform's ad id and a request id, plus an eCPM value kept as a String, a bidding
 * type, a display mode and a package channel. Getters and setters are its only members.
 */
package com.peltenia.ptphoto.data.model.bean;

import java.io.Serializable;

public class EcpmBean implements Serializable {
  private int adId;
  private int adSource;
  private int adPlacement;
  private int adType;
  private String platformAdId;
  private String requestId;
  /**
   * Stored as text, so any numeric comparison needs parsing by the caller, who must also handle a
   * null or non-numeric value.
   */
  private String ecpm;

  private int biddingType;
  /**
   * Defaults to 2 rather than 0, so a bean built without calling setDisplayMode reports 2.
   */
  private int displayMode = 2;
  /**
   * Filled once at construction from StringDecoder; setPkgChannel replaces it.
   */
  private String pkgChannel = com.peltenia.ptphoto.StringDecoder.decode("", "");

  public int getAdId() {
    return adId;
  }

  public int getAdPlacement() {
    return adPlacement;
  }

  public int getAdSource() {
    return adSource;
  }

  public int getAdType() {
    return adType;
  }

  public int getBiddingType() {
    return biddingType;
  }

  public int getDisplayMode() {
    return displayMode;
  }

  public String getEcpm() {
    return ecpm;
  }

  public String getPkgChannel() {
    return pkgChannel;
  }

  public String getPlatformAdId() {
    return platformAdId;
  }

  public String getRequestId() {
    return requestId;
  }

  public void setAdId(int adId) {
    this.adId = adId;
  }

  public void setAdPlacement(int adPlacement) {
    this.adPlacement = adPlacement;
  }

  public void setAdSource(int adSource) {
    this.adSource = adSource;
  }

  public void setAdType(int adType) {
    this.adType = adType;
  }

  public void setBiddingType(int biddingType) {
    this.biddingType = biddingType;
  }

  public void setDisplayMode(int displayMode) {
    this.displayMode = displayMode;
  }

  public void setEcpm(String ecpm) {
    this.ecpm = ecpm;
  }

  public void setPkgChannel(String pkgChannel) {
    this.pkgChannel = pkgChannel;
  }

  public void setPlatformAdId(String platformAdId) {
    this.platformAdId = platformAdId;
  }

  public void setRequestId(String requestId) {
    this.requestId = requestId;
  }
}
