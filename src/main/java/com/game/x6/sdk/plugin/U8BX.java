/*
 * Singleton facade over one IAd plugin that is picked when init runs. Until init has run, every ad
 * call does nothing and every readiness or show query returns false. Once a plugin is set, calls
 * go straight to it, and popup calls map to its interstitial methods. Plugin-side events come back
 * through onInitSuccess, onInitFailed and onECPMCallback. These notify the single init listener
 * and every registered ECPM listener. Remove-ads and splash-showing flags are read from the
 * default MMKV store.
 */
package com.game.x6.sdk.plugin;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.game.x6.sdk.IAd;
import com.game.x6.sdk.SuperSplashActivity;
import com.game.x6.sdk.bx.ECPMData;
import com.game.x6.sdk.bx.IAdInitListener;
import com.game.x6.sdk.bx.IAdListener;
import com.game.x6.sdk.bx.IECPMListener;
import com.game.x6.sdk.bx.INativeAdListener;
import com.game.x6.sdk.bx.IRewardedAdListener;
import com.game.x6.sdk.bx.NativeAdData;
import com.game.x6.sdk.impl.SimpleDefaultAd;
import com.game.x6.sdk.impl.SimpleDefaultAdDefault;
import com.tencent.mmkv.MMKV;
import com.u8.sdk.U8SDK;
import com.u8.sdk.base.PluginFactory;
import com.u8.sdk.log.Log;
import com.u8.sdk.plugin.U8Action;
import com.u8.sdk.plugin.U8Analytics;
import com.u8.sdk.utils.Reflector;

import java.util.ArrayList;
import java.util.List;

public class U8BX {
    /**
     * Created lazily on the first getInstance call and reused after that.
     */
    private static U8BX instance;
    private IAd adPlugin;
    /**
     * Set to true only when init falls back to SimpleDefaultAdDefault.
     */
    private boolean isSimpleAd = false;

    private U8BX() {
    }

    public static U8BX getInstance() {
        if (instance == null) {
            instance = new U8BX();
        }
        return instance;
    }

    /**
     * MMKV key that isPurchasedRemoveAds reads.
     */
    public final static String IS_PURCHASED_REMOVE_ADS = "TKG_isPurchasedRemoveads";

    //广告初始化回调
    private IAdInitListener initListener;

    //ecpm回调
    private List<IECPMListener> mIECPMListenerList = new ArrayList<>();
    /**
     * 当前插件是否已经初始化
     */
    private boolean isPluginInited() {
        // adPlugin is assigned only in init, so this is false until init has run.
        if (adPlugin != null) {
            return true;
        } else {
            return false;
        }
    }

    public void closeBannerAd() {
        if (isPluginInited()) {
            adPlugin.closeBannerAd();
        }
    }

    public void hideNativeRenderAD(Activity activity) {
        if (isPluginInited()) {
            adPlugin.hideNativeRenderAD(activity);
        }
    }

    public void hideNativeTemplateAD(Activity activity) {
        if (isPluginInited()) {
            adPlugin.hideNativeTemplateAD(activity);
        }
    }

    public void init() {
        // The factory may return null. In that case a local fallback is chosen below, so adPlugin
        // is non-null after init returns.
        adPlugin = (IAd) PluginFactory.getInstance().initPlugin(7);
        if (adPlugin == null) {
            // Because of the short-circuit, this reduces to: SimpleAdSDK class absent, or present
            // in a white package, or present in a non-root package. Any of these selects
            // SimpleDefaultAdDefault. Only a root, non-white package that has the class gets
            // SimpleDefaultAd.
            if (!Reflector.hasClass("com.touka.simpledefaultad.SimpleAdSDK") || Reflector.hasClass("com.touka.simpledefaultad.SimpleAdSDK") && U8SDK.getInstance().isWhitePackage() || Reflector.hasClass("com.touka.simpledefaultad.SimpleAdSDK") && !U8SDK.getInstance().isRootPackage()) {
                isSimpleAd = true;
                adPlugin = new SimpleDefaultAdDefault();
            } else {
                adPlugin = new SimpleDefaultAd();
            }
        }
    }

    public boolean isNativeRenderADReady() {
        if (isPluginInited()) {
            return adPlugin.isNativeRenderADReady();
        }
        return false;
    }

    public boolean isNativeTemplateADReady() {
        if (isPluginInited()) {
            return adPlugin.isNativeTemplateADReady();
        }
        return false;
    }

    public boolean isPopupAdReady() {
        if (isPluginInited()) {
            // Popup ads correspond to the plugin's interstitial ads.
            return adPlugin.isInterstitialAdReady();
        }
        return false;
    }

    public boolean isPurchasedRemoveAds() {
        // Returns false when the key has never been written.
        return MMKV.defaultMMKV().getBoolean(IS_PURCHASED_REMOVE_ADS, false);
    }

    public boolean isRewardVideoReady() {
        if (isPluginInited()) {
            return adPlugin.isRewardVideoReady();
        }
        return false;
    }

    public boolean isSimpleAd() {
        return isSimpleAd;
    }

    public boolean isSplashActivityShowing() {
        // A missing key reads as -1, and that value is then compared with STATUS_SHOWING like any
        // stored value.
        int value = MMKV.defaultMMKV().getInt("isSplashActivityShowing", -1);
        return value == SuperSplashActivity.STATUS_SHOWING;
    }

