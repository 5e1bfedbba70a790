/*
 * Lists the calls a game makes on an ad plugin, grouped per ad kind as load, ready check and show,
 * with close or hide for banners and native ads. Callers can ask isSupportMethod before a call;
 * MaxAd answers false for the splash methods and fails showSplashAd at once. The listener given to
 * loadRewardVideoAd later gets onReward with the item name and count passed to showRewardVideoAd.
 */
package com.game.x6.sdk;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.game.x6.sdk.bx.IAdListener;
import com.game.x6.sdk.bx.INativeAdListener;
import com.game.x6.sdk.bx.IRewardedAdListener;
import com.game.x6.sdk.bx.NativeAdData;

import java.util.List;

/**
 * An ad plugin that U8BX hands every ad call to. Popup calls map to the interstitial methods.
 */
public interface IAd {

    /**
     * Takes an IAd method name as text; MaxAd gives false for its three splash names and true for
     * any other name.
     */
    boolean isSupportMethod(String name);

    void loadRewardVideoAd(IRewardedAdListener listener);

    boolean isRewardVideoReady();

    void showRewardVideoAd(String itemName, int itemNum);

    void loadVideoAd(IAdListener listener);

    boolean isVideoAdReady();

    void showVideoAd();

    void showBannerAd(int position, IAdListener listener);

    void showBannerAd(ViewGroup bannerContainer, IAdListener listener);

    void closeBannerAd();

    void loadSplash();

    boolean isSplashReady();

    void showSplashAd(IAdListener listener);

    void showSplashAd(IAdListener listener, boolean z);

    void loadInterstitialAD(IAdListener listener);

    boolean isInterstitialAdReady();

    void showInterstitialAd();

    void loadNativeRenderAD(Activity activity, INativeAdListener listener);

    boolean isNativeRenderADReady();

    void showNativeRenderAD(Activity activity, NativeAdData data, ViewGroup container, List<View> clickViews, View closeView, IAdListener listener);

    void hideNativeRenderAD(Activity activity);

    void loadNativeTemplateAD(Activity activity, INativeAdListener listener);

    boolean isNativeTemplateADReady();

    boolean showNativeTemplateAD(Activity activity, NativeAdData data, ViewGroup container, List<View> clickViews, View closeView, IAdListener listener);

    void hideNativeTemplateAD(Activity activity);
}
