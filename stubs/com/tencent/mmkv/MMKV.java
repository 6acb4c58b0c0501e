// Stand-in for MMKV (native, not usable here): a working key-value store on Android SharedPreferences, one preferences
// file per MMKV id. Each value is kept with its type; reading a key as another type than was written gives the default.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

public class MMKV {

    /** Loads MMKV's native library in the real SDK; this replacement has none to load. */
    public interface LibLoader {
        void loadLibrary(String libName);
    }

    private static final String DEFAULT_ID = "mmkv.default";
    private static Context context;

    private final SharedPreferences prefs;

    private MMKV(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public static String initialize(Context ctx, LibLoader loader, MMKVLogLevel logLevel) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        return context.getFilesDir().getAbsolutePath() + "/mmkv";
    }

    public static MMKV defaultMMKV() {
        return mmkvWithID(DEFAULT_ID);
    }

    public static MMKV mmkvWithID(String mmapID) {
        if (context == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        return new MMKV(context.getSharedPreferences("mmkv_" + mmapID, Context.MODE_PRIVATE));
    }

    public boolean encode(String key, boolean value) {
        return write(key, "b", String.valueOf(value));
    }

    public boolean encode(String key, int value) {
        return write(key, "i", String.valueOf(value));
    }

    public boolean encode(String key, long value) {
        return write(key, "l", String.valueOf(value));
    }

    public boolean encode(String key, double value) {
        return write(key, "d", String.valueOf(value));
    }

    /** A null value removes the key. */
    public boolean encode(String key, String value) {
        if (value == null) {
            prefs.edit().remove(key).apply();
            return true;
        }
        return write(key, "s", value);
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        String v = read(key, "b");
        return v == null ? defaultValue : Boolean.parseBoolean(v);
    }

    public int decodeInt(String key, int defaultValue) {
        String v = read(key, "i");
        return v == null ? defaultValue : Integer.parseInt(v);
    }

    public long decodeLong(String key, long defaultValue) {
        String v = read(key, "l");
        return v == null ? defaultValue : Long.parseLong(v);
    }

    public double decodeDouble(String key, double defaultValue) {
        String v = read(key, "d");
        return v == null ? defaultValue : Double.parseDouble(v);
    }

    public String decodeString(String key, String defaultValue) {
        String v = read(key, "s");
        return v == null ? defaultValue : v;
    }

    // SharedPreferences-style access, as the real MMKV offers
    public int getInt(String key, int defValue) {
        return decodeInt(key, defValue);
    }

    public long getLong(String key, long defValue) {
        return decodeLong(key, defValue);
    }

    public MMKV putLong(String key, long value) {
        encode(key, value);
        return this;
    }

    /** Removes the key; written at once like MMKV, so commit()/apply() afterwards have nothing left to do. */
    public MMKV remove(String key) {
        prefs.edit().remove(key).apply();
        return this;
    }

    public boolean commit() {
        return true;
    }

    public void apply() {
    }

    public void clearAll() {
        prefs.edit().clear().apply();
    }

    private boolean write(String key, String type, String value) {
        prefs.edit().putString(key, type + ":" + value).apply();
        return true;
    }

    /** The stored text of {@code key} if it was written with {@code type}, else null. */
    private String read(String key, String type) {
        String s = prefs.getString(key, null);
        return s != null && s.startsWith(type + ":") ? s.substring(type.length() + 1) : null;
    }
}
