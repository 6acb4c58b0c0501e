/*
 * Wraps a response whose phrase data arrives either as a ready PhrasesRespBean under "resp_data"
 * or as a packed string. On the first call, getPhrasesRespBean builds the bean from that string.
 * It unzips the text with GzipUtil, applies two replaceAll rewrites, passes the result to
 * NativeLib.d with the application context, and parses the returned JSON with GsonUtils.
 */
package com.peltenia.ptphoto.data.model.bean;

import android.text.TextUtils;

import com.android.nativelib.NativeLib;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.annotations.SerializedName;
import com.peltenia.ptphoto.app.YoYoApplication;
import com.peltenia.ptphoto.commonfunction.antifraud.bean.BaseBean;
import com.peltenia.ptphoto.utils.GzipUtil;

import java.io.Serializable;

public class PhraseConfigResp extends BaseBean implements Serializable {
  // 该json数据经加密并采用gzip压缩
  private String encrypt_compress_resp_data = null;

  @SerializedName("resp_data")
  private PhrasesRespBean phrasesRespBean;

  /**
   * 实体对象
   */
  public PhrasesRespBean getPhrasesRespBean() {
    // Runs only while no bean is set and the string is non-empty. Once a bean exists, whether from
    // JSON or the setter, the string is ignored.
    if (phrasesRespBean == null && !TextUtils.isEmpty(encrypt_compress_resp_data)) {
      // 解析后无论成败都会对该字段进行置空，防止重复解析
      try {
        String unzipResult = GzipUtil.unzipString(encrypt_compress_resp_data);
        if (unzipResult != null) {
          // replaceAll reads its first argument as a regular expression, and the two rewrites run
          // in this order, so the second sees the output of the first.
          unzipResult = unzipResult.replaceAll(com.peltenia.ptphoto.StringDecoder.decode("", ""), com.peltenia.ptphoto.StringDecoder.decode("", ""));
          unzipResult = unzipResult.replaceAll(com.peltenia.ptphoto.StringDecoder.decode("", ""), com.peltenia.ptphoto.StringDecoder.decode("", ""));
          String decryptJson = NativeLib.d(YoYoApplication.instance.getApplicationContext(), unzipResult, 1);
          LogUtils.i(com.peltenia.ptphoto.StringDecoder.decode("", ""), com.peltenia.ptphoto.StringDecoder.decode("", "") + decryptJson);
          phrasesRespBean = GsonUtils.fromJson(decryptJson, PhrasesRespBean.class);
        } else {
          LogUtils.i(com.peltenia.ptphoto.StringDecoder.decode("", ""), com.peltenia.ptphoto.StringDecoder.decode("", ""));
        }
      } catch (Exception e) {
        // Any exception from unzipping, NativeLib.d or Gson is logged and swallowed, leaving
        // phrasesRespBean null.
        LogUtils.e(com.peltenia.ptphoto.StringDecoder.decode("", ""), com.peltenia.ptphoto.StringDecoder.decode("", "") + e);
      }
      // Cleared on every path, so a failed decode is not retried; later calls return null until
      // setPhrasesRespBean supplies a bean.
      encrypt_compress_resp_data = null;
    }

    return phrasesRespBean;
  }

  public void setPhrasesRespBean(PhrasesRespBean phrasesRespBean) {
    this.phrasesRespBean = phrasesRespBean;
  }
}
