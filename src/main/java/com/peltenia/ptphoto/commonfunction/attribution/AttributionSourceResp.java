/*
 * Carries the resp_data of an attribution source response and defines the nested
 * AttributionSourceBean with source, area type and system time. Gson can fill resp_data directly
 * by field name. Otherwise getAttributionSourceBean converts the raw encrypt_compress_resp_data
 * string on first read, using the same gunzip, substitution, NativeLib.d and Gson steps as the
 * other response classes. It discards the raw string after one attempt.
 */
package com.peltenia.ptphoto.commonfunction.attribution;

import android.text.TextUtils;

import com.android.nativelib.NativeLib;
import com.blankj.utilcode.util.LogUtils;
import com.peltenia.ptphoto.StringDecoder;
import com.peltenia.ptphoto.app.YoYoApplication;
import com.peltenia.ptphoto.commonfunction.antifraud.bean.BaseBean;
import com.peltenia.ptphoto.utils.GzipUtil;

import java.io.Serializable;

public class AttributionSourceResp extends BaseBean  implements Serializable {
    /**
     * No SerializedName is needed because the field name itself is the JSON key resp_data.
     */
    private AttributionSourceBean resp_data;

    //自定义字段，用于存放解密解压前的字段
    private String encrypt_compress_resp_data = null;

    public AttributionSourceBean getAttributionSourceBean() {
        // An existing bean is returned as is; a null or empty raw string also skips conversion, so
        // the result is null.
        if (resp_data == null && !TextUtils.isEmpty(encrypt_compress_resp_data)) {
            String decrypt_uncompress_data;
            try {
                decrypt_uncompress_data = GzipUtil.unzipString(encrypt_compress_resp_data);//解压
                if (decrypt_uncompress_data != null) {
                    decrypt_uncompress_data = decrypt_uncompress_data.replaceAll(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                            .replaceAll(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                    decrypt_uncompress_data = NativeLib.d(YoYoApplication.instance.getApplicationContext(), decrypt_uncompress_data,3);//解密
                    LogUtils.i(StringDecoder.decode("", ""),StringDecoder.decode("", "") + decrypt_uncompress_data);
                    this.resp_data = com.blankj.utilcode.util.GsonUtils.fromJson(decrypt_uncompress_data,AttributionSourceBean.class);
                } else {
                    LogUtils.i(StringDecoder.decode("", ""),StringDecoder.decode("", ""));
                }
            } catch (Exception e) {
                // Errors are logged and swallowed, leaving resp_data null.
                LogUtils.e(StringDecoder.decode("", ""),StringDecoder.decode("", "") + e);
            }
            // Clearing here means a failed conversion is not retried on later reads unless a new
            // raw string is set.
            encrypt_compress_resp_data = null;
        }
        return resp_data;
    }

    public String getEncrypt_compress_resp_data() {
        return encrypt_compress_resp_data;
    }


    public void setAttributionSourceBean(AttributionSourceBean attributionSourceBean) {
        this.resp_data = attributionSourceBean;
    }

    public void setEncrypt_compress_resp_data(String encrypt_compress_resp_data) {
        this.encrypt_compress_resp_data = encrypt_compress_resp_data;
    }

    /**
     * A non-static inner class, so each instance holds a reference to its enclosing
     * AttributionSourceResp, and serializing it includes that outer object.
     */
    public class AttributionSourceBean implements Serializable {

        /**
         * Instances built through the constructor start with source at -1 and areaType at 0 until
         * a setter or parsing assigns values.
         */
        private int source = -1;

        private int areaType = 0;

        /**
         * 系统时间
         */
        private long systemTime;

        public int getAreaType() {
            return areaType;
        }

        public int getSource() {
            return source;
        }

        public long getSystemTime() {
            return systemTime;
        }

        public void setAreaType(int areaType) {
            this.areaType = areaType;
        }

        public void setSource(int source) {
            this.source = source;
        }

        public void setSystemTime(long systemTime) {
            this.systemTime = systemTime;
        }

        @Override
        public String toString() {
            // Joins label strings from StringDecoder with systemTime, source and areaType in that
            // order; the trailing empty literal adds nothing.
            return StringDecoder.decode("", "") + systemTime +
                    StringDecoder.decode("", "") + source +
                    StringDecoder.decode("", "") + areaType +
                    "";
        }
    }
}
