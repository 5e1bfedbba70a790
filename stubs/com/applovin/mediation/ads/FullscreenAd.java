/*
 * Stand-in for the AppLovin MAX SDK (com.applovin.*): the real SDK needs AppLovin's ad servers,
 * which no machine here reaches. A full screen ad: a load succeeds while the device has an active network, a show
 * of a loaded ad displays it, pays, and hides it.
 */
package com.applovin.mediation.ads;

import android.content.Context;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.sdk.AppLovinSdk;

abstract class FullscreenAd {
    private final String adUnitId;
    private final Context context;
    private MaxAdListener listener;
    private MaxAdRevenueListener revenueListener;
    private MaxAd ad;

    FullscreenAd(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
        this.context = context;
    }

    void setAdListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener revenueListener) {
        this.revenueListener = revenueListener;
    }

    public void loadAd() {
        if (!AppLovinSdk.hasNetwork(context)) {
            ad = null;
            listener.onAdLoadFailed(adUnitId, new MaxError(-1009, "No network connection"));
            return;
        }
        ad = new MaxAd(adUnitId);
        listener.onAdLoaded(ad);
    }

    public boolean isReady() {
        return ad != null;
    }

    public void showAd() {
        MaxAd shown = ad;
        if (shown == null) {
            return;
        }
        ad = null;
        listener.onAdDisplayed(shown);
        if (revenueListener != null) {
            revenueListener.onAdRevenuePaid(shown);
        }
        onShowing(shown);
        listener.onAdHidden(shown);
    }

    /**
     * What the ad does between display and hide.
     */
    abstract void onShowing(MaxAd ad);

    public void destroy() {
        ad = null;
    }
}
