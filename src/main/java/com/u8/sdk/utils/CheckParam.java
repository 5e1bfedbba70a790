package com.u8.sdk.utils;

import android.text.TextUtils;

import com.u8.sdk.log.Log;

public class CheckParam {

    /**
     * Logs an error naming the param when it is not set.
     */
    public static void check(String tag, String name, String value) {
        if (TextUtils.isEmpty(value)) {
            Log.e(tag, "param " + name + " is not set");
        }
    }
}
