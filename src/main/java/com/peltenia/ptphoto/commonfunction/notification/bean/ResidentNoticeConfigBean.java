/*
 * Wraps a list of config items, each holding two int flags read through getters; the outer list is
 * null when absent and is returned uncopied.
 */
package com.peltenia.ptphoto.commonfunction.notification.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The resident notice config: whether the resident notification shows and whether notification permission is asked.
 */
public class ResidentNoticeConfigBean implements Serializable {
    private List<ResidentNoticeConfigVOBean> residentNoticeConfigVOList;

    public List<ResidentNoticeConfigVOBean> getResidentNoticeConfigVOList() {
        return residentNoticeConfigVOList;
    }

    public static class ResidentNoticeConfigVOBean implements Serializable {
        /**
         * Both flags are ints, not booleans, so a missing one reads 0, and values other than 0 and
         * 1 can be held.
         */
        private int residentNotificationBarDisplay;
        private int notificationBarPermissionRequest;

        public int getNotificationBarPermissionRequest() {
            return notificationBarPermissionRequest;
        }

        public int getResidentNotificationBarDisplay() {
            return residentNotificationBarDisplay;
        }
    }
}
