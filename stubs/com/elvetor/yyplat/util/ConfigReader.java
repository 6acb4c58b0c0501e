// Stand-in for the YY ad platform's config reader (not served): holds no config, so every key reads as its default.
package com.elvetor.yyplat.util;

public class ConfigReader {
    public static String read(String key, String defaultValue) {
        return defaultValue;
    }
}
