// Stand-in for the TongDun risk SDK (not served): accepts the options and answers an empty black-box token.
package cn.tongdun.mobrisk;

import android.content.Context;

public final class TDRisk {

    public static final String COUNTRY_CN = "cn";

    private TDRisk() {
    }

    public static void initWithOptions(Context context, Builder builder) {
    }

    public static void getBlackBox(Callback callback) {
        if (callback != null) {
            // The token is always the empty string, given at once; the real SDK answers with a
            // device fingerprint string.
            callback.onResult("");
        }
    }

    public interface Callback {
        void onResult(String blackBox);
    }

    public static class Builder {

        public Builder partnerCode(String partnerCode) {
            return this;
        }

        public Builder appName(String appName) {
            return this;
        }

        public Builder appKey(String appKey) {
            return this;
        }

        public Builder country(String country) {
            return this;
        }
    }
}
