// Stand-in for the ThinkingData analytics SDK (not served): accepts the calls, records nothing.
package cn.thinkingdata.analytics;

import org.json.JSONObject;

public final class TDAnalytics {

    private TDAnalytics() {
    }

    public static void setDynamicSuperProperties(TDDynamicSuperPropertiesHandler handler) {
    }

    public interface TDDynamicSuperPropertiesHandler {
        JSONObject getDynamicSuperProperties();
    }
}
