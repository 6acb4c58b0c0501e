package com.peltenia.ptphoto.utils;

import android.os.Build;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.peltenia.ptphoto.StringDecoder;

public class BrandChannel {
    public static String channelName;

    public static String getChannelName() {
        String str = Build.BRAND;
        String label = StringDecoder.decode("", "");
        LogUtils.e(label+str);
        if (TextUtils.isEmpty(channelName)) {
            if (!TextUtils.isEmpty(str)) {
                if (TextUtils.equals(str, StringDecoder.decode("", ""))) {
                    channelName = StringDecoder.decode("", "");
                }

                else if (str.equalsIgnoreCase(StringDecoder.decode("", ""))) {
                    channelName = StringDecoder.decode("", "");
                }

                else if (str.equalsIgnoreCase(StringDecoder.decode("", ""))) {
                    channelName = StringDecoder.decode("", "");
                }

                else if (str.equalsIgnoreCase(StringDecoder.decode("", ""))) {
                    channelName = StringDecoder.decode("", "");
                }
                else if (str.equalsIgnoreCase(StringDecoder.decode("", ""))) {
                    channelName = StringDecoder.decode("", "");
                }
                else if (str.equalsIgnoreCase(StringDecoder.decode("", ""))) {
                    channelName = StringDecoder.decode("", "");
                }
                else if (str.equalsIgnoreCase(StringDecoder.decode("", ""))) {
                    channelName = StringDecoder.decode("", "");
                }
                else if (TextUtils.equals(str, StringDecoder.decode("", ""))) {
                    channelName = StringDecoder.decode("", "");
                }
                else if (str.equalsIgnoreCase(StringDecoder.decode("", ""))) {
                    channelName = StringDecoder.decode("", "");
                }
                else if (str.equalsIgnoreCase(StringDecoder.decode("", ""))) {
                    channelName = StringDecoder.decode("", "");
                }
                else if (TextUtils.equals(str, StringDecoder.decode("", ""))) {
                    channelName = StringDecoder.decode("", "");
                }
                else if (str.equalsIgnoreCase(StringDecoder.decode("", ""))) {
                    channelName = StringDecoder.decode("", "");
                }
                else if (TextUtils.equals(str, StringDecoder.decode("", ""))) {
                    channelName = StringDecoder.decode("", "");
                }
                else if (str.equalsIgnoreCase(StringDecoder.decode("", ""))) {
                    channelName = StringDecoder.decode("", "");
                }
                else {
                    channelName = StringDecoder.decode("", "");
                }
            }

            else {
                channelName = StringDecoder.decode("", "");
            }
        }
        return channelName;
    }
}
