package com.peltenia.ptphoto.utils;

import android.text.TextUtils;
import com.elvetor.ad.bean.SdkInfo;
import com.peltenia.ptphoto.StringDecoder;
import com.peltenia.ptphoto.commonfunction.notification.NotificationTimeUtils;

import analytics.report.event.upload.core.EventUploader;
import java.util.HashMap;

import org.json.JSONObject;

public class AdLoader {
  /**
   * 上报广告事件（带点击信息）
   */
  public static void reportAdEventWithClicks(String event, int adId, String adName, String adType, String adText, SdkInfo ad) {
    String source = "";
    String adPlaceId = "";
    String gromoreSource = "";
    String gromoreCustomSource = "";
    String gromoreAdPlaceId = "";
    int uuAdId = 0;
    int clickTimes = 0;
    String ecpm = "";
    if (ad != null) {
      source = ad.getSource();
      adPlaceId = ad.getAdPlaceId();
      uuAdId = ad.getUuAdId();
      int gromoreSourceInt = ad.getGromoreSourceInt();
      gromoreSource = ad.getGromoreSource();
      gromoreAdPlaceId = ad.getGromoreAdPlaceId();
      clickTimes = ad.getClickTimes();
      ecpm = ad.getECPM();
      if (gromoreSourceInt == 0 && !TextUtils.isEmpty(gromoreSource)) {
        try {
          gromoreSourceInt = Integer.parseInt(gromoreSource);
        } catch (Exception e) {
          // ignore
        }
      }
      if (gromoreSourceInt != 0) {
        gromoreCustomSource = ad.getGromoreCustomSource();
        if (!TextUtils.isEmpty(gromoreCustomSource)) {
          gromoreSource = gromoreCustomSource;
        } else if (TextUtils.isEmpty(gromoreSource)) {
          gromoreSource = "";
        }
      } else {
        gromoreSource = "";
      }
    }
    try {
      if (TextUtils.isEmpty(adPlaceId)) {
        adPlaceId = StringDecoder.decode("", "");
      }
      int ecpmValue = 0;
      if (!TextUtils.isEmpty(ecpm)) {
        ecpmValue = (int) Double.parseDouble(ecpm);
      }

      JSONObject properties = new JSONObject();
      if (source != null) {
        properties.put(StringDecoder.decode("", ""), source);
      } else {
        properties.put(StringDecoder.decode("", ""), "");
      }

      if (!TextUtils.isEmpty(gromoreSource)) {
        properties.put(StringDecoder.decode("", ""), gromoreSource);
      }
      if (!TextUtils.isEmpty(gromoreAdPlaceId)) {
        properties.put(StringDecoder.decode("", ""), gromoreAdPlaceId);
      }
      properties.put(StringDecoder.decode("", ""), adPlaceId);
      properties.put(StringDecoder.decode("", ""), event);
      properties.put(StringDecoder.decode("", ""), getTextForCode(adId));
      properties.put(StringDecoder.decode("", ""), uuAdId);
      properties.put(StringDecoder.decode("", ""), adType);
      properties.put(StringDecoder.decode("", ""), adName);
      properties.put(StringDecoder.decode("", ""), adText);
      properties.put(StringDecoder.decode("", ""), ecpmValue);
      properties.put(StringDecoder.decode("", ""), clickTimes);
      properties.put(StringDecoder.decode("", ""), Math.round(ecpmValue / 100f));
      cn.thinkingdata.analytics.i.a.a_4.f(StringDecoder.decode("", ""), properties);

      HashMap<String, String> udConfig = new HashMap<>();
      udConfig.put(StringDecoder.decode("", ""), source);
      udConfig.put(StringDecoder.decode("", ""), adPlaceId);
      udConfig.put(StringDecoder.decode("", ""), event);
      udConfig.put(StringDecoder.decode("", ""), "");
      udConfig.put(StringDecoder.decode("", ""), getTextForCode(adId));
      udConfig.put(StringDecoder.decode("", ""), String.valueOf(uuAdId));
      udConfig.put(StringDecoder.decode("", ""), adType);
      udConfig.put(StringDecoder.decode("", ""), adName);
      udConfig.put(StringDecoder.decode("", ""), adText);
      udConfig.put(StringDecoder.decode("", ""), String.valueOf(ecpmValue));
      udConfig.put(StringDecoder.decode("", ""), String.valueOf(clickTimes));
      udConfig.put(StringDecoder.decode("", ""), String.valueOf(Math.round(ecpmValue / 100f)));
      if (!TextUtils.isEmpty(gromoreSource)) {
        udConfig.put(StringDecoder.decode("", ""), gromoreSource);
      }
      if (!TextUtils.isEmpty(gromoreAdPlaceId)) {
        udConfig.put(StringDecoder.decode("", ""), gromoreAdPlaceId);
      }
      EventUploader.instance.reportEvent(StringDecoder.decode("", ""), udConfig);

      com.blankj.utilcode.util.p.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + getTextForCode(adId));
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * 上报广告事件（带自定义参数）
   */
  public static void reportAdEventWithParams(String event, int adId, String eventType, String duration, String adName, String opId, SdkInfo ad) {
    String source = "";
    String adPlaceId = "";
    String gromoreSource = "";
    String gromoreCustomSource = "";
    String gromoreAdPlaceId = "";
    int uuAdId = 0;
    String ecpm = "";
    if (ad != null) {
      source = ad.getSource();
      adPlaceId = ad.getAdPlaceId();
      uuAdId = ad.getUuAdId();
      int gromoreSourceInt = ad.getGromoreSourceInt();
      gromoreSource = ad.getGromoreSource();
      gromoreAdPlaceId = ad.getGromoreAdPlaceId();
      ecpm = ad.getECPM();
      if (gromoreSourceInt == 0 && !TextUtils.isEmpty(gromoreSource)) {
        try {
          gromoreSourceInt = Integer.parseInt(gromoreSource);
        } catch (Exception e) {
          // ignore
        }
      }
      if (gromoreSourceInt != 0) {
        gromoreCustomSource = ad.getGromoreCustomSource();
        if (!TextUtils.isEmpty(gromoreCustomSource)) {
          gromoreSource = gromoreCustomSource;
        } else if (TextUtils.isEmpty(gromoreSource)) {
          gromoreSource = "";
        }
      } else {
        gromoreSource = "";
      }
    }
    try {
      if (TextUtils.isEmpty(adPlaceId)) {
        adPlaceId = StringDecoder.decode("", "");
      }
      int ecpmValue = 0;
      if (!TextUtils.isEmpty(ecpm)) {
        ecpmValue = (int) Double.parseDouble(ecpm);
      }

      JSONObject properties = new JSONObject();
      if (source != null) {
        properties.put(StringDecoder.decode("", ""), source);
      }
      if (!TextUtils.isEmpty(gromoreSource)) {
        properties.put(StringDecoder.decode("", ""), gromoreSource);
      }
      if (!TextUtils.isEmpty(gromoreAdPlaceId)) {
        properties.put(StringDecoder.decode("", ""), gromoreAdPlaceId);
      }
      properties.put(StringDecoder.decode("", ""), adPlaceId);
      properties.put(StringDecoder.decode("", ""), event);
      properties.put(StringDecoder.decode("", ""), getTextForCode(adId));
      properties.put(StringDecoder.decode("", ""), uuAdId);
      properties.put(StringDecoder.decode("", ""), adName);
      properties.put(StringDecoder.decode("", ""), eventType);
      properties.put(StringDecoder.decode("", ""), duration);
      properties.put(StringDecoder.decode("", ""), opId);
      properties.put(StringDecoder.decode("", ""), ecpmValue);
      properties.put(StringDecoder.decode("", ""), Math.round(ecpmValue / 100f));
      cn.thinkingdata.analytics.i.a.a_4.f(StringDecoder.decode("", ""), properties);

      HashMap<String, String> udConfig = new HashMap<>();
      udConfig.put(StringDecoder.decode("", ""), source);
      udConfig.put(StringDecoder.decode("", ""), adPlaceId);
      udConfig.put(StringDecoder.decode("", ""), event);
      udConfig.put(StringDecoder.decode("", ""), "");
      udConfig.put(StringDecoder.decode("", ""), getTextForCode(adId));
      udConfig.put(StringDecoder.decode("", ""), String.valueOf(uuAdId));
      udConfig.put(StringDecoder.decode("", ""), adName);
      udConfig.put(StringDecoder.decode("", ""), duration);
      udConfig.put(StringDecoder.decode("", ""), opId);
      udConfig.put(StringDecoder.decode("", ""), String.valueOf(ecpmValue));
      udConfig.put(StringDecoder.decode("", ""), String.valueOf(Math.round(ecpmValue / 100f)));
      if (!TextUtils.isEmpty(gromoreSource)) {
        udConfig.put(StringDecoder.decode("", ""), gromoreSource);
      }
      if (!TextUtils.isEmpty(gromoreAdPlaceId)) {
        udConfig.put(StringDecoder.decode("", ""), gromoreAdPlaceId);
      }
      EventUploader.instance.reportEvent(StringDecoder.decode("", ""), udConfig);

      com.blankj.utilcode.util.p.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + getTextForCode(adId));
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * 上报广告事件（带时间信息）
   */
  public static void reportAdEventWithTiming(String event, int adId, String adName, String adType, String adText, int cacheType, SdkInfo ad) {
    String source = "";
    String adPlaceId = "";
    String gromoreSource = "";
    String gromoreCustomSource = "";
    String gromoreAdPlaceId = "";
    int uuAdId = 0;
    String duration = "";
    if (ad != null) {
      source = ad.getSource();
      adPlaceId = ad.getAdPlaceId();
      uuAdId = ad.getUuAdId();
      int gromoreSourceInt = ad.getGromoreSourceInt();
      gromoreSource = ad.getGromoreSource();
      gromoreAdPlaceId = ad.getGromoreAdPlaceId();
      if (gromoreSourceInt == 0 && !TextUtils.isEmpty(gromoreSource)) {
        try {
          gromoreSourceInt = Integer.parseInt(gromoreSource);
        } catch (Exception e) {
          // ignore
        }
      }
      if (gromoreSourceInt != 0) {
        gromoreCustomSource = ad.getGromoreCustomSource();
        if (!TextUtils.isEmpty(gromoreCustomSource)) {
          gromoreSource = gromoreCustomSource;
        } else if (TextUtils.isEmpty(gromoreSource)) {
          gromoreSource = "";
        }
      } else {
        gromoreSource = "";
      }
      duration = NotificationTimeUtils.getTimeDifference("" + ad.getRequestStartTime(), "" + ad.getRequestEndTime());
    }
    if (TextUtils.isEmpty(adPlaceId)) {
      adPlaceId = StringDecoder.decode("", "");
    }
    try {
      JSONObject properties = new JSONObject();
      if (source != null) {
        properties.put(StringDecoder.decode("", ""), source);
      } else {
        properties.put(StringDecoder.decode("", ""), "");
      }
      if (!TextUtils.isEmpty(gromoreSource)) {
        properties.put(StringDecoder.decode("", ""), gromoreSource);
      }
      if (!TextUtils.isEmpty(gromoreAdPlaceId)) {
        properties.put(StringDecoder.decode("", ""), gromoreAdPlaceId);
      }

      properties.put(StringDecoder.decode("", ""), adPlaceId);
      properties.put(StringDecoder.decode("", ""), event);
      properties.put(StringDecoder.decode("", ""), getTextForCode(adId));
      properties.put(StringDecoder.decode("", ""), uuAdId);
      properties.put(StringDecoder.decode("", ""), adName);
      properties.put(StringDecoder.decode("", ""), adType);
      properties.put(StringDecoder.decode("", ""), duration);
      properties.put(StringDecoder.decode("", ""), adText);
      properties.put(StringDecoder.decode("", ""), String.valueOf(cacheType));
      cn.thinkingdata.analytics.i.a.a_4.f(StringDecoder.decode("", ""), properties);

      HashMap<String, String> udConfig = new HashMap<>();
      udConfig.put(StringDecoder.decode("", ""), source);
      udConfig.put(StringDecoder.decode("", ""), adPlaceId);
      udConfig.put(StringDecoder.decode("", ""), event);
      udConfig.put(StringDecoder.decode("", ""), "");
      udConfig.put(StringDecoder.decode("", ""), getTextForCode(adId));
      udConfig.put(StringDecoder.decode("", ""), String.valueOf(uuAdId));
      if (!TextUtils.isEmpty(gromoreSource)) {
        udConfig.put(StringDecoder.decode("", ""), gromoreSource);
      }
      if (!TextUtils.isEmpty(gromoreAdPlaceId)) {
        udConfig.put(StringDecoder.decode("", ""), gromoreAdPlaceId);
      }
      EventUploader.instance.reportEvent(StringDecoder.decode("", ""), udConfig);

      com.blankj.utilcode.util.p.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + getTextForCode(adId));
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * 上报基础广告事件
   */
  public static void reportBasicAdEvent(String event, int adId, SdkInfo ad) throws Exception {
    String source = "";
    String adPlaceId = "";
    String gromoreSource = "";
    String gromoreCustomSource = "";
    String gromoreAdPlaceId = "";
    int uuAdId = 0;
    if (ad != null) {
      source = ad.getSource();
      adPlaceId = ad.getAdPlaceId();
      uuAdId = ad.getUuAdId();
      int gromoreSourceInt = ad.getGromoreSourceInt();
      gromoreSource = ad.getGromoreSource();
      gromoreAdPlaceId = ad.getGromoreAdPlaceId();
      if (gromoreSourceInt == 0 && !TextUtils.isEmpty(gromoreSource)) {
        try {
          gromoreSourceInt = Integer.parseInt(gromoreSource);
        } catch (Exception e) {
          // ignore
        }
      }
      if (gromoreSourceInt != 0) {
        gromoreCustomSource = ad.getGromoreCustomSource();
        if (!TextUtils.isEmpty(gromoreCustomSource)) {
          gromoreSource = gromoreCustomSource;
        } else if (TextUtils.isEmpty(gromoreSource)) {
          gromoreSource = "";
        }
      } else {
        gromoreSource = "";
      }
    }
    if (TextUtils.isEmpty(adPlaceId)) {
      adPlaceId = StringDecoder.decode("", "");
    }
    try {
      JSONObject properties = new JSONObject();
      if (source != null) {
        properties.put(StringDecoder.decode("", ""), source);
      } else {
        properties.put(StringDecoder.decode("", ""), "");
      }
      if (!TextUtils.isEmpty(gromoreSource)) {
        properties.put(StringDecoder.decode("", ""), gromoreSource);
      }
      if (!TextUtils.isEmpty(gromoreAdPlaceId)) {
        properties.put(StringDecoder.decode("", ""), gromoreAdPlaceId);
      }
      properties.put(StringDecoder.decode("", ""), adPlaceId);
      properties.put(StringDecoder.decode("", ""), event);
      properties.put(StringDecoder.decode("", ""), getTextForCode(adId));
      properties.put(StringDecoder.decode("", ""), uuAdId);
      cn.thinkingdata.analytics.i.a.a_4.f(StringDecoder.decode("", ""), properties);

      HashMap<String, String> udConfig = new HashMap<>();
      udConfig.put(StringDecoder.decode("", ""), source);
      udConfig.put(StringDecoder.decode("", ""), adPlaceId);
      udConfig.put(StringDecoder.decode("", ""), event);
      udConfig.put(StringDecoder.decode("", ""), "");
      udConfig.put(StringDecoder.decode("", ""), getTextForCode(adId));
      udConfig.put(StringDecoder.decode("", ""), String.valueOf(uuAdId));
      if (!TextUtils.isEmpty(gromoreSource)) {
        udConfig.put(StringDecoder.decode("", ""), gromoreSource);
      }
      if (!TextUtils.isEmpty(gromoreAdPlaceId)) {
        udConfig.put(StringDecoder.decode("", ""), gromoreAdPlaceId);
      }
      EventUploader.instance.reportEvent(StringDecoder.decode("", ""), udConfig);

      com.blankj.utilcode.util.p.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + getTextForCode(adId));
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

}
