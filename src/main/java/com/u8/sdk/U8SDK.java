/*
 * Holds the SDK's process-wide state behind a lazily created singleton. init, which U8Application
 * calls on start, loads the settings file from assets into SDKParams, records whether this is the
 * game's first launch, registers U8ActivityStackManager and initializes MMKV. The getters only
 * return what init stored, so getSDKParams and getApplication give null until init has run.
 */
package com.u8.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.tencent.mmkv.MMKV;
import com.u8.sdk.log.Log;
import com.u8.sdk.utils.StoreUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class U8SDK {
    /**
     * The settings file in assets that holds the SDK params, the plugin registry and the remote
     * config values.
     */
    private static final String CONFIG_FILE = "sdk_config.properties";

    private static U8SDK instance;
    private Application application;
    private SDKParams sdkParams;
    private boolean firstLaunchGame;

    private U8SDK() {
    }

    public static U8SDK getInstance() {
        if (instance == null) {
            instance = new U8SDK();
        }
        return instance;
    }

    public void init(Application application) {
        this.application = application;
        Properties configs = new Properties();
        // A missing or unreadable file is only logged; SDKParams still wraps the Properties, so
        // lookups then give null instead of throwing.
        try (InputStream in = application.getAssets().open(CONFIG_FILE)) {
            configs.load(in);
        } catch (IOException e) {
            Log.e("U8SDK", "can not read " + CONFIG_FILE + ": " + e.getMessage());
        }
        sdkParams = new SDKParams(configs);
        // Reads the stored flag before writing it: the first init on a device finds false, so
        // firstLaunchGame is true; any later init finds true.
        firstLaunchGame = !StoreUtils.getBoolean(application, "U8_GAME_LAUNCHED", false);
        StoreUtils.putBoolean(application, "U8_GAME_LAUNCHED", true);
        application.registerActivityLifecycleCallbacks(U8ActivityStackManager.getAppManager());
        MMKV.initialize(application);
    }

    public Application getApplication() {
        return application;
    }

    public Context getContext() {
        return application;
    }

    public Activity currentActivity() {
        return U8ActivityStackManager.getAppManager().currentActivity();
    }

    public SDKParams getSDKParams() {
        return sdkParams;
    }

    /**
     * Only the exact text "true" counts: "TRUE" or a missing key gives false, and isRootPackage
     * follows the same rule.
     */
    public boolean isWhitePackage() {
        return "true".equals(sdkParams.getString("white_package"));
    }

    public boolean isRootPackage() {
        return "true".equals(sdkParams.getString("root_package"));
    }

    /**
     * True only on the first start of the game on this device.
     */
    public boolean isFirstLaunchGame() {
        return firstLaunchGame;
    }
}
