package com.peltenia.ptphoto.commonfunction.antifraud.bean;

import java.io.Serializable;

/**
 * 功能描述：通话检测结果（CallResultResp 的 resp_data，成员暂无调用方读取）
 */
public class CallResultBean implements Serializable {
}
