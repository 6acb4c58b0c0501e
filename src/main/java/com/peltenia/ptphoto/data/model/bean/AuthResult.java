/*
 * Builds a PayResult from a callback map, optionally after copying it into a new HashMap with
 * outer braces stripped; a null map stays null.
 */
package com.peltenia.ptphoto.data.model.bean;

import java.util.HashMap;
import java.util.Map;

/**
 * 支付宝支付 / 签约回调结果（与 {@link PayResult} 同一解析）
 */
public class AuthResult extends PayResult {

  /**
   * @param rawResult      支付宝回调的原始结果
   * @param removeBrackets 是否去掉结果值两端的大括号
   */
  public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
    super(removeBrackets ? withoutBrackets(rawResult) : rawResult);
  }

  /**
   * 去掉每个值两端的 "{" "}"
   */
  private static Map<String, String> withoutBrackets(Map<String, String> rawResult) {
    if (rawResult == null) {
      return null;
    }
    Map<String, String> map = new HashMap<>();
    for (Map.Entry<String, String> entry : rawResult.entrySet()) {
      String value = entry.getValue();
      // Only a value that starts with { and ends with } loses one outer pair: {abc} becomes abc
      // and {{x}} becomes {x}; null and other values are copied unchanged.
      if (value != null && value.startsWith("{") && value.endsWith("}") && value.length() >= 2) {
        value = value.substring(1, value.length() - 1);
      }
      map.put(entry.getKey(), value);
    }
    return map;
  }
}
