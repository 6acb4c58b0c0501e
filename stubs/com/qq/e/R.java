// Stand-in for the GDT ad SDK's merged R class (not served): its fields alias the app's own resources.
package com.qq.e;

public final class R {
    public static final class string {
        public static final int app_name = com.xzy.tqgjz.R.string.app_name;
    }
}
