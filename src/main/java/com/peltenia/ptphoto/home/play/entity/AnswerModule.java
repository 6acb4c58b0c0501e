/*
 * Mutable bean for one answer option with a getter and setter per field and no other logic.
 * Implementing Serializable lets instances go into a Bundle or be written with Java serialization.
 * Until a setter runs, the int fields are 0, item_select is false and the strings are null.
 */
package com.peltenia.ptphoto.home.play.entity;

import java.io.Serializable;

/**
 * 功能描述：答题选项
 */
public class AnswerModule implements Serializable {
    private String answer_name;
    private String videoId;
    /**
     * An int rather than a boolean, so its accessors are getIsSubmit and setIsSubmit.
     */
    private int isSubmit;
    private int wrong_status;
    private int wrong_mask;
    private int showRedAdInterval;
    /**
     * The boolean field uses the is-prefixed getter isItem_select, keeping the underscore spelling
     * of the field.
     */
    private boolean item_select;

    public String getAnswer_name() {
        return answer_name;
    }

    public int getIsSubmit() {
        return isSubmit;
    }

    public int getShowRedAdInterval() {
        return showRedAdInterval;
    }

    public String getVideoId() {
        return videoId;
    }

    public int getWrong_mask() {
        return wrong_mask;
    }

    public int getWrong_status() {
        return wrong_status;
    }

    public boolean isItem_select() {
        return item_select;
    }

    public void setAnswer_name(String answer_name) {
        this.answer_name = answer_name;
    }

    public void setIsSubmit(int isSubmit) {
        this.isSubmit = isSubmit;
    }

    public void setItem_select(boolean item_select) {
        this.item_select = item_select;
    }

    public void setShowRedAdInterval(int showRedAdInterval) {
        this.showRedAdInterval = showRedAdInterval;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public void setWrong_mask(int wrong_mask) {
        this.wrong_mask = wrong_mask;
    }

    public void setWrong_status(int wrong_status) {
        this.wrong_status = wrong_status;
    }
}
