package com.peltenia.ptphoto.commonfunction.notification.bean;

import java.io.Serializable;

/**
 * How often the tips of one key were clicked, and when the limit was last reached (seconds).
 */
public class TipsLocalBean implements Serializable {
    public String key;
    public int clickedTimes;
    public long lastClickTime;

    /** For JSON parsing. */
    public TipsLocalBean() {
    }

    public TipsLocalBean(String key, int clickedTimes, long lastClickTime) {
        this.key = key;
        this.clickedTimes = clickedTimes;
        this.lastClickTime = lastClickTime;
    }
}
