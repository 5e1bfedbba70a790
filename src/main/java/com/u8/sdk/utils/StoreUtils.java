/*
 * Reads and writes booleans in the private preferences file u8_store, as U8SDK does for its
 * first-launch flag.
 */
package com.u8.sdk.utils;

import android.content.Context;

/**
 * Small values kept in the SDK's SharedPreferences.
 */
public class StoreUtils {
    private static final String PREFS_NAME = "u8_store";

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getBoolean(key, defaultValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        // apply() saves in the background, but the in-memory value changes at once.
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }
}
