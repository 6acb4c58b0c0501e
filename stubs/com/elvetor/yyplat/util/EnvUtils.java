// Stand-in for the YY ad platform's environment checks (not served): neither check finds anything.
package com.elvetor.yyplat.util;

import android.content.Context;

public class EnvUtils {
    public static boolean checkPrimary(Context context) {
        return false;
    }

    public static boolean checkSecondary(Context context) {
        return false;
    }
}
