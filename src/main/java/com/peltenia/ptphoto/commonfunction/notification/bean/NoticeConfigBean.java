package com.peltenia.ptphoto.commonfunction.notification.bean;

import java.io.Serializable;

/**
 * The ordinary notice config.
 */
public class NoticeConfigBean implements Serializable {

    /** One ordinary notice (the withdrawal notification is built without one). */
    public static class OrdinaryNoticeConfigVOBean implements Serializable {
    }
}
