/*
 * Twelve public fields that match the first-show fields of OngoingNotificationBean by name and
 * type, so one show's values can be copied across field by field. Because the fields are public,
 * callers can fill and read them directly; getters exist for ten of them.
 */
package com.peltenia.ptphoto.commonfunction.notification.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * What one show of a resident notification displays: picked from the first, unexecuted or executed texts.
 */
public class StepOngoingNotification implements Serializable {
    public String icon;
    public String clickUrl;
    /**
     * clickType and cleanType have no getters and are read only as public fields; both read 0
     * until assigned.
     */
    public int clickType;
    public int cleanType;
    public String title;
    public String titleKeyword;
    public String titleKeyWorldColor;
    public String subtitle;
    public String subtitleKeyword;
    public String subtitleKeywordColor;
    /**
     * A path list assigned here is shared with whatever it came from, since the field holds the
     * reference, not a copy.
     */
    public ArrayList<Integer> privateUserPath;
    public int privateUserPathDelayTime;

    public String getIcon() {
        return icon;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleKeyword() {
        return titleKeyword;
    }

    public String getTitleKeyWorldColor() {
        return titleKeyWorldColor;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getSubtitleKeyword() {
        return subtitleKeyword;
    }

    public String getSubtitleKeywordColor() {
        return subtitleKeywordColor;
    }

    public ArrayList<Integer> getPrivateUserPath() {
        return privateUserPath;
    }

    public int getPrivateUserPathDelayTime() {
        return privateUserPathDelayTime;
    }
}
