// Stand-in for the YY ad platform's environment info (not served): there is no extra info ("").
package com.elvetor.yyplat.info;

public class PlatformInfo {
    public static String getExtraInfo() {
        return "";
    }
}
