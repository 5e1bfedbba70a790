/*
 * Stand-in for the AppLovin MAX SDK (com.applovin.*): the real SDK needs AppLovin's ad servers,
 * which no machine here reaches. A native ad load succeeds while the device has an active network, hands the ad
 * in a MaxNativeAdView and pays; a click on that view is a click on the ad.
 */
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.view.View;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.sdk.AppLovinSdk;

public class MaxNativeAdLoader {
    private final String adUnitId;
    private final Context context;
    private MaxNativeAdListener listener;
    private MaxAdRevenueListener revenueListener;

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
        this.context = context;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener revenueListener) {
        this.revenueListener = revenueListener;
    }

    /**
     * Loads a template ad, in a view of its own.
     */
    public void loadAd() {
        loadAd(new MaxNativeAdView(null, context));
    }

    public void loadAd(MaxNativeAdView view) {
        if (!AppLovinSdk.hasNetwork(context)) {
            listener.onNativeAdLoadFailed(adUnitId, new MaxError(-1009, "No network connection"));
            return;
        }
        final MaxAd ad = new MaxAd(adUnitId);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onNativeAdClicked(ad);
            }
        });
        listener.onNativeAdLoaded(view, ad);
        if (revenueListener != null) {
            revenueListener.onAdRevenuePaid(ad);
        }
    }

    /**
     * The stand-in's ads hold nothing to free.
     */
    public void destroy(MaxAd ad) {
    }

    /**
     * Nor does the loader.
     */
    public void destroy() {
    }
}
