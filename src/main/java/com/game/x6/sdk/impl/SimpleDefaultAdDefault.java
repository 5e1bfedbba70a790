/*
 * Implements IAd without any ad network. Show calls immediately fire completion callbacks on the
 * listener saved by the matching load call, and the remaining methods only toast. Toasts appear
 * only when U8SDK reports a root package that is not a white package. Debug logs under the SDAD
 * tag mark the point where a listener is stored with 1 and the point where it is used with 2.
 * Readiness queries all return true, and init success is reported to U8BX on the main thread three
 * seconds after construction.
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
import com.u8.sdk.U8SDK;
import com.u8.sdk.log.Log;

import java.util.List;

public class SimpleDefaultAdDefault implements IAd {
    public IAdListener videoAdListener;
    public IRewardedAdListener rewardedAdListener;
    public IAdListener interstitialAdListener;
    public String itemName;
    public int itemNum;

    public SimpleDefaultAdDefault(){
        try {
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
        // Both conditions must hold: a root package that is also a white package shows no toast,
        // and a non-root package never shows one.
        if(!U8SDK.getInstance().isWhitePackage()
                && U8SDK.getInstance().isRootPackage()){
            Toast.makeText(U8SDK.getInstance().getContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean isSupportMethod(String name) {
        // Returns true for every name even though the native and splash methods only toast.
        return true;
    }

    @Override
    public void loadRewardVideoAd(IRewardedAdListener iRewardedAdListener) {
        // Only stores and logs the listener. If this is not called before showRewardVideoAd, the
        // reward is dropped without notice.
        rewardedAdListener = iRewardedAdListener;
        Log.d("SDAD","1 rewardedAdListener:"+rewardedAdListener);
        }

    @Override
    public boolean isRewardVideoReady() {
        return true;
    }

    @Override
    public void showRewardVideoAd(String itemName, int itemNum) {
        // Fires onReward with the given item and count, then onClosed, before returning; for
        // example, showRewardVideoAd("gold", 50) reports gold and 50 immediately.
        this.itemName = itemName;
        this.itemNum = itemNum;
        showToast("Invoke showRewardVideoAd() success,Simulation callback display, reward and close will complete immediately");
        Log.d("SDAD","2 rewardedAdListener:"+rewardedAdListener);
        if(rewardedAdListener != null){
            rewardedAdListener.onReward(itemName,itemNum);
            rewardedAdListener.onClosed();
        }
    }

    @Override
    public void loadVideoAd(IAdListener iAdListener) {
        // Stored for showVideoAd, which closes it right away.
        videoAdListener = iAdListener;
    }

    @Override
    public boolean isVideoAdReady() {
        return true;
    }

    @Override
    public void showVideoAd() {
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
        showToast("Invoke loadInterstitialAD(IAdListener listener) success,param listener:"+iAdListener);
        // Stores the listener without firing onLoaded, so callers waiting for a load event get
        // none and must rely on isInterstitialAdReady.
        interstitialAdListener = iAdListener;
        Log.d("SDAD","1 mPopupAdlistener:"+interstitialAdListener);
    }

    @Override
    public boolean isInterstitialAdReady() {
        return true;
    }

    @Override
    public void showInterstitialAd() {
        showToast("Invoke \"showInterstitialAd()\" success");
        Log.d("SDAD","2 mPopupAdlistener:"+interstitialAdListener);
        // Unlike the rewarded path, only onClosed fires; onShow is never sent for interstitials
        // here.
        if(interstitialAdListener != null){
            interstitialAdListener.onClosed();
        }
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
