package com.peltenia.ptphoto.commonfunction.notification;

import android.net.Uri;

import com.peltenia.ptphoto.StringDecoder;
import com.peltenia.ptphoto.commonfunction.notification.bean.NotificationBean;

import java.util.HashMap;

class NotificationBeanMap extends HashMap<String, String> {

    final NotificationUtils notificationUtils;
    final NotificationBean notificationBean;

    NotificationBeanMap(NotificationUtils notificationUtils, NotificationBean notificationBean) {
        this.notificationUtils = notificationUtils;
        this.notificationBean = notificationBean;
        put(StringDecoder.decode("", ""), "" + notificationBean.getId());
        put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        try {
            Uri.parse(notificationBean.getClickUrl());
            put(StringDecoder.decode("", ""), notificationBean.getClickUrl());
        } catch (Exception e) {
        }
    }
}
