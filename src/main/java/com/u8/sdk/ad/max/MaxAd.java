/*
 * Adapts IAd onto the MaxAdSDK singleton: the constructor starts it with U8SDK's settings, and
 * each call is forwarded with the same arguments. Calls whose IAd signature has no activity get
 * U8SDK's newest live activity, looked up anew on every call, while native ad calls pass on the
 * activity the caller gives. Interstitial calls go to MaxAdSDK's popup methods, and the splash
 * methods are answered here without touching MAX.
 */
package com.u8.sdk.ad.max;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.game.x6.sdk.IAd;
import com.game.x6.sdk.bx.IAdListener;
import com.game.x6.sdk.bx.INativeAdListener;
import com.game.x6.sdk.bx.IRewardedAdListener;
import com.game.x6.sdk.bx.NativeAdData;
import com.u8.sdk.U8SDK;

import java.util.Arrays;
import java.util.List;

/**
 * The AppLovin MAX ad plugin, registered as type 7. Creating it starts MaxAdSDK with the SDK
 * params; every call is handed on to MaxAdSDK. MAX offers no splash ad here.
 */
public class MaxAd implements IAd {
    /**
     * Exact IAd method names that isSupportMethod reports as unsupported.
     */
    private static final List<String> SPLASH_METHODS = Arrays.asList("loadSplash", "isSplashReady", "showSplashAd");

    /**
     * PluginFactory creates plugins through a no-argument constructor; U8SDK.init must already
     * have loaded the settings, or getSDKParams is null.
     */
    public MaxAd() {
        MaxAdSDK.getInstance().initSDK(U8SDK.getInstance().getSDKParams());
    }

    /**
     * Null when no activity is alive; that value is passed on to MAX as it is.
     */
    private Activity activity() {
        return U8SDK.getInstance().currentActivity();
    }

    @Override
    public boolean isSupportMethod(String name) {
        // Example: "showSplashAd" gives false, "showBannerAd" gives true, and a name that is no
        // IAd method also gives true.
        return !SPLASH_METHODS.contains(name);
    }

    @Override
    public void loadRewardVideoAd(IRewardedAdListener listener) {
        MaxAdSDK.getInstance().loadRewardVideoAd(activity(), listener);
    }

    @Override
    public boolean isRewardVideoReady() {
        return MaxAdSDK.getInstance().isRewardVideoReady();
    }

    @Override
    public void showRewardVideoAd(String itemName, int itemNum) {
        MaxAdSDK.getInstance().showRewardVideoAd(activity(), itemName, itemNum);
    }

    @Override
    public void loadVideoAd(IAdListener listener) {
        // Plain video and popup loads pass no activity, unlike loadRewardVideoAd; their show calls
        // do pass one.
        MaxAdSDK.getInstance().loadVideoAd(listener);
    }

    @Override
    public boolean isVideoAdReady() {
        return MaxAdSDK.getInstance().isVideoAdReady();
    }

    @Override
    public void showVideoAd() {
        MaxAdSDK.getInstance().showVideoAd(activity());
    }

    @Override
    public void showBannerAd(int position, IAdListener listener) {
        MaxAdSDK.getInstance().showBannerAd(activity(), position, listener);
    }

    @Override
    public void showBannerAd(ViewGroup bannerContainer, IAdListener listener) {
        MaxAdSDK.getInstance().showBannerAd(activity(), bannerContainer, listener);
    }

    @Override
    public void closeBannerAd() {
        MaxAdSDK.getInstance().closeBannerAd(activity());
    }

    /**
     * Does nothing: no splash is loaded, and isSplashReady stays false.
     */
    @Override
    public void loadSplash() {
    }

    @Override
    public boolean isSplashReady() {
        return false;
    }

    /**
     * Fails at once, so a game waiting on its splash moves on.
     */
    @Override
    public void showSplashAd(IAdListener listener) {
        // A null listener is allowed and simply gets no call.
        if (listener != null) {
            // Code -1 matches IAdListener's shown-before-ready code; GameSplashActivity's
            // SplashListener answers any failure by calling gotoNext.
            listener.onFailed(-1, "MAX splash ad is not supported");
        }
    }

    @Override
    public void showSplashAd(IAdListener listener, boolean z) {
        // The flag is ignored; both overloads fail the same way.
        showSplashAd(listener);
    }

    @Override
    public void loadInterstitialAD(IAdListener listener) {
        MaxAdSDK.getInstance().loadPopupAd(listener);
    }

    @Override
    public boolean isInterstitialAdReady() {
        return MaxAdSDK.getInstance().isPopupAdReady();
    }

    @Override
    public void showInterstitialAd() {
        MaxAdSDK.getInstance().showPopupAd(activity());
    }

    @Override
    public void loadNativeRenderAD(Activity activity, INativeAdListener listener) {
        // Native calls use the caller's activity rather than the current one.
        MaxAdSDK.getInstance().loadNativeRenderAD(activity, listener);
    }

    @Override
    public boolean isNativeRenderADReady() {
        return MaxAdSDK.getInstance().isNativeRenderADReady();
    }

    @Override
    public void showNativeRenderAD(Activity activity, NativeAdData data, ViewGroup container, List<View> clickViews, View closeView, IAdListener listener) {
        MaxAdSDK.getInstance().showNativeRenderAD(activity, data, container, clickViews, closeView, listener);
    }

    @Override
    public void hideNativeRenderAD(Activity activity) {
        MaxAdSDK.getInstance().hideNativeRenderAD(activity);
    }

    @Override
    public void loadNativeTemplateAD(Activity activity, INativeAdListener listener) {
        MaxAdSDK.getInstance().loadNativeTemplateAD(activity, listener);
    }

    @Override
    public boolean isNativeTemplateADReady() {
        return MaxAdSDK.getInstance().isNativeTemplateADReady();
    }

    @Override
    public boolean showNativeTemplateAD(Activity activity, NativeAdData data, ViewGroup container, List<View> clickViews, View closeView, IAdListener listener) {
        // Passes back MaxAdSDK's boolean result unchanged.
        return MaxAdSDK.getInstance().showNativeTemplateAD(activity, data, container, clickViews, closeView, listener);
    }

    @Override
    public void hideNativeTemplateAD(Activity activity) {
        MaxAdSDK.getInstance().hideNativeTemplateAD(activity);
    }
}
