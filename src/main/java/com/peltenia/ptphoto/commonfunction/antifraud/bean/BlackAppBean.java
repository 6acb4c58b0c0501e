package com.peltenia.ptphoto.commonfunction.antifraud.bean;

import java.io.Serializable;

/**
 * 功能描述：黑名单应用（列表项，成员暂无调用方读取）
 */
public class BlackAppBean implements Serializable {
}
