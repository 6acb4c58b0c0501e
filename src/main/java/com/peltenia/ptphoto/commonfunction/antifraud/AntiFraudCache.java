/*
 * Lazily loads a token from key-value storage into a static field, reading storage only while the
 * field is null or empty.
 */
package com.peltenia.ptphoto.commonfunction.antifraud;

import com.peltenia.ptphoto.StringDecoder;
import com.peltenia.ptphoto.app.util.MmkvStore2;

public class AntiFraudCache {

    private static String cachedToken;

    static {
        StringDecoder.StringDecoder("", "");
        cachedToken = "";
    }

    public static String getCachedToken() {
        // 缓存读取结果，避免重复读取本地存储
        if (cachedToken == null || cachedToken.isEmpty()) {
            // The string is read only when a stored boolean flag is true; otherwise the empty
            // value is returned and the next call checks storage again.
            if (MmkvStore2.INSTANCE.getBoolean(StringDecoder.StringDecoder("", ""))) {
                cachedToken = MmkvStore2.INSTANCE.getString(StringDecoder.StringDecoder("", ""), "");
            }
        }
        return cachedToken;
    }

}
