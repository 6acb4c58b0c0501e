/*
 * Decompresses gzip data given as bytes or as a String, with a fallback that returns the input
 * bytes unchanged when decompression fails with an IOException whose message contains a fixed
 * marker. unzipString encodes with charsetName and hands off to unzipToString, which calls
 * unzipOrRaw and decodes the result with the platform default charset. Both string methods print
 * any error and return null, while unzipOrRaw lets unrecovered exceptions through.
 */
package com.peltenia.ptphoto.utils;

import com.peltenia.ptphoto.StringDecoder;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.util.zip.GZIPInputStream;

/**
 *解压
 */

public class GzipUtil {
    /**
     * Used only to turn the input String into bytes; the decompressed output is decoded with the
     * platform default charset.
     */
    static String charsetName = StringDecoder.decode("", "");
    private static void closeQuietly(Closeable out) {
        if (out != null) {
            try {
                out.close();
            } catch (Throwable ignore) {
            }
        }
    }

    private static byte[] recoverFromGzipError(Exception e, byte[] gzip) throws Exception {
        try {
            // Recovery requires an IOException with the marker in its message and non-empty input;
            // in every other case, including null input, the original exception is rethrown.
            if (e instanceof IOException && e.getMessage() != null && e.getMessage().contains(StringDecoder.decode("", ""))
                    && gzip != null && gzip.length > 0) {
                return gzip;
            }
        } catch (Exception ignore) {
        }

        throw e;
    }

    /**
     * 解压，针对字符串
     */
    public static String unzipString(String gzipString) {
        try {
            byte[] gzipBytes = gzipString.getBytes(charsetName);
            return unzipToString(gzipBytes);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 解压，兼容异常，针对字节数组
     */
    public static String unzipToString(byte[] gzipBytes) {
        try {
            byte ungzipBytes[] = unzipOrRaw(gzipBytes);
            if (ungzipBytes != null) {
                return new String(ungzipBytes);
            } else {
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 解压，兼容异常，原始数据兼容，针对字节
     */
    public static byte[] unzipOrRaw(byte[] gzip) throws Exception {
        // Result is the decompressed bytes, the raw input via the recovery rule, or the original
        // exception.
        try {
            return gunzip(gzip);
        } catch (Exception e) {
            return recoverFromGzipError(e, gzip);
        }
    }

    /**
     * 解压
     */
    private static byte[] gunzip(byte[] gzip) throws Exception {
        // A null array makes ByteArrayInputStream throw NullPointerException, which is not an
        // IOException, so unzipOrRaw rethrows it.
        GZIPInputStream gzipInput = null;
        ByteArrayInputStream bis = null;
        ByteArrayOutputStream bos = null;
        try {
            bos = new ByteArrayOutputStream();
            bis = new ByteArrayInputStream(gzip);
            gzipInput = new GZIPInputStream(bis);

            byte[] buf = new byte[1024];
            int num = -1;
            // Reads 1024-byte chunks; with a non-empty buffer read returns -1 only at end of
            // stream, which ends the loop.
            while ((num = gzipInput.read(buf)) > 0) {
                bos.write(buf, 0, num);
            }
            return bos.toByteArray();
        } finally {
            // Closing the GZIPInputStream releases its Inflater; the byte array streams hold no
            // resources, so closing them is harmless.
            closeQuietly(gzipInput);
            closeQuietly(bis);
            closeQuietly(bos);
        }
    }
}
