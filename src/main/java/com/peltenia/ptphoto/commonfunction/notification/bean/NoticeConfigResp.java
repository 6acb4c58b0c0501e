/*
 * Wraps the list of ongoing notification beans; the list is null when absent and the getter
 * returns it uncopied.
 */
package com.peltenia.ptphoto.commonfunction.notification.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The notice config: its resident notifications.
 */
public class NoticeConfigResp implements Serializable {
    private List<OngoingNotificationBean> ongoingNotifications;

    public List<OngoingNotificationBean> getOngoingNotifications() {
        return ongoingNotifications;
    }
}
