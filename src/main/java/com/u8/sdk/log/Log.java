/*
 * Thin wrappers over android.util.Log; the one-argument d logs under TAG, "U8SDK".
 */
package com.u8.sdk.log;

public class Log {
    public static final String TAG = "U8SDK";

    public static void d(String msg) {
        android.util.Log.d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        android.util.Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        android.util.Log.e(tag, msg);
    }
}
