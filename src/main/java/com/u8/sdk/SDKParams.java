package com.u8.sdk;

import java.util.Properties;

public class SDKParams {
    private final Properties configs;

    public SDKParams(Properties configs) {
        this.configs = configs;
    }

    /**
     * Null when the settings hold no such key.
     */
    public String getString(String key) {
        return configs.getProperty(key);
    }
}
