// Stand-in for the YY ad platform's device checks (not served): no device is exempt from the ADB check.
package com.elvetor.yyplat.util;

public class DeviceUtil {
    public static boolean isAdbCheckExempt() {
        return false;
    }
}