    public boolean isSplashReady() {
        if (isPluginInited()) {
            return adPlugin.isSplashReady();
        }
        return false;
    }

    public boolean isSupport(String name) {
        // Same guard as isPluginInited, written inline.
        if (adPlugin == null) {
            return false;
        }
        return adPlugin.isSupportMethod(name);
    }

    public boolean isVideoAdReady() {
        if (isPluginInited()) {
            return adPlugin.isVideoAdReady();
        }
        return false;
    }

    public void loadNativeRenderAD(Activity activity, INativeAdListener loadAdListener) {
        if (isPluginInited()) {
            adPlugin.loadNativeRenderAD(activity, loadAdListener);
        }
    }

    public void loadNativeTemplateAD(Activity activity, INativeAdListener loadAdListener) {
        if (isPluginInited()) {
            adPlugin.loadNativeTemplateAD(activity, loadAdListener);
        }
    }

    public void loadPopupAd(IAdListener listener) {
        if (isPluginInited()) {
            // Popup loading uses the plugin's interstitial loader and the caller's listener.
            adPlugin.loadInterstitialAD(listener);
        }
    }

    public void loadRewardVideoAd(IRewardedAdListener listener) {
        if (isPluginInited()) {
            adPlugin.loadRewardVideoAd(listener);
        }
    }

    public void loadSplash() {
        if (isPluginInited()) {
            adPlugin.loadSplash();
        }
    }

    public void loadVideoAd(IAdListener listener) {
        if (isPluginInited()) {
            adPlugin.loadVideoAd(listener);
        }
    }

    public void onECPMCallback(ECPMData data) {
        // Each listener receives the same ECPMData object in registration order. A listener added
        // twice is called twice.
        if (mIECPMListenerList != null && mIECPMListenerList.size() > 0) {
            for (int i = 0; i < mIECPMListenerList.size(); i++) {
                mIECPMListenerList.get(i).onECPMInfo(data);
            }
        }
    }

    public void onInitFailed(String errorMessage) {
        if (initListener != null) {
            initListener.onInitFailed(errorMessage);
        }
    }

    public void onInitSuccess() {
        // The analytics event is logged even when no init listener has been set.
        U8Analytics.getInstance().onEvent(U8SDK.getInstance().getApplication(), "ads_initialize_success");
        if (initListener != null) {
            initListener.onInitSuccess();
        }
    }

    public void setEcpmListener(IECPMListener listener) {
        mIECPMListenerList.add(listener);
    }

    public void setInitListener(IAdInitListener initListener) {
        // Replaces any earlier listener. Passing null stops init callbacks from being delivered.
        this.initListener = initListener;
    }

    /**
     * Banner placed by an integer position code. The ViewGroup overload further down places it
     * inside a caller-supplied container.
     */
    public void showBannerAd(int position, IAdListener listener) {
        if (isPluginInited()) {
            adPlugin.showBannerAd(position, listener);
        }
    }

    public boolean showNativeRenderAD(Activity activity, NativeAdData data, ViewGroup parentView, List<View> clickViews, View closeView, IAdListener loadAdListener) {
        if (isPluginInited()) {
            adPlugin.showNativeRenderAD(activity, data, parentView, clickViews, closeView, loadAdListener);
        }
        return false;
    }

    public boolean showNativeTemplateAD(Activity activity, NativeAdData data, ViewGroup container, List<View> clickViews, View closeIcon, IAdListener loadAdListener) {
        if (isPluginInited()) {
            // The plugin's own result is passed back, so false means either no plugin or a
            // plugin-side refusal.
            return adPlugin.showNativeTemplateAD(activity, data, container, clickViews, closeIcon, loadAdListener);
        }
        return false;
    }

    public void showPopupAd() {
        if (isPluginInited()) {
            // Shows the interstitial that loadPopupAd requested.
            adPlugin.showInterstitialAd();
        }
    }

    public void showRewardVideoAd(String adSlotID, int num) {
        if (isPluginInited()) {
            adPlugin.showRewardVideoAd(adSlotID, num);
        }
    }

    public void showSplashAd(IAdListener listener) {

        if (isPluginInited()) {
            // Splash_Show is reported before the plugin is asked to show. It therefore counts show
            // requests, not confirmed displays, and is skipped when no plugin exists.
            Log.d("上报开屏广告展示事件: Splash_Show");
            U8Action.getInstance().onEvent("Splash_Show");
            adPlugin.showSplashAd(listener);
        }
    }

    public void showVideoAd() {
        if (isPluginInited()) {
            adPlugin.showVideoAd();
        }
    }

    public void showBannerAd(ViewGroup bannerContainer, IAdListener listener) {
        if (isPluginInited()) {
            adPlugin.showBannerAd(bannerContainer, listener);
        }
    }

    /**
     * Same reporting as the single-argument overload. The boolean goes to the plugin unchanged.
     */
    public void showSplashAd(IAdListener listener, boolean z) {
        if (isPluginInited()) {
            Log.d("上报开屏广告展示事件: Splash_Show");
            U8Action.getInstance().onEvent("Splash_Show");
            adPlugin.showSplashAd(listener, z);
        }
    }
}
