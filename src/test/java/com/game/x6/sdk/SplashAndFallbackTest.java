/*
 * Checks SuperSplashActivity and U8BX under Robolectric with no MAX plugin registered, so U8BX
 * falls back to a default plugin. setUp drops the ad singletons, removes plugin.7 and starts a
 * plain activity. The tests cover when the splash moves on, its window background, the showing
 * status U8BX reads, which fallback the package settings select, and how each fallback answers ad
 * calls: what completes at once and what waits for the main looper.
 */
package com.game.x6.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.game.x6.sdk.impl.SimpleDefaultAd;
import com.game.x6.sdk.impl.SimpleDefaultAdDefault;
import com.game.x6.sdk.plugin.U8BX;
import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class SplashAndFallbackTest {
    private TestSdk.Recorder rec;
    private U8BX bx;

    /**
     * Counts gotoNext calls instead of leaving the splash.
     */
    public static class Splash extends SuperSplashActivity {
        int next;

        @Override
        public void gotoNext() {
            next++;
        }
    }

    @Before
    public void setUp() throws Exception {
        TestSdk.reset();
        // Without plugin.7, PluginFactory finds no MAX plugin to create.
        TestSdk.setParam("plugin.7", null);
        // Gives U8ActivityStackManager a live activity for U8SDK.currentActivity to return.
        Robolectric.buildActivity(Activity.class).setup();
        rec = new TestSdk.Recorder();
        bx = U8BX.getInstance();
    }

    private Splash splash(boolean hotLaunch) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Splash.class)
                .putExtra(SuperSplashActivity.KEY_ISHOTLAUNCH, hotLaunch);
        return Robolectric.buildActivity(Splash.class, intent).create().get();
    }

    private IAd plugin() throws Exception {
        // adPlugin is private in U8BX, so the chosen plugin is read by reflection.
        Field f = U8BX.class.getDeclaredField("adPlugin");
        f.setAccessible(true);
        return (IAd) f.get(bx);
    }

    @Test
    public void splashStaysUnlessRemoveAdsBought() {
        Splash cold = splash(false);
        // A cold launch without remove-ads neither moves on nor finishes, and keeps an opaque
        // window.
        assertEquals(0, cold.next);
        assertFalse(cold.isFinishing());
        assertNotNull("opaque on a cold launch", cold.getWindow().getDecorView().getBackground());

        // Once the remove-ads flag is stored in MMKV, the next splash calls gotoNext once during
        // onCreate and finishes.
        MMKV.defaultMMKV().putBoolean(U8BX.IS_PURCHASED_REMOVE_ADS, true);
        Splash bought = splash(false);
        assertEquals(1, bought.next);
        assertTrue(bought.isFinishing());
    }

    @Test
    public void hotLaunchMakesSplashTranslucent() {
        Splash hot = splash(true);
        assertTrue(hot.isHotLaunch);
        // A hot launch clears the window background, which leaves it translucent.
        assertNull(hot.getWindow().getDecorView().getBackground());
    }

    @Test
    public void showStatusIsWhatU8BXReads() {
        Splash splash = splash(false);
        // Creating the splash alone does not mark it showing; only setShowStatus changes what U8BX
        // reports.
        assertFalse(bx.isSplashActivityShowing());
        splash.setShowStatus(SuperSplashActivity.STATUS_SHOWING);
        assertTrue(bx.isSplashActivityShowing());
        splash.setShowStatus(SuperSplashActivity.STATUS_CLOSE);
        assertFalse(bx.isSplashActivityShowing());
    }

    @Test
    public void showSplashAdReportsSplashShow() {
        bx.showSplashAd(rec);
        assertTrue("ignored before init", TestSdk.logged("U8Action").isEmpty());
        bx.init();
        bx.showSplashAd(rec);
        // After init, exactly one Splash_Show event is logged and the fallback plugin shows a
        // toast naming the call.
        assertEquals(Collections.singletonList("Splash_Show"), TestSdk.logged("U8Action"));
        assertEquals("Invoke showSplashAd() success", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void fallbackChoiceAndQueries() throws Exception {
        assertFalse(bx.isSupport("showRewardVideoAd"));
        assertFalse(bx.isRewardVideoReady());
        bx.init();
        // With the shipped settings the fallback is SimpleDefaultAd, which reports every ad kind
        // ready.
        assertTrue(plugin() instanceof SimpleDefaultAd);
        assertFalse(bx.isSimpleAd());
        assertTrue(bx.isSupport("showSplashAd"));
        assertTrue(bx.isRewardVideoReady() && bx.isPopupAdReady() && bx.isVideoAdReady() && bx.isSplashReady()
                && bx.isNativeTemplateADReady() && bx.isNativeRenderADReady());

        // Both true/true and false/false for white_package and root_package select
        // SimpleDefaultAdDefault instead.
        for (String[] channel : new String[][]{{"true", "true"}, {"false", "false"}}) {
            // reset drops the U8BX singleton so that init chooses a plugin again under the new
            // settings.
            TestSdk.reset();
            TestSdk.setParam("white_package", channel[0]);
            TestSdk.setParam("root_package", channel[1]);
            bx = U8BX.getInstance();
            bx.init();
            assertTrue(plugin() instanceof SimpleDefaultAdDefault);
            assertTrue(bx.isSimpleAd());
        }
    }

    @Test
    public void simpleAdSdkPluginRewardsPopupsAndToasts() throws Exception {
        bx.setInitListener(rec);
        bx.init();
        // Init success is delivered later on the main looper; three idle seconds let it arrive
        // before the ad calls.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        bx.loadRewardVideoAd(rec);
        bx.showRewardVideoAd("gem", 3);
        TestSdk.Recorder popup = new TestSdk.Recorder();
        bx.loadPopupAd(popup);
        bx.showPopupAd();
        TestSdk.Recorder video = new TestSdk.Recorder();
        bx.loadVideoAd(video);
        bx.showVideoAd();
        // This plugin runs the full sequence for rewards and popups, but a plain video only
        // reports closed.
        assertEquals(Arrays.asList("initSuccess", "loaded", "show", "reward:gem:3", "closed"), rec.calls);
        assertEquals(Arrays.asList("loaded", "show", "closed"), popup.calls);
        assertEquals(Collections.singletonList("closed"), video.calls);
        bx.showBannerAd(1, rec);
        assertEquals("Invoke showBannerAd() success", ShadowToast.getTextOfLatestToast());
        bx.showNativeTemplateAD(null, null, null, null, null, rec);
        assertEquals("Invoke showNativeTemplateAD(...) success", ShadowToast.getTextOfLatestToast());

        // outside a root package no ad is shown: the reward comes at once, a popup closes at load
        TestSdk.setParam("root_package", "false");
        // Same SimpleDefaultAd plugin, with no new init; only root_package changed, and the calls
        // below already follow it.
        rec.calls.clear();
        popup.calls.clear();
        bx.showRewardVideoAd("gem", 4);
        bx.loadPopupAd(popup);
        assertEquals(Arrays.asList("reward:gem:4", "closed"), rec.calls);
        // The popup listener gets show and closed during loadPopupAd itself, with no showPopupAd
        // call.
        assertEquals(Arrays.asList("show", "closed"), popup.calls);
    }

    @Test
    public void simulatedPluginCompletesAtOnceWithSilentToasts() throws Exception {
        // Set before init, so it is in place when U8BX chooses its plugin.
        TestSdk.setParam("white_package", "true");
        bx.setInitListener(rec);
        bx.init();
        bx.loadRewardVideoAd(rec);
        bx.showRewardVideoAd("gem", 3);
        TestSdk.Recorder popup = new TestSdk.Recorder();
        bx.loadPopupAd(popup);
        bx.showPopupAd();
        bx.showBannerAd(1, rec);
        // Rewards and popups complete during the calls, with no loaded or show callbacks and no
        // toasts at all.
        assertEquals(Arrays.asList("reward:gem:3", "closed"), rec.calls);
        assertEquals(Collections.singletonList("closed"), popup.calls);
        assertEquals(0, ShadowToast.shownToastCount());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Init success is still delayed: it lands only after idling, behind the reward and closed
        // calls.
        assertEquals("initSuccess", rec.calls.get(2));
    }
}
