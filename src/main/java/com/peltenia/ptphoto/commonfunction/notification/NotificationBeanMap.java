package com.peltenia.ptphoto.commonfunction.notification;

import android.net.Uri;

import com.peltenia.ptphoto.StringDecoder;
import com.peltenia.ptphoto.commonfunction.notification.bean.NotificationBean;

import java.util.HashMap;

class NotificationBeanMap extends HashMap<String, String> {

    final NotificationUtils notificationUtils;
    final NotificationBean notificationBean;

    NotificationBeanMap(NotificationUtils notificationutils, NotificationBean notificationbean) {
        notificationUtils = notificationutils;
        notificationBean = notificationbean;
        put(StringDecoder.decode("", ""), "" + notificationbean.getId());
        put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        try {
            Uri.parse(notificationbean.getClickUrl());
            put(StringDecoder.decode("", ""), notificationbean.getClickUrl());
        } catch (Exception e) {
        }
    }
}
