/*
 * Carries one ordinary notification as flat data: ids and type numbers, a clean type, five display
 * switches, a click URL and a main landing URL, a title with a keyword and two min/max number
 * pairs, and a path list with a delay. Each field but titleKeywordReplace has a getter and no
 * setter. Those values therefore arrive through reflection or deserialization and read as 0, false
 * or null when absent.
 */
package com.peltenia.ptphoto.commonfunction.notification.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One ordinary notification: where it shows, its template, title with keyword and random values, and its landing.
 */
public class NotificationBean implements Serializable {
    private int id;
    private int notificationId;
    private int noticeType;
    private int noticeTemplateType;
    private int from;
    private int cleanType;
    /**
     * The five switches read false when absent, so a missing switch cannot be told apart from one
     * sent as false.
     */
    private boolean openNoticeVoice;
    private boolean openSplash;
    private boolean openSuspension;
    private boolean noticeBoardDisplay;
    private boolean messageCenterDisplay;
    private String clickUrl;
    private String mainLandingUrl;
    private String title;
    private String titleKeyword;
    /**
     * Two min/max pairs for the title; no order is kept between a min and its max, and each reads
     * 0 when absent.
     */
    private int titleMinValue1;
    private int titleMaxValue1;
    private int titleMinValue2;
    private int titleMaxValue2;
    private String titleKeywordReplace;
    /**
     * The getter returns this list itself, not a copy, and returns null when the list is absent.
     */
    private ArrayList<Integer> privateUserPath;
    private int privateUserPathDelayTime;

    public int getId() {
        return id;
    }

    public int getNotificationId() {
        return notificationId;
    }

    public int getNoticeType() {
        return noticeType;
    }

    public int getNoticeTemplateType() {
        return noticeTemplateType;
    }

    public int getFrom() {
        return from;
    }

    public int getCleanType() {
        return cleanType;
    }

    public boolean isOpenNoticeVoice() {
        return openNoticeVoice;
    }

    public boolean isOpenSplash() {
        return openSplash;
    }

    public boolean isOpenSuspension() {
        return openSuspension;
    }

    public boolean isNoticeBoardDisplay() {
        return noticeBoardDisplay;
    }

    public boolean isMessageCenterDisplay() {
        return messageCenterDisplay;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public String getMainLandingUrl() {
        return mainLandingUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleKeyword() {
        return titleKeyword;
    }

    public int getTitleMinValue1() {
        return titleMinValue1;
    }

    public int getTitleMaxValue1() {
        return titleMaxValue1;
    }

    public int getTitleMinValue2() {
        return titleMinValue2;
    }

    public int getTitleMaxValue2() {
        return titleMaxValue2;
    }

    public ArrayList<Integer> getPrivateUserPath() {
        return privateUserPath;
    }

    public int getPrivateUserPathDelayTime() {
        return privateUserPathDelayTime;
    }

    public void setTitleKeywordReplace(String titleKeywordReplace) {
        this.titleKeywordReplace = titleKeywordReplace;
    }
}
