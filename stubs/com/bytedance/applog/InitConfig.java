// Stand-in for the ByteDance AppLog analytics SDK (not served): the init options, accepted and ignored.
package com.bytedance.applog;

public class InitConfig {

    public InitConfig(String appId, String channel) {
    }

    public void setUriConfig(int uriConfig) {
    }

    public void setAutoStart(boolean autoStart) {
    }
}
