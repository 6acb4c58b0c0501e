// Stand-in for the deep-link helper (private, not served): opens a URL with ACTION_VIEW when an installed activity takes it.
package com.dollkey.hdownload.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

public final class DeepLinkUtils {

    private DeepLinkUtils() {
    }

    /** Whether some installed activity resolves the VIEW intent of {@code url}. */
    public static boolean resolveAction(Context context, String url) {
        if (context == null || TextUtils.isEmpty(url)) {
            return false;
        }
        return !context.getPackageManager().queryIntentActivities(viewIntent(url), 0).isEmpty();
    }

    /** Starts the VIEW intent of {@code url} if an activity resolves it. */
    public static void startAction(Context context, String url) {
        if (resolveAction(context, url)) {
            context.startActivity(viewIntent(url));
        }
    }

    private static Intent viewIntent(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }
}
