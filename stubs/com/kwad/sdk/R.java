// Stand-in for the Kuaishou ad SDK's merged R class (not served): its fields alias the app's own resources.
package com.kwad.sdk;

public final class R {
    public static final class id {
        public static final int content = com.xzy.tqgjz.R.id.content;
        public static final int icon = com.xzy.tqgjz.R.id.icon;
        public static final int text = com.xzy.tqgjz.R.id.text;
        public static final int title = com.xzy.tqgjz.R.id.title;
    }
}
