// Stand-in for the Kuaishou ad SDK's merged R class (not served): its fields alias the app's own resources.
package com.kwad.sdk;

public final class R {
    public static final class id {
        public static final int content = com.xzy.tqgjz.R.id.content;
        public static final int icon = com.xzy.tqgjz.R.id.icon;
        public static final int text = com.xzy.tqgjz.R.id.text;
        public static final int title = com.xzy.tqgjz.R.id.title;
        public static final int wave_view = com.xzy.tqgjz.R.id.wave_view;
    }

    public static final class color {
        public static final int white = com.xzy.tqgjz.R.color.white;
    }

    public static final class layout {
        public static final int layout_anim_button = com.xzy.tqgjz.R.layout.layout_anim_button;
    }
}
