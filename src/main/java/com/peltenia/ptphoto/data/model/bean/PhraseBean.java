/*
 * Holds one phrase text through a getter and a setter; the text is null until set.
 */
package com.peltenia.ptphoto.data.model.bean;

import java.io.Serializable;

/**
 * 功能描述：短语
 */
public class PhraseBean implements Serializable {
    private String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
