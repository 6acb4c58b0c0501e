/*
 * Derives a channel label from Build.BRAND and caches it in the public static channelName, so the
 * brand is matched only while channelName is empty; a value set from outside skips detection.
 * Brands are tested in a fixed order, some with exact case-sensitive TextUtils.equals and the rest
 * with equalsIgnoreCase, and the first match wins. An unmatched brand gets a fallback label, and a
 * null or empty brand gets a separate one.
 */
package com.peltenia.ptphoto.utils;

import android.os.Build;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.peltenia.ptphoto.StringDecoder;

public class BrandChannel {
    /**
     * Public and writable, so any non-empty value stored here is returned as is by getChannelName.
     */
    public static String channelName;

    public static String getChannelName() {
        String brand = Build.BRAND;
        String label = StringDecoder.decode("", "");
        // Logs the brand on every call, including calls answered from the cache.
        LogUtils.e(label+brand);
        if (TextUtils.isEmpty(channelName)) {
            if (!TextUtils.isEmpty(brand)) {
                // Exact, case-sensitive match, unlike the equalsIgnoreCase branches; reordering
                // branches changes which label wins if two constants match the same brand.
                if (TextUtils.equals(brand, StringDecoder.decode("", ""))) {
                    channelName = StringDecoder.decode("", "");
                }

                else if (brand.equalsIgnoreCase(StringDecoder.decode("", ""))) {
                    channelName = StringDecoder.decode("", "");
                }

                else if (brand.equalsIgnoreCase(StringDecoder.decode("", ""))) {
                    channelName = StringDecoder.decode("", "");
                }

                else if (brand.equalsIgnoreCase(StringDecoder.decode("", ""))) {
                    channelName = StringDecoder.decode("", "");
                }
                else if (brand.equalsIgnoreCase(StringDecoder.decode("", ""))) {
                    channelName = StringDecoder.decode("", "");
                }
                else if (brand.equalsIgnoreCase(StringDecoder.decode("", ""))) {
                    channelName = StringDecoder.decode("", "");
                }
                else if (brand.equalsIgnoreCase(StringDecoder.decode("", ""))) {
                    channelName = StringDecoder.decode("", "");
                }
                else if (TextUtils.equals(brand, StringDecoder.decode("", ""))) {
                    channelName = StringDecoder.decode("", "");
                }
                else if (brand.equalsIgnoreCase(StringDecoder.decode("", ""))) {
                    channelName = StringDecoder.decode("", "");
                }
                else if (brand.equalsIgnoreCase(StringDecoder.decode("", ""))) {
                    channelName = StringDecoder.decode("", "");
                }
                else if (TextUtils.equals(brand, StringDecoder.decode("", ""))) {
                    channelName = StringDecoder.decode("", "");
                }
                else if (brand.equalsIgnoreCase(StringDecoder.decode("", ""))) {
                    channelName = StringDecoder.decode("", "");
                }
                else if (TextUtils.equals(brand, StringDecoder.decode("", ""))) {
                    channelName = StringDecoder.decode("", "");
                }
                else if (brand.equalsIgnoreCase(StringDecoder.decode("", ""))) {
                    channelName = StringDecoder.decode("", "");
                }
                else {
                    // Fallback for a non-empty brand that matched none of the branches.
                    channelName = StringDecoder.decode("", "");
                }
            }

            else {
                // Null or empty Build.BRAND.
                channelName = StringDecoder.decode("", "");
            }
        }
        return channelName;
    }
}
