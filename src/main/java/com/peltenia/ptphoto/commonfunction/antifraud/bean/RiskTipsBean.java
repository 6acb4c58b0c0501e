/*
 * Holds one risk message as a type code plus its text, and toString formats both for logging.
 */
package com.peltenia.ptphoto.commonfunction.antifraud.bean;

import com.peltenia.ptphoto.StringDecoder;

import java.io.Serializable;

/**
 * 功能描述：风险提示信息
 */
public class RiskTipsBean implements Serializable {
   /**
    * Integer type code with no constants defined here; 0 when unset.
    */
   private int type;
   private String tips;

    public String getTips() {
        return tips;
    }

    public int getType() {
        return type;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // A null tips value prints as "null".
        return StringDecoder.StringDecoder("","") +
                type +
                StringDecoder.StringDecoder("","") +
                tips +
                "";
    }
}
