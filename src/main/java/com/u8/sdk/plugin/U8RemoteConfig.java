/*
 * Lazily created singleton that reads values from U8SDK's settings by key; the typed getters parse
 * the text and fall back to the default when the key is missing.
 */
package com.u8.sdk.plugin;

import com.u8.sdk.U8SDK;

/**
 * Remote config values. With no config server here they are the values shipped in the settings.
 */
public class U8RemoteConfig {
    private static U8RemoteConfig instance;

    private U8RemoteConfig() {
    }

    public static U8RemoteConfig getInstance() {
        if (instance == null) {
            instance = new U8RemoteConfig();
        }
        return instance;
    }

    public boolean getBool(String key, boolean defaultValue) {
        String value = getStringNotLocal(key, null);
        // Example: " TRUE " gives true, but "yes" or "1" give false, not the default.
        return value == null ? defaultValue : Boolean.parseBoolean(value.trim());
    }

    public int getInt(String key, int defaultValue) {
        String value = getStringNotLocal(key, null);
        try {
            // Example: " 42 " gives 42; "4.2" throws NumberFormatException and gives the default.
            return value == null ? defaultValue : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public String getStringNotLocal(String key, String defaultValue) {
        String value = U8SDK.getInstance().getSDKParams().getString(key);
        return value == null ? defaultValue : value;
    }
}
