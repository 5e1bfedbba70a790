/*
 * Drives the U8BX ad facade, backed by MaxAdSDK, against the com.applovin classes shown with it.
 * In those classes a load succeeds only while the device has a connected active network, and a
 * show runs its callbacks synchronously. Each test resets TestSdk, builds a fresh activity and
 * records every listener callback in a TestSdk.Recorder as strings such as "loaded", "show" or
 * "failed:56". Init reporting and load retries are posted to the main looper, so tests advance it
 * with idle. Load failures are forced by clearing the active network through Robolectric's
 * ConnectivityManager shadow.
 */
package com.u8.sdk.ad.max;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.applovin.mediation.ads.MaxAdView;
import com.game.x6.sdk.TestSdk;
import com.game.x6.sdk.plugin.U8BX;
import com.tencent.mmkv.MMKV;
import com.u8.sdk.utils.ResourceHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class MaxAdTest {
    private Activity activity;
    private ViewGroup content;
    /**
     * One recorder usually serves as the init, load and ecpm listener, so a single list holds the
     * order of callbacks across all of them.
     */
    private TestSdk.Recorder rec;
    private U8BX bx;

    @Before
    public void setUp() {
        TestSdk.reset();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        content = activity.findViewById(android.R.id.content);
        rec = new TestSdk.Recorder();
        bx = U8BX.getInstance();
    }

    /**
     * Must run before any ad load: AppLovinSdk.initializeSdk posts its callback, so idling for
     * Duration.ZERO delivers it. Clearing calls then drops initSuccess, leaving later assertions
     * only the ad callbacks; rec.ecpm is not cleared.
     */
    private void init() {
        bx = U8BX.getInstance();
        bx.setInitListener(rec);
        bx.init();
        idle(Duration.ZERO);
        rec.calls.clear();
    }

    private static void idle(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    /**
     * Passing null makes AppLovinSdk.hasNetwork false, so every following load reports a failure
     * until the saved NetworkInfo is put back.
     */
    private void setNetwork(NetworkInfo info) {
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(info);
    }

    /**
     * Resolves the id by name, so the result is null when no such view is attached under root;
     * tests rely on that null to prove a dialog or an ad view was removed.
     */
    private View view(View root, String name) {
        return root.findViewById(ResourceHelper.getIdentifier(activity, "R.id." + name));
    }

    @Test
    public void initReportsSuccessAndMaxOffersNoSplash() {
        bx.setInitListener(rec);
        bx.init();
        // Nothing is recorded yet because the init callback is only posted to the main looper.
        assertTrue(rec.calls.isEmpty());
        idle(Duration.ZERO);
        assertEquals(Collections.singletonList("initSuccess"), rec.calls);
        assertEquals(Collections.singletonList("ads_initialize_success"), TestSdk.logged("U8Analytics"));
        assertFalse(bx.isSimpleAd());
        assertNull("no consent dialog outside the EU", view(content, "bt_agree"));

        assertFalse(bx.isSupport("showSplashAd"));
        assertTrue(bx.isSupport("showRewardVideoAd"));
        assertFalse(bx.isSplashReady());
        // Splash is unsupported, so the show reports failed:-1 at once; it follows initSuccess
        // because this test did not use init(), which clears the list.
        bx.showSplashAd(rec);
        assertEquals(Arrays.asList("initSuccess", "failed:-1"), rec.calls);
    }

    @Test
    public void exceptionInInitSdkReachesInitFailed() {
        bx.setInitListener(rec);
        // A null argument is expected to raise inside initSDK, and that exception is expected to
        // surface only as one initFailed.
        MaxAdSDK.getInstance().initSDK(null);
        assertEquals(Collections.singletonList("initFailed"), rec.calls);
    }

    @Test
    @Config(qualifiers = "de-rDE")
    public void consentDialogInEuAgreeOnlyOnce() {
        init();
        View agree = view(content, "bt_agree");
        assertNotNull(agree);
        // Agreeing is expected to remove the dialog, write the three privacy flags through
        // AppLovinPrivacySettings into the applovin_privacy preferences, and set SP_KEY_SHOW_GDPR
        // in MMKV.
        agree.performClick();
        assertNull(view(content, "bt_agree"));
        SharedPreferences privacy = activity.getSharedPreferences("applovin_privacy", Context.MODE_PRIVATE);
        assertTrue(privacy.getBoolean("has_user_consent", false));
        assertFalse(privacy.getBoolean("is_age_restricted_user", true));
        assertFalse(privacy.getBoolean("do_not_sell", true));
        assertTrue(MMKV.defaultMMKV().getBoolean("SP_KEY_SHOW_GDPR", false));

        // TestSdk.reset leaves the MMKV flag in place, so the second init finds consent already
        // given and shows no dialog.
        TestSdk.reset();
        init();
        assertNull(view(content, "bt_agree"));
    }

    @Test
    @Config(qualifiers = "de-rDE")
    public void consentDialogRejectWithdrawsConsent() {
        init();
        // Rejecting writes the opposite of each flag set by agreeing: no consent, an
        // age-restricted user, and do-not-sell.
        view(content, "bt_reject").performClick();
        assertNull(view(content, "bt_reject"));
        SharedPreferences privacy = activity.getSharedPreferences("applovin_privacy", Context.MODE_PRIVATE);
        assertFalse(privacy.getBoolean("has_user_consent", true));
        assertTrue(privacy.getBoolean("is_age_restricted_user", false));
        assertTrue(privacy.getBoolean("do_not_sell", false));

        // the next launch keeps the rejection
        TestSdk.reset();
        init();
        assertNull(view(content, "bt_reject"));
        assertFalse(privacy.getBoolean("has_user_consent", true));
    }

    @Test
    public void reviewModeSwitchesRewardedUnitOnlyWithReviewId() throws Exception {
        // With Mode_Switch set to Review, the rewarded load is expected to use the review unit.
        // The ecpm record shows which unit id was used, because each MaxAd carries its unit id.
        TestSdk.setParam("Mode_Switch", "Review");
        init();
        bx.setEcpmListener(rec);
        bx.loadRewardVideoAd(rec);
        bx.showRewardVideoAd("coin", 1);
        assertEquals("max-rewarded-review-unit", rec.ecpm.get(0).adUnitId);

        TestSdk.reset();
        // Index 1 is read below because init() clears only calls, not rec.ecpm, which still holds
        // the first run's entry. With the review id empty, the normal unit is expected.
        TestSdk.setParam("ad_reward_id_review", "");
        init();
        bx.setEcpmListener(rec);
        bx.loadRewardVideoAd(rec);
        bx.showRewardVideoAd("coin", 1);
        assertEquals("max-rewarded-unit", rec.ecpm.get(1).adUnitId);
    }

    @Test
    public void rewardedVideoRewardsItemThenCloses() {
        init();
        bx.loadRewardVideoAd(rec);
        assertTrue(bx.isRewardVideoReady());
        bx.showRewardVideoAd("coin", 5);
        // MaxRewardedAd.showAd fires displayed, revenue, started, completed, rewarded and hidden
        // in one call. The facade maps these to show, a reward carrying the item name and count
        // passed to showRewardVideoAd, and closed.
        assertEquals(Arrays.asList("loaded", "show", "reward:coin:5", "closed"), rec.calls);
        assertFalse(bx.isRewardVideoReady());
    }

    @Test
    public void showBeforeReadyReportsMinusOne() {
        init();
        // The current network is saved so it can be restored after the failing loads.
        NetworkInfo network = ((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        setNetwork(null);
        TestSdk.Recorder popup = new TestSdk.Recorder();
        TestSdk.Recorder video = new TestSdk.Recorder();
        bx.loadRewardVideoAd(rec);
        bx.loadPopupAd(popup);
        bx.loadVideoAd(video);
        // The network is back before the shows, so a reload started by a show can succeed.
        setNetwork(network);

        bx.showRewardVideoAd("coin", 5);
        bx.showPopupAd();
        bx.showVideoAd();
        // rewarded and video reload at once; popup waits for its retry
        assertEquals(Arrays.asList("failed:56", "loaded", "failed:-1"), rec.calls);
        assertEquals(Arrays.asList("failed:56", "failed:-1"), popup.calls);
        assertEquals(Arrays.asList("failed:56", "loaded", "failed:-1"), video.calls);
    }

    @Test
    public void popupLoadsAndShows() {
        init();
        bx.loadPopupAd(rec);
        assertTrue(bx.isPopupAdReady());
        bx.showPopupAd();
        assertEquals(Arrays.asList("loaded", "show", "closed"), rec.calls);
    }

    @Test
    public void popupRetriesFailedLoadAfterDoublingDelayUpTo64s() {
        init();
        NetworkInfo network = ((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        setNetwork(null);
        bx.loadPopupAd(rec);
        int failures = 1;
        // Retry delays start at 2 s, double after each failed retry and stop growing at 64 s.
        // Idling 1 ms short of each delay proves no retry fired early; the final millisecond adds
        // exactly one failure. One initial failure plus seven retries leaves failures at 8.
        for (int seconds : new int[]{2, 4, 8, 16, 32, 64, 64}) {
            idle(Duration.ofSeconds(seconds).minusMillis(1));
            assertEquals(failures, rec.calls.size());
            idle(Duration.ofMillis(1));
            assertEquals(++failures, rec.calls.size());
        }
        // a load that succeeds resets the delay
        setNetwork(network);
        // The retry pending since the last failure falls within these 64 s and now succeeds.
        idle(Duration.ofSeconds(64));
        assertEquals("loaded", rec.calls.get(rec.calls.size() - 1));
        setNetwork(null);
        bx.loadPopupAd(rec);
        idle(Duration.ofSeconds(2));
        // The fresh load fails at once and its retry fires after 2 s rather than 64 s, which shows
        // that the success reset the delay; the subList starts at index 8, after the earlier
        // failures.
        assertEquals(Arrays.asList("loaded", "failed:56", "failed:56"), rec.calls.subList(failures, rec.calls.size()));
    }

    @Test
    public void videoAdShowsAndClosesWithoutReward() {
        init();
        bx.loadVideoAd(rec);
        assertTrue(bx.isVideoAdReady());
        bx.showVideoAd();
        assertEquals(Arrays.asList("loaded", "show", "closed"), rec.calls);
    }

    @Test
    public void bannerAtTopBottomOrInGivenLayoutAndClose() {
        init();
        // Position 1 puts the banner at the top and 2 at the bottom. MaxAdView.loadAd reports
        // loaded and displayed in the same call, so no idle is needed.
        bx.showBannerAd(1, rec);
        assertEquals(Arrays.asList("loaded", "show"), rec.calls);
        assertBanner(Gravity.TOP);
        bx.closeBannerAd();
        // Closing removes the wrapping container, not only the ad view, which leaves content
        // empty.
        assertEquals(0, content.getChildCount());

        bx.showBannerAd(2, rec);
        assertBanner(Gravity.BOTTOM);
        bx.closeBannerAd();

        LinearLayout given = new LinearLayout(activity);
        content.addView(given);
        // With a caller's layout, the MaxAdView is added as its first child, and closing is
        // expected to remove that layout from content as well.
        bx.showBannerAd(given, rec);
        assertTrue(given.getChildAt(0) instanceof MaxAdView);
        bx.closeBannerAd();
        assertEquals(0, content.getChildCount());
    }

    /**
     * A placed banner is a LinearLayout directly under content, positioned by FrameLayout gravity,
     * holding the MaxAdView, whose own gravity adds CENTER_HORIZONTAL.
     */
    private void assertBanner(int gravity) {
        assertEquals(1, content.getChildCount());
        LinearLayout container = (LinearLayout) content.getChildAt(0);
        assertEquals(gravity, ((FrameLayout.LayoutParams) container.getLayoutParams()).gravity);
        View banner = container.getChildAt(0);
        assertTrue(banner instanceof MaxAdView);
        assertEquals(Gravity.CENTER_HORIZONTAL | gravity, ((LinearLayout.LayoutParams) banner.getLayoutParams()).gravity);
    }

    @Test
    public void nativeTemplateShowHideReloads() {
        init();
        FrameLayout container = new FrameLayout(activity);
        content.addView(container);
        bx.loadNativeTemplateAD(activity, rec);
        assertTrue(bx.isNativeTemplateADReady());
        bx.showNativeTemplateAD(activity, null, container, null, null, rec);
        assertEquals(1, container.getChildCount());
        // The second show finds no ready ad and reports failed:57, followed by a reload reporting
        // loaded. The hide then removes the ad, removes the container from content and reports
        // closed.
        bx.showNativeTemplateAD(activity, null, container, null, null, rec);
        bx.hideNativeTemplateAD(activity);
        assertEquals(0, container.getChildCount());
        assertEquals(0, content.getChildCount());
        assertEquals(Arrays.asList("loaded", "show", "failed:57", "loaded", "closed"), rec.calls);
    }

    @Test
    public void nativeFailuresWithoutIdOrAd() throws Exception {
        // With an empty template id, the load is expected to fail with failed:56 even though the
        // network is up, and the later show fails with failed:57.
        TestSdk.setParam("ad_templete_natvie_id", "");
        init();
        FrameLayout container = new FrameLayout(activity);
        content.addView(container);
        bx.loadNativeTemplateAD(activity, rec);
        assertFalse(bx.isNativeTemplateADReady());
        bx.showNativeTemplateAD(activity, null, container, null, null, rec);
        setNetwork(null);
        TestSdk.Recorder render = new TestSdk.Recorder();
        bx.loadNativeRenderAD(activity, render);
        bx.showNativeRenderAD(activity, null, container, null, null, render);
        assertEquals(Arrays.asList("failed:56", "failed:57"), rec.calls);
        assertEquals(Arrays.asList("failed:56", "failed:57"), render.calls);
    }

    @Test
    public void nativeRenderBindsLayoutAndCtaColourFromRemoteConfig() throws Exception {
        init();
        FrameLayout container = new FrameLayout(activity);
        content.addView(container);
        bx.loadNativeRenderAD(activity, rec);
        assertTrue(bx.isNativeRenderADReady());
        // Each row lists nativeTemplatesType, Manual_Type and the expected call-to-action
        // drawable. With both unset the drawable is orange, with type 2 it is green, type 2 plus
        // Manual_Type 4 gives purple, and Manual_Type 1 or 9 gives blue. The parameters are read
        // again on every show.
        String[][] cases = {{null, null, "button_orange"}, {"2", null, "button_green"}, {"2", "4", "button_purple"},
                {null, "1", "button_blue"}, {null, "9", "button_blue"}};
        for (String[] c : cases) {
            TestSdk.setParam("nativeTemplatesType", c[0]);
            TestSdk.setParam("Manual_Type", c[1]);
            bx.showNativeRenderAD(activity, null, container, null, null, rec);
            View cta = view(container, "cta_button");
            assertNotNull(view(container, "title_text_view"));
            assertEquals(c[2], ResourceHelper.getIdentifier(activity, "R.drawable." + c[2]),
                    shadowOf(cta.getBackground()).getCreatedFromResId());
            bx.hideNativeRenderAD(activity);
            assertEquals(0, container.getChildCount());
        }
        // Only the first cycle is checked: the first show triggers a reload before the hide
        // reports closed.
        assertEquals(Arrays.asList("loaded", "show", "loaded", "closed"), rec.calls.subList(0, 4));
    }

    @Test
    public void ecpmReachesEveryListenerAndShowsAndClicksAreReported() {
        init();
        TestSdk.Recorder second = new TestSdk.Recorder();
        bx.setEcpmListener(rec);
        // Both ecpm listeners are kept, and the one revenue event reaches both as the same object.
        bx.setEcpmListener(second);
        bx.showBannerAd(1, null);
        ((ViewGroup) content.getChildAt(0)).getChildAt(0).performClick();
        assertEquals(1, rec.ecpm.size());
        assertSame(rec.ecpm.get(0), second.ecpm.get(0));
        assertEquals(2, rec.ecpm.get(0).adType);
        assertEquals("max-banner-unit", rec.ecpm.get(0).adUnitId);
        // The network name comes from MaxAd.getNetworkName, and the banner reports adType 2.
        assertEquals("AppLovin", rec.ecpm.get(0).networkName);
        assertEquals(Arrays.asList("show adType:2 platform:AppLovin adId:max-banner-unit",
                "click adType:2 platform:AppLovin adId:max-banner-unit"), TestSdk.logged("MaxEcpmEvent"));
    }
}
