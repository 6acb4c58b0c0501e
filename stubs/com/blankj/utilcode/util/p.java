// Shim for Blankj utilcodex (obfuscated name called by the app): the logger, handing on to the real LogUtils.
package com.blankj.utilcode.util;

public final class p {

    private p() {
    }

    public static void i(Object... contents) {
        LogUtils.i(contents);
    }

    public static void t(Object... contents) {
        LogUtils.d(contents);
    }

    public static void k(Object... contents) {
        LogUtils.e(contents);
    }

    public static void J(Object... contents) {
        LogUtils.w(contents);
    }

    public static a p() {
        return new a(LogUtils.getConfig());
    }

    /** The logger's settings (LogUtils.Config). */
    public static final class a {

        private final LogUtils.Config config;

        a(LogUtils.Config config) {
            this.config = config;
        }

        public a y(String globalTag) {
            config.setGlobalTag(globalTag);
            return this;
        }

        public a x(boolean logSwitch) {
            config.setLogSwitch(logSwitch);
            return this;
        }

        public a B(boolean borderSwitch) {
            config.setBorderSwitch(borderSwitch);
            return this;
        }

        public a z(boolean log2FileSwitch) {
            config.setLog2FileSwitch(log2FileSwitch);
            return this;
        }

        public a A(boolean consoleSwitch) {
            config.setConsoleSwitch(consoleSwitch);
            return this;
        }
    }
}
