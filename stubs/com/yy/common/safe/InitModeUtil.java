// Stand-in for the safety SDK's init-mode manager (not served): holds the switches the app sets; init reports done
// at once through the InitCallback (mode 0, no reload); getBackUserTraceId answers an empty trace (no ids, user 0).
package com.yy.common.safe;

import java.util.Collections;
import java.util.List;

/**
 * The shared instance only stores what its setters get; init and getBackUserTraceId run their
 * callback on the caller's thread before returning, and init ignores its two numbers and passes
 * this instance's setInitMode value, or 0 if none was set.
 */
public class InitModeUtil {
    public interface InitCallback {
        void onResult(int configType, boolean reload);
    }

    public interface UserTraceCallback {
        void onResult(UserTraceIdBean bean);
    }

    public static class UserTraceIdBean {
        private final List<String> traceIds;
        private final List<String> markTexts;
        private final Integer userId;

        public UserTraceIdBean(List<String> traceIds, List<String> markTexts, Integer userId) {
            this.traceIds = traceIds;
            this.markTexts = markTexts;
            this.userId = userId;
        }

        public List<String> getTraceIds() {
            return traceIds;
        }

        public List<String> getMarkTexts() {
            return markTexts;
        }

        public Integer getUserId() {
            return userId;
        }
    }

    public static final InitModeUtil instance = new InitModeUtil();

    private boolean needInitXzy;
    private boolean mdidGet;
    private String oaid = "";
    private int initMode;

    public static InitModeUtil getInstance() {
        return instance;
    }

    public void setNeedInitXzy(boolean needInitXzy) {
        this.needInitXzy = needInitXzy;
    }

    public void init(int versionCode, int channelType, InitCallback callback) {
        if (callback != null) {
            callback.onResult(initMode, false);
        }
    }

    public void setMdidGet() {
        mdidGet = true;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    public void setInitMode(int initMode) {
        this.initMode = initMode;
    }

    public void start() {
    }

    public void refreshMode() {
    }

    public void getBackUserTraceId(UserTraceCallback callback) {
        if (callback != null) {
            callback.onResult(new UserTraceIdBean(Collections.emptyList(), Collections.emptyList(), 0));
        }
    }
}
