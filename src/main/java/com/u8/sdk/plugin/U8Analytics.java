package com.u8.sdk.plugin;

import android.content.Context;

import com.u8.sdk.log.Log;

/**
 * Analytics events. There is no analytics backend here: each event is logged under the tag
 * U8Analytics.
 */
public class U8Analytics {
    private static U8Analytics instance;

    private U8Analytics() {
    }

    public static U8Analytics getInstance() {
        if (instance == null) {
            instance = new U8Analytics();
        }
        return instance;
    }

    public void onEvent(Context context, String name) {
        Log.d("U8Analytics", name);
    }
}
