package com.peltenia.ptphoto.commonfunction.desktopWidget.bean;

import java.io.Serializable;

/**
 * How many times one desk widget was offered since the config was reset, kept as JSON.
 */
public class DeskWidgetStatusBean implements Serializable {
    private int id;
    private int reminderMinInterval;
    private int currentSendNumber;

    public int getCurrentSendNumber() {
        return currentSendNumber;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setReminderMinInterval(int reminderMinInterval) {
        this.reminderMinInterval = reminderMinInterval;
    }

    public void setCurrentSendNumber(int currentSendNumber) {
        this.currentSendNumber = currentSendNumber;
    }
}
