package com.peltenia.ptphoto.commonfunction.notification.bean;

import java.io.Serializable;

public class NoticeConfigBean implements Serializable {
}
