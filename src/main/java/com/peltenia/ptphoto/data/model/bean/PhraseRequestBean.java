/*
 * Pairs a phrase id with a category id; both can be changed after construction through setters.
 */
package com.peltenia.ptphoto.data.model.bean;

import java.io.Serializable;

/**
 * 功能描述：短语配置请求项
 */
public class PhraseRequestBean implements Serializable {
    private int phraseId;
    private int catId;

    /**
     * This is the only declared constructor, so Java adds no no-argument one and both ids must be
     * given.
     */
    public PhraseRequestBean(int phraseId, int catId) {
        this.phraseId = phraseId;
        this.catId = catId;
    }

    public int getCatId() {
        return catId;
    }

    public int getPhraseId() {
        return phraseId;
    }

    public void setCatId(int catId) {
        this.catId = catId;
    }

    public void setPhraseId(int phraseId) {
        this.phraseId = phraseId;
    }
}
