package com.peltenia.ptphoto.commonfunction.notification.bean;

import java.io.Serializable;

public class NoticeConfigResp implements Serializable {
}
