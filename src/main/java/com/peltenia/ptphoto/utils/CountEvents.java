/*
 * Holds seven event-name constants: one each for open counts 1 to 5, one for 6 to 9, and one for
 * 10 and above. Each is computed once by StringDecoder.decode when the class loads.
 */
package com.peltenia.ptphoto.utils;

import com.peltenia.ptphoto.StringDecoder;

/**
 * 打开次数的统计事件名
 */
public final class CountEvents {
    public static final String COUNT_1 = StringDecoder.decode("", "");
    public static final String COUNT_2 = StringDecoder.decode("", "");
    public static final String COUNT_3 = StringDecoder.decode("", "");
    public static final String COUNT_4 = StringDecoder.decode("", "");
    public static final String COUNT_5 = StringDecoder.decode("", "");
    public static final String COUNT_6_TO_9 = StringDecoder.decode("", "");
    public static final String COUNT_10_PLUS = StringDecoder.decode("", "");

    /**
     * The private constructor prevents instances of this class, which holds only constants.
     */
    private CountEvents() {
    }
}
