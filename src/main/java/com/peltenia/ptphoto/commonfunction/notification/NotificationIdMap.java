package com.peltenia.ptphoto.commonfunction.notification;

import com.peltenia.ptphoto.StringDecoder;

import java.util.HashMap;

class NotificationIdMap extends HashMap<String, String> {

    final NotificationUtils notificationUtils;
    final int notificationId;

    NotificationIdMap(NotificationUtils notificationUtils, int notificationId) {
        this.notificationUtils = notificationUtils;
        this.notificationId = notificationId;
        put(StringDecoder.decode("", ""), "" + notificationId);
    }
}
