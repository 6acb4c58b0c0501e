/*
 * Wraps a list of PhraseBean; the getter and setter pass the list reference itself, so later edits
 * to it show up in this bean.
 */
package com.peltenia.ptphoto.data.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 功能描述：短语配置（PhraseConfigResp 的 resp_data）
 */
public class PhrasesRespBean implements Serializable {
    private List<PhraseBean> phrases;

    public List<PhraseBean> getPhrases() {
        return phrases;
    }

    public void setPhrases(List<PhraseBean> phrases) {
        this.phrases = phrases;
    }
}
