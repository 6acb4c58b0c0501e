/*
 * Reads a text file from the app's assets into one string, one line at a time.
 */
package com.peltenia.ptphoto.utils;

import android.content.Context;

import com.peltenia.ptphoto.StringDecoder;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/** 模块名：assets 文本读取 */
public class AssetUtils {
    public static String readAssetText(Context context, String fileName) {
        StringBuilder sb = new StringBuilder();
        BufferedReader reader = null;
        try {
            // InputStreamReader with no charset uses the platform default, which is UTF-8 on
            // Android.
            reader = new BufferedReader(new InputStreamReader(
                    context.getAssets().open(fileName)));
            String line;
            // readLine drops the line terminator, so each line gets "\n" back. "\r\n" endings
            // become "\n", and the result ends with "\n" whenever at least one line was read.
            while ((line = reader.readLine()) != null) {
                sb.append(line).append("\n");
            }
        } catch (Exception e) {
            // On a missing file or a read error, the failure is logged and whatever was read so
            // far is returned; this may be an empty string but never null.
            com.blankj.utilcode.util.LogUtils.e(StringDecoder.decode("", ""), StringDecoder.decode("", "") + e);
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException ignored) {
                }
            }
        }
        return sb.toString();
    }
}
