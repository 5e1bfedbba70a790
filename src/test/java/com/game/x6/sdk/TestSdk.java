/*
 * Gives tests control over SDK state. reset nulls the static instance fields of U8BX, MaxAdSDK and
 * SimpleAdSDK, so the next getInstance builds a fresh object. setParam edits U8SDK's live settings
 * in place, logged collects ShadowLog messages by tag, and Recorder implements every listener
 * interface and turns each callback into a word.
 */
package com.game.x6.sdk;

import com.game.x6.sdk.bx.ECPMData;
import com.game.x6.sdk.bx.IAdInitListener;
import com.game.x6.sdk.bx.IECPMListener;
import com.game.x6.sdk.bx.INativeAdListener;
import com.game.x6.sdk.bx.IRewardedAdListener;
import com.game.x6.sdk.plugin.U8BX;
import com.touka.simpledefaultad.SimpleAdSDK;
import com.u8.sdk.SDKParams;
import com.u8.sdk.U8SDK;
import com.u8.sdk.ad.max.MaxAdSDK;

import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * Test support: drops the singletons a Robolectric run keeps between tests, changes the shipped
 * settings, and records every callback a game can receive.
 */
public class TestSdk {

    public static void reset() {
        for (Class<?> c : new Class<?>[]{U8BX.class, MaxAdSDK.class, SimpleAdSDK.class}) {
            // Each listed class needs a static field named instance, or setStatic fails the test
            // with an AssertionError.
            setStatic(c, "instance", null);
        }
    }

    /**
     * Sets a setting of the running SDK; null removes it.
     */
    public static void setParam(String key, String value) throws Exception {
        Field f = SDKParams.class.getDeclaredField("configs");
        f.setAccessible(true);
        // Edits the very Properties object SDKParams reads, so isWhitePackage, isRootPackage and
        // PluginFactory see the change on their next lookup.
        Properties configs = (Properties) f.get(U8SDK.getInstance().getSDKParams());
        if (value == null) {
            // Removal makes getString return null, which PluginFactory treats as no plugin
            // registered.
            configs.remove(key);
        } else {
            configs.setProperty(key, value);
        }
    }

    public static List<String> logged(String tag) {
        List<String> messages = new ArrayList<>();
        // Messages come back in the order they were logged.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    private static void setStatic(Class<?> c, String name, Object value) {
        try {
            Field f = c.getDeclaredField(name);
            f.setAccessible(true);
            f.set(null, value);
        } catch (ReflectiveOperationException e) {
            // A renamed or missing field shows up as a test failure instead of being skipped.
            throw new AssertionError(e);
        }
    }

    /**
     * Every callback, in order, as a short word.
     */
    public static class Recorder implements IRewardedAdListener, INativeAdListener, IAdInitListener, IECPMListener {
        /**
         * Examples: "loaded", "reward:gem:3", "failed:57"; failures keep the code but drop the
         * message.
         */
        public final List<String> calls = new ArrayList<>();
        /**
         * ECPM data is kept as objects here, since calls holds only words.
         */
        public final List<ECPMData> ecpm = new ArrayList<>();

        @Override
        public void onLoaded() {
            calls.add("loaded");
        }

        @Override
        public void onShow() {
            calls.add("show");
        }

        @Override
        public void onClosed() {
            calls.add("closed");
        }

        @Override
        public void onClicked() {
            calls.add("clicked");
        }

        @Override
        public void onSkip() {
            calls.add("skip");
        }

        @Override
        public void onFailed(int code, String msg) {
            calls.add("failed:" + code);
        }

        @Override
        public void onReward(String itemName, int itemNum) {
            calls.add("reward:" + itemName + ":" + itemNum);
        }

        @Override
        public void onInitSuccess() {
            calls.add("initSuccess");
        }

        @Override
        public void onInitFailed(String errorMessage) {
            calls.add("initFailed");
        }

        @Override
        public void onECPMInfo(ECPMData data) {
            ecpm.add(data);
        }
    }
}
