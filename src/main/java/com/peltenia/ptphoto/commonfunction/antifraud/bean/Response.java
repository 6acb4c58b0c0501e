/*
 * Adds a typed data payload to BaseBean's status; data stays null until set.
 */
package com.peltenia.ptphoto.commonfunction.antifraud.bean;

import java.io.Serializable;

/**
 * 功能描述：带数据的响应（响应状态 + 数据）
 */
public class Response<T> extends BaseBean implements Serializable {
    private T data;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
