// Stand-in for the YY ad platform's loader (not served): load() answers "no ad" through the callback's onError,
// posted on the main looper; destroy() drops an answer not yet delivered.
package com.elvetor.yyplat.ad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

public class YyNativeLoader {
    public interface YyAdCallback {
        void onError(String code, String message);

        void success(List<YyAdItem> list);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private YyAdCallback callback;

    public YyNativeLoader(Context context, int appId, int slotId, long requestId) {
    }

    public void setYyNativeListener(YyAdCallback callback) {
        this.callback = callback;
    }

    public void load() {
        final YyAdCallback target = callback;
        handler.post(() -> {
            if (target != null) {
                target.onError("-1", "no ad");
            }
        });
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
    }
}
