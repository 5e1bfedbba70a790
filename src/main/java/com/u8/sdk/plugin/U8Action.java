package com.u8.sdk.plugin;

import com.u8.sdk.log.Log;

/**
 * Game action events. There is no reporting backend here: each event is logged under the tag
 * U8Action.
 */
public class U8Action {
    private static U8Action instance;

    private U8Action() {
    }

    public static U8Action getInstance() {
        if (instance == null) {
            instance = new U8Action();
        }
        return instance;
    }

    public void onEvent(String name) {
        Log.d("U8Action", name);
    }
}
