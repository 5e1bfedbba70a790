package com.u8.sdk.base;

import com.u8.sdk.U8SDK;
import com.u8.sdk.log.Log;

/**
 * Creates the plugins registered in the settings as plugin.TYPE=class name.
 */
public class PluginFactory {
    private static PluginFactory instance;

    private PluginFactory() {
    }

    public static PluginFactory getInstance() {
        if (instance == null) {
            instance = new PluginFactory();
        }
        return instance;
    }

    /**
     * A new instance of the class registered for this type, or null when none is registered or it
     * can not be created.
     */
    public Object initPlugin(int type) {
        String className = U8SDK.getInstance().getSDKParams().getString("plugin." + type);
        if (className == null) {
            Log.d("no plugin registered for type " + type);
            return null;
        }
        try {
            return Class.forName(className).getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            Log.e("U8SDK", "can not create plugin " + className + ": " + e);
            return null;
        }
    }
}
