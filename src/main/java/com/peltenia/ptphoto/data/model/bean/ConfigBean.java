/*
 * Holds one configuration payload: a common config, a list of ad configs, a list of risk tips, an
 * attribute source number and a boolean flag, each reached only through plain getters and setters.
 * It implements Serializable, so it can be written with Java serialization as long as the nested
 * beans can be too.
 */
package com.peltenia.ptphoto.data.model.bean;

import com.peltenia.ptphoto.commonfunction.antifraud.bean.RiskTipsBean;

import java.io.Serializable;
import java.util.List;

public class ConfigBean implements Serializable {
  /**
   * Starts at -1 rather than the int default 0, so a bean whose setter was never called can be
   * told apart from one where 0 was stored.
   */
  private int attributeSource = -1;
  private CommonConfigBean commonConfig;
  private List<AdConfigBean> adConfig;
  private List<RiskTipsBean> riskTips;

  private boolean haveYuanBaoExtract;

  public List<AdConfigBean> getAdConfig() {
    return adConfig;
  }

  public int getAttributeSource() {
    return attributeSource;
  }

  public CommonConfigBean getCommonConfig() {
    return commonConfig;
  }

  public List<RiskTipsBean> getRiskTips() {
    return riskTips;
  }

  public boolean isHaveYuanBaoExtract() {
    return haveYuanBaoExtract;
  }

  public void setAdConfig(List<AdConfigBean> adConfig) {
    this.adConfig = adConfig;
  }

  public void setAttributeSource(int attributeSource) {
    this.attributeSource = attributeSource;
  }

  public void setCommonConfig(CommonConfigBean commonConfig) {
    this.commonConfig = commonConfig;
  }

  public void setHaveYuanBaoExtract(boolean haveYuanBaoExtract) {
    this.haveYuanBaoExtract = haveYuanBaoExtract;
  }

  public void setRiskTips(List<RiskTipsBean> riskTips) {
    this.riskTips = riskTips;
  }

  @Override
  public String toString() {
    // Joins label text from StringDecoder with the common config, ad config and risk tips;
    // attributeSource and haveYuanBaoExtract are left out, and a null field prints as "null".
    return com.peltenia.ptphoto.StringDecoder.decode(
            "", "") + commonConfig +
            com.peltenia.ptphoto.StringDecoder.decode("", "") + adConfig +
            com.peltenia.ptphoto.StringDecoder.decode("", "") + riskTips + "";
  }
}
