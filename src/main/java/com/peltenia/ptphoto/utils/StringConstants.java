/*
 * Holds twenty-one event-name strings, each produced by StringDecoder.decode when the class is
 * first initialised, so touching any one field runs every decode once. Because the values come
 * from a method call, they are not compile-time constants. Java therefore does not inline them
 * into callers, and they cannot serve as switch case labels or annotation values.
 */
package com.peltenia.ptphoto.utils;

import com.peltenia.ptphoto.StringDecoder;

/**
 * 统计事件名
 */
public final class StringConstants {
    /**
     * Fields with similar names, such as this one and adClickEvent, come from separate decode
     * calls and may hold different strings, so one cannot replace the other without checking both.
     */
    public static final String AD_CLICK_EVENT = StringDecoder.decode("", "");
    public static final String AD_SHOW_EVENT = StringDecoder.decode("", "");
    public static final String CLOSE = StringDecoder.decode("", "");
    public static final String EVENT_PLACE2_AD_REWARD_CLOSE = StringDecoder.decode("", "");
    public static final String EVENT_PLACE2_AD_SHOW = StringDecoder.decode("", "");
    public static final String EVENT_PLACE_AD_CLICK = StringDecoder.decode("", "");
    public static final String EVENT_PLACE_AD_SHOW = StringDecoder.decode("", "");
    public static final String EXIT = StringDecoder.decode("", "");
    public static final String REWARD_DISMISS_EVENT = StringDecoder.decode("", "");
    public static final String REWARD_SHOW_EVENT = StringDecoder.decode("", "");
    public static final String SUBMIT_FAILED = StringDecoder.decode("", "");
    public static final String adClickEvent = StringDecoder.decode("", "");
    public static final String adShowEvent = StringDecoder.decode("", "");
    public static final String alipayLoginClick = StringDecoder.decode("", "");
    public static final String backClick = StringDecoder.decode("", "");
    public static final String loginDialogClose = StringDecoder.decode("", "");
    public static final String loginDialogShow = StringDecoder.decode("", "");
    public static final String submitInvalid = StringDecoder.decode("", "");
    public static final String submitSuggestionFail = StringDecoder.decode("", "");
    public static final String submitSuggestionSuccess = StringDecoder.decode("", "");
    public static final String wxLoginClick = StringDecoder.decode("", "");

    /**
     * The private constructor leaves only the static fields usable.
     */
    private StringConstants() {
    }
}
