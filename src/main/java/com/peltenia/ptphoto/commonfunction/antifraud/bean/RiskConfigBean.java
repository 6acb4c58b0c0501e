/*
 * Groups the risk rules under one id: a single third-party rule object and a list of ad-click
 * rules. Both nested fields may be null, and the setters store what they receive without copying
 * or validating it. toString prints the id and the two nested parts, using their own toString
 * methods.
 */
package com.peltenia.ptphoto.commonfunction.antifraud.bean;

import com.peltenia.ptphoto.StringDecoder;

import java.io.Serializable;
import java.util.List;

/**
 * 功能描述：通话和定义的广告风险规则
 */
public class RiskConfigBean implements Serializable {
    private int id;
    private RiskThirdPartyConfigBean riskThirdPartyConfig;
    /**
     * May be null or empty; each element is one independent ad-click rule.
     */
    private List<RiskAdClickConfigBean> riskAdClickConfig;

    public int getId() {
        return id;
    }

    public List<RiskAdClickConfigBean> getRiskAdClickConfig() {
        return riskAdClickConfig;
    }

    public RiskThirdPartyConfigBean getRiskThirdPartyConfig() {
        return riskThirdPartyConfig;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setRiskAdClickConfig(List<RiskAdClickConfigBean> riskAdClickConfig) {
        this.riskAdClickConfig = riskAdClickConfig;
    }

    public void setRiskThirdPartyConfig(RiskThirdPartyConfigBean riskThirdPartyConfig) {
        this.riskThirdPartyConfig = riskThirdPartyConfig;
    }

    @Override
    public String toString() {
        // Nested beans print through their own toString, and a null reference prints as "null".
        return StringDecoder.StringDecoder("","") +
                id +
                StringDecoder.StringDecoder("","") +
                riskThirdPartyConfig +
                StringDecoder.StringDecoder("","") +
                riskAdClickConfig +
                "";
    }
}
