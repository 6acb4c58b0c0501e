package com.peltenia.ptphoto;

/**
 * The app's hidden strings: every call site passes its text through one of these forms.
 * The texts are not given in this source, so each form hands its first argument back unchanged
 * and decodes nothing (README, "What the hidden strings stop").
 */
public final class StringDecoder {

    private StringDecoder() {
    }

    public static String decode(String text, String key) {
        return text;
    }

    public static String StringDecoder(String text, String key) {
        return text;
    }

    public static String a(String text, String key) {
        return text;
    }

    public static String decodeC(String text, String key) {
        return text;
    }

    public static String decrypt(String text, String key) {
        return text;
    }
}
