/*
 * Holds the resp_data of an ad report response as an AdReportBean. It can also convert a raw
 * encrypt_compress_resp_data string into that bean on first read. The steps match the other
 * response classes: gunzip, two regex substitutions, NativeLib.d with the argument 3, then Gson
 * parsing into AdReportBean.
 */
package com.peltenia.ptphoto.commonfunction.attribution;

import android.text.TextUtils;

import com.android.nativelib.NativeLib;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.annotations.SerializedName;
import com.peltenia.ptphoto.StringDecoder;
import com.peltenia.ptphoto.app.YoYoApplication;
import com.peltenia.ptphoto.commonfunction.antifraud.bean.BaseBean;
import com.peltenia.ptphoto.utils.GzipUtil;

import java.io.Serializable;

public class AdReportResp extends BaseBean implements Serializable {
    /**
     * Mapped from the JSON key resp_data; a bean that Gson already filled makes the raw string
     * irrelevant.
     */
    @SerializedName(value = "resp_data")
    private AdReportBean adReportBean;

    //自定义字段，用于存放解密解压前的字段
    private String encrypt_compress_resp_data = null;

    /**
     * Skips conversion when a bean exists or the raw string is null or empty; in the empty case
     * the result is null.
     */
    public AdReportBean getAdReportBean() {
        if (adReportBean == null && !TextUtils.isEmpty(encrypt_compress_resp_data)) {
            String decrypt_uncompress_data;
            try {
                decrypt_uncompress_data = GzipUtil.unzipString(encrypt_compress_resp_data);//解压
                if (decrypt_uncompress_data != null) {
                    // Both substitutions use regex patterns, and the order matters because the
                    // second sees the first one's output.
                    decrypt_uncompress_data = decrypt_uncompress_data.replaceAll(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                            .replaceAll(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                    decrypt_uncompress_data = NativeLib.d(YoYoApplication.instance.getApplicationContext(), decrypt_uncompress_data,3);//解密
                    LogUtils.i(StringDecoder.decode("", ""),StringDecoder.decode("", "") + decrypt_uncompress_data);
                    this.adReportBean = com.blankj.utilcode.util.GsonUtils.fromJson(decrypt_uncompress_data,AdReportBean.class);
                } else {
                    LogUtils.i(StringDecoder.decode("", ""),StringDecoder.decode("", ""));
                }
            } catch (Exception e) {
                // Any failure is only logged; adReportBean keeps its null value.
                LogUtils.e(StringDecoder.decode("", ""),StringDecoder.decode("", "") + e);
            }
            // Dropping the raw string here means a failed conversion is not retried unless
            // setEncrypt_compress_resp_data is called again.
            encrypt_compress_resp_data = null;
        }
        return this.adReportBean;
    }

    public String getEncrypt_compress_resp_data() {
        return encrypt_compress_resp_data;
    }


    public void setAdReportBean(AdReportBean adReportBean) {
        this.adReportBean = adReportBean;
    }

    public void setEncrypt_compress_resp_data(String encrypt_compress_resp_data) {
        this.encrypt_compress_resp_data = encrypt_compress_resp_data;
    }
}
