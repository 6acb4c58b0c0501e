// Stand-in for MMKV (native, not usable here): its log level; this replacement writes no log.
package com.tencent.mmkv;

public enum MMKVLogLevel {
    LevelNone
}
