/*
 * Holds a server response whose payload comes either as a plain resp_data object or as an
 * encrypted, compressed string, and turns the string into a CallResultBean on first read.
 * getCallResultBean decodes lazily in this order: gunzip the string, apply two pattern
 * replacements, decrypt through NativeLib.d with mode 2, then parse with Gson. The parsed bean is
 * cached in callResultBean and the encoded string is cleared, so one encoded value is decoded at
 * most once.
 */
package com.peltenia.ptphoto.commonfunction.antifraud.bean;

import android.text.TextUtils;

import com.android.nativelib.NativeLib;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.annotations.SerializedName;
import com.peltenia.ptphoto.StringDecoder;
import com.peltenia.ptphoto.app.YoYoApplication;
import com.peltenia.ptphoto.utils.GzipUtil;

import java.io.Serializable;

public class CallResultResp extends BaseBean implements Serializable {
    /**
     * Gson fills this from the resp_data key, and when it is set the encoded string is never
     * looked at.
     */
    @SerializedName(value = "resp_data")
    private CallResultBean callResultBean;
    /**
     * Encrypted gzip payload, read and then set to null by getCallResultBean.
     */
    private String encrypt_compress_resp_data = null;

    //取回数据是加密压缩数据
    public CallResultBean getCallResultBean() {
        // Decodes only when no bean is cached and the string is non-empty; otherwise the cached
        // bean, or null, is returned as is.
        if (callResultBean == null && !TextUtils.isEmpty(encrypt_compress_resp_data)) {
            try {
                String data = GzipUtil.unzipString(encrypt_compress_resp_data);
                if (data != null) {
                    // replaceAll takes each first argument as a regular expression, and both
                    // passes must run before decryption.
                    data = data.replaceAll(StringDecoder.StringDecoder("",""), StringDecoder.StringDecoder("",""))
                            .replaceAll(StringDecoder.StringDecoder("",""), StringDecoder.StringDecoder("",""));
                    // The application context comes from the YoYoApplication singleton.
                    String rawData = NativeLib.d(YoYoApplication.instance.getApplicationContext(), data, 2);
                    LogUtils.i(StringDecoder.StringDecoder("",""),
                            StringDecoder.StringDecoder("","") + rawData);
                    // If Gson returns null, the bean stays null.
                    callResultBean = GsonUtils.fromJson(rawData, CallResultBean.class);
                } else {
                    LogUtils.i(StringDecoder.StringDecoder("",""),
                            StringDecoder.StringDecoder("",""));
                }
            } catch (Exception e) {
                // Any failure in unzip, decrypt or parse is logged and swallowed, leaving the bean
                // null.
                LogUtils.e(StringDecoder.StringDecoder("",""),
                        StringDecoder.StringDecoder("","") + e);
            }
            // Cleared even after a failure, so a bad payload is not retried and later calls return
            // null.
            encrypt_compress_resp_data = null;
        }
        return callResultBean;
    }

    public String getEncrypt_compress_resp_data() {
        return encrypt_compress_resp_data;
    }

    public void setCallResultBean(CallResultBean callResultBean) {
        this.callResultBean = callResultBean;
    }

    public void setEncrypt_compress_resp_data(String encrypt_compress_resp_data) {
        this.encrypt_compress_resp_data = encrypt_compress_resp_data;
    }
}
