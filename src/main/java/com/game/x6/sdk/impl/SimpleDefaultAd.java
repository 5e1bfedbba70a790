/*
 * Bridges the game's IAd interface to SimpleAdSDK for rewarded and interstitial ads, and answers
 * every other ad call with a toast or nothing. Load methods store the caller's listener in a field
 * and register an adapter that forwards each SDK event to whatever listener that field holds when
 * the event arrives. When U8SDK reports the package is not a root package, rewarded and
 * interstitial calls skip SimpleAdSDK and fire the listener callbacks at once. Every readiness
 * query returns true, and the constructor reports init success to U8BX three seconds after
 * creation.
 */
package com.game.x6.sdk.impl;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.game.x6.sdk.IAd;
import com.game.x6.sdk.bx.IAdListener;
import com.game.x6.sdk.bx.INativeAdListener;
import com.game.x6.sdk.bx.IRewardedAdListener;
import com.game.x6.sdk.bx.NativeAdData;
import com.game.x6.sdk.plugin.U8BX;
import com.touka.simpledefaultad.SimpleAdSDK;
import com.u8.sdk.U8SDK;

import java.util.List;

public class SimpleDefaultAd implements IAd {
    /**
     * Each load or show call replaces these fields. Callbacks from adapters registered earlier
     * read the current value, so a newer listener receives them.
     */
    public IAdListener videoAdListener;
    public IRewardedAdListener rewardedAdListener;
    public IAdListener interstitialAdListener;
    public String itemName;
    public int itemNum;

