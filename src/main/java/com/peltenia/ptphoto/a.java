package com.peltenia.ptphoto;

/**
 * The hidden-string decoder under its short name: {@code a.a(text, key)} is {@link StringDecoder#a}; it hands its
 * first argument back unchanged and decodes nothing (README, "What the hidden strings stop").
 */
public final class a {

    private a() {
    }

    public static String a(String text, String key) {
        return StringDecoder.a(text, key);
    }
}
