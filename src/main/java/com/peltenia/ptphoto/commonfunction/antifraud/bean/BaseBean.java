/*
 * Base of Response; it carries the status as a raw String, so callers compare text, not a number.
 */
package com.peltenia.ptphoto.commonfunction.antifraud.bean;

import java.io.Serializable;

/**
 * 功能描述：服务端响应的公共部分（响应状态）
 */
public class BaseBean implements Serializable {
    private String resp_status;

    public String getResp_status() {
        return resp_status;
    }

    public void setResp_status(String resp_status) {
        this.resp_status = resp_status;
    }
}
