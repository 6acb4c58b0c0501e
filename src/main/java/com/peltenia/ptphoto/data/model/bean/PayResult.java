/*
 * Turns a payment callback map into typed fields. The map constructor walks the keys: one key
 * fills resultStatus, one fills memo, and one holds text that URLRequest splits into name/value
 * pairs. From those pairs it reads authCode, resultCode, userId, alipay_open_id and isSuccess.
 * Fields that are never reached stay null, or false for isSuccess, and the no-arg constructor with
 * setters allows building one by hand.
 */
package com.peltenia.ptphoto.data.model.bean;

import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class PayResult implements Serializable {
  private String authCode;
  private String resultStatus;
  private String memo;
  private String resultCode;
  private String userId;
  private String alipay_open_id;
  // 用于表明支付宝的订单是否支付成功
  private boolean isSuccess;

  /**
   * Leaves every field at its default: null strings and isSuccess false.
   */
  public PayResult(){}

  /**
   * 经支付宝支付回调过来的result解析后对象
   */
  public PayResult(Map<String, String> rawResult) {
    // A null map gives the same empty object as the no-arg constructor instead of throwing.
    if (rawResult == null) {
      return;
    }

    // Each branch writes its own fields, so key order does not matter; keys matching none of the
    // three are skipped.
    for (String key : rawResult.keySet()) {
      if (TextUtils.equals(key, com.peltenia.ptphoto.StringDecoder.decode("", ""))) {
        resultStatus = rawResult.get(key);
      } else if (TextUtils.equals(key, com.peltenia.ptphoto.StringDecoder.decode("", ""))) {
        String resultInfo = rawResult.get(key);
        LogUtils.i(com.peltenia.ptphoto.StringDecoder.decode("", ""), com.peltenia.ptphoto.StringDecoder.decode("", ""));
        // If the value stored under this key is null, result.split inside URLRequest throws a
        // NullPointerException, which this constructor does not catch.
        Map<String, String> resultMap = URLRequest(resultInfo);
        if (resultMap != null) {
          authCode = resultMap.get(com.peltenia.ptphoto.StringDecoder.decode("", ""));
          resultCode = resultMap.get(com.peltenia.ptphoto.StringDecoder.decode("", ""));
          userId = resultMap.get(com.peltenia.ptphoto.StringDecoder.decode("", ""));
          alipay_open_id = resultMap.get(com.peltenia.ptphoto.StringDecoder.decode("", ""));
          // True only when the looked-up entry equals the constant exactly. Calling equals on the
          // constant means a missing entry (null) gives false instead of throwing.
          isSuccess = com.peltenia.ptphoto.StringDecoder.decode("", "").equals(resultMap.get(com.peltenia.ptphoto.StringDecoder.decode("", "")));
        }
      } else if (TextUtils.equals(key, com.peltenia.ptphoto.StringDecoder.decode("", ""))) {
        memo = rawResult.get(key);
      }
    }
  }

  /**
   * 字符转换map对象
   */
  public static Map<String, String> URLRequest(String result) {
    // Splits first into segments, then each segment into name and value. Both separators go to
    // String.split, so they are read as regular expressions. When a name repeats, the later put
    // wins.
    Map<String, String> map = new HashMap<String, String>();
    String[] arrStr = result.split(com.peltenia.ptphoto.StringDecoder.decode("", ""));
    for (String str : arrStr) {
      String[] arrKeyValue = str.split(com.peltenia.ptphoto.StringDecoder.decode("", ""));
      // Only parts 0 and 1 are kept. A segment that splits into three parts, such as a value
      // containing the separator again, loses everything after the second part.
      if (arrKeyValue.length > 1) {
        map.put(arrKeyValue[0], arrKeyValue[1]);
      } else {
        // A segment with no separator is stored with an empty value. An empty segment, such as one
        // left between two separators in a row, is skipped.
        if (!arrKeyValue[0].isEmpty())
          map.put(arrKeyValue[0], "");
      }
    }
    return map;
  }

  public String getAuthCode() {
    return authCode;
  }

  public String getResultStatus() {
    return resultStatus;
  }

  public String getMemo() {
    return memo;
  }

  public String getResultCode() {
    return resultCode;
  }

  public String getUserId() {
    return userId;
  }

  public String getAlipay_open_id() {
    return alipay_open_id;
  }

  public boolean isSuccess() {
    return isSuccess;
  }

  public void setAlipay_open_id(String alipay_open_id) {
    this.alipay_open_id = alipay_open_id;
  }

  public void setAuthCode(String authCode) {
    this.authCode = authCode;
  }

  public void setMemo(String memo) {
    this.memo = memo;
  }

  public void setResultCode(String resultCode) {
    this.resultCode = resultCode;
  }

  public void setResultStatus(String resultStatus) {
    this.resultStatus = resultStatus;
  }

  public void setSuccess(boolean success) {
    isSuccess = success;
  }

  public void setUserId(String userId) {
    this.userId = userId;
  }

  @Override
  public String toString() {
    // Prints resultStatus, memo, authCode, resultCode, userId and isSuccess; alipay_open_id is not
    // included.
    return com.peltenia.ptphoto.StringDecoder.decode(
            "",
            "") + resultStatus +
            "" + com.peltenia.ptphoto.StringDecoder.decode("", "") + memo + "" + com.peltenia.ptphoto.StringDecoder.decode("", "") + authCode +
            "" + com.peltenia.ptphoto.StringDecoder.decode("", "") + resultCode + "" + com.peltenia.ptphoto.StringDecoder.decode("", "") +
            userId + "" + com.peltenia.ptphoto.StringDecoder.decode("", "") + isSuccess +
            "";
  }
}
