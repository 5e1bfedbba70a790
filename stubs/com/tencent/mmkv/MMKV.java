/*
 * Stand-in for MMKV (com.tencent.mmkv): the real library needs Android-native libraries that a JVM
 * can not load. A key-value store over SharedPreferences with just the calls the SDK makes.
 */
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

public class MMKV {
    private static SharedPreferences defaultPrefs;

    private final SharedPreferences prefs;

    private MMKV(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public static String initialize(Context context) {
        defaultPrefs = context.getSharedPreferences("mmkv_default", Context.MODE_PRIVATE);
        return context.getFilesDir().getAbsolutePath() + "/mmkv";
    }

    public static MMKV defaultMMKV() {
        if (defaultPrefs == null) {
            throw new IllegalStateException("MMKV.initialize(Context) was not called");
        }
        return new MMKV(defaultPrefs);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }

    public boolean putBoolean(String key, boolean value) {
        return prefs.edit().putBoolean(key, value).commit();
    }

    public boolean putInt(String key, int value) {
        return prefs.edit().putInt(key, value).commit();
    }
}