    public SimpleDefaultAd(){
        try {
            // Posting to the main looper with a 3000 ms delay runs onInitSuccess on the UI thread
            // three seconds after construction, whatever thread built this object.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    U8BX.getInstance().onInitSuccess();
                }
            },3000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void showToast(String msg){
        Toast.makeText(U8SDK.getInstance().getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean isSupportMethod(String name) {
        // Returns true for any name, so callers treat every method here as supported even when it
        // only shows a toast.
        return true;
    }

    @Override
    public void loadRewardVideoAd(IRewardedAdListener iRewardedAdListener) {

        this.rewardedAdListener = iRewardedAdListener;
        // The adapter keeps no state of its own. onReward reports the itemName and itemNum saved
        // by the most recent showRewardVideoAd, so a show for item X with count 5 is rewarded as X
        // and 5.
        SimpleAdSDK.getAdSDK().loadRvAd(new com.touka.simpledefaultad.IAdListener() {
            @Override
            public void onClick() {
                if(rewardedAdListener != null) rewardedAdListener.onClicked();
            }

            @Override
            public void onClose() {
                if(rewardedAdListener != null){
                    rewardedAdListener.onClosed();
                }
            }

            @Override
            public void onLoaded() {
                if(rewardedAdListener != null){
                    rewardedAdListener.onLoaded();
                }
            }

            @Override
            public void onReward() {
                if(rewardedAdListener != null){
                    rewardedAdListener.onReward(itemName,itemNum);
                }
            }

            @Override
            public void onShow() {
                if(rewardedAdListener != null){
                    rewardedAdListener.onShow();
                }
            }

            @Override
            public void onSkip() {
                if(rewardedAdListener != null){
                    rewardedAdListener.onSkip();
                }
            }
        });
    }

    @Override
    public boolean isRewardVideoReady() {
        return true;
    }

    @Override
    public void showRewardVideoAd(String itemName, int itemNum) {
        // Item data is saved before the package check so the SDK's later reward callback can use
        // it. Outside a root package the listener gets onReward then onClosed synchronously,
        // SimpleAdSDK is not touched, and nothing fires if no listener was loaded.
        this.itemName = itemName;
        this.itemNum = itemNum;
        if(!U8SDK.getInstance().isRootPackage()){
            if(rewardedAdListener != null){
                rewardedAdListener.onReward(itemName, itemNum);
                rewardedAdListener.onClosed();
            }
            return;
        }
        SimpleAdSDK.getAdSDK().showRvAd();
    }

    @Override
    public void loadVideoAd(IAdListener iAdListener) {
        // Only stores the listener; showVideoAd is what calls it.
        this.videoAdListener = iAdListener;
    }

    @Override
    public boolean isVideoAdReady() {
        return true;
    }

    @Override
    public void showVideoAd() {
        // No video is played; the toast appears and the stored listener, if any, is closed at
        // once.
        showToast("Invoke showVideoAd() success");
        if(videoAdListener != null) videoAdListener.onClosed();
    }

    @Override
    public void showBannerAd(int placementId, IAdListener iAdListener) {
        showToast("Invoke showBannerAd() success");
    }

    @Override
    public void showBannerAd(ViewGroup viewGroup, IAdListener iAdListener) {
        showToast("Invoke showBannerAd() success");
    }

    @Override
    public void closeBannerAd() {
        showToast("Invoke closeBannerAd() success");
    }

    @Override
    public void loadSplash() {

    }

    @Override
    public boolean isSplashReady() {
        return true;
    }

    @Override
    public void showSplashAd(IAdListener iAdListener) {
        showToast("Invoke showSplashAd() success");
    }

    @Override
    public void loadInterstitialAD(IAdListener iAdListener) {
        this.interstitialAdListener = iAdListener;
        // Outside a root package, loading itself fires onShow then onClosed and returns without
        // registering an adapter with SimpleAdSDK.
        if(!U8SDK.getInstance().isRootPackage()){
            if(interstitialAdListener != null){
                interstitialAdListener.onShow();
                interstitialAdListener.onClosed();
            }
            return;
        }
        SimpleAdSDK.getAdSDK().loadIvAd(new com.touka.simpledefaultad.IAdListener() {
            @Override
            public void onClick() {
                if(interstitialAdListener != null){
                    interstitialAdListener.onClicked();
                }
            }

            @Override
            public void onClose() {
                if(interstitialAdListener != null){
                    interstitialAdListener.onClosed();
                }
            }

            @Override
            public void onLoaded() {
                if(interstitialAdListener != null){
                    interstitialAdListener.onLoaded();
                }
            }

            @Override
            public void onReward() {
                // interstitial ads grant no reward
            }

            @Override
            public void onShow() {
                if(interstitialAdListener != null){
                    interstitialAdListener.onShow();
                }
            }

            @Override
            public void onSkip() {
                if(interstitialAdListener != null){
                    interstitialAdListener.onSkip();
                }
            }
        });
    }

    @Override
    public boolean isInterstitialAdReady() {
        return true;
    }

    @Override
    public void showInterstitialAd() {
        // Calls SimpleAdSDK directly, with no package check, unlike showRewardVideoAd.
        SimpleAdSDK.getAdSDK().showIvAd();
    }

    @Override
    public void loadNativeRenderAD(Activity activity, INativeAdListener iNativeAdListener) {

    }

    @Override
    public boolean isNativeRenderADReady() {
        return true;
    }

    @Override
    public void showNativeRenderAD(Activity activity, NativeAdData nativeAdData, ViewGroup viewGroup, List<View> list, View view, IAdListener iAdListener) {
        showToast("Invoke showNativeRenderAD(...) success");
    }

    @Override
    public void hideNativeRenderAD(Activity activity) {
        showToast("Invoke showNativeRenderAD(Activity context) success");
    }

    @Override
    public void loadNativeTemplateAD(Activity activity, INativeAdListener iNativeAdListener) {

    }

    @Override
    public boolean isNativeTemplateADReady() {
        return true;
    }

    @Override
    public boolean showNativeTemplateAD(Activity activity, NativeAdData nativeAdData, ViewGroup viewGroup, List<View> list, View view, IAdListener iAdListener) {
        showToast("Invoke showNativeTemplateAD(...) success");
        return true;
    }

    @Override
    public void hideNativeTemplateAD(Activity activity) {
        showToast("Invoke hideNativeTemplateAD() success");
    }

    @Override
    public void showSplashAd(IAdListener iAdListener, boolean b) {
        showToast("Invoke showSplashAd() success");
    }

}
