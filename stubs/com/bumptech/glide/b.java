// Shim for the obfuscated Glide entry called from Java (Glide 4, served): b.t(context) = Glide.with(context),
// j() = asBitmap(); it hands on to the real RequestManager.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;

public class b {
    private final RequestManager requestManager;

    private b(RequestManager requestManager) {
        this.requestManager = requestManager;
    }

    public static b t(Context context) {
        return new b(Glide.with(context));
    }

    public e<Bitmap> j() {
        return new e<>(requestManager.asBitmap());
    }
}
