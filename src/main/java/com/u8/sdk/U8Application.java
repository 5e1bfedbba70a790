package com.u8.sdk;

import android.app.Application;

/**
 * The Application the manifest names: starts the SDK before the game's first activity.
 */
public class U8Application extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        U8SDK.getInstance().init(this);
    }
}
