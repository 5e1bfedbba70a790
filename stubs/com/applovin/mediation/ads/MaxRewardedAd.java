/*
 * Stand-in for the AppLovin MAX SDK (com.applovin.*): the real SDK needs AppLovin's ad servers,
 * which no machine here reaches. A shown rewarded ad plays to its end and rewards the user.
 */
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

public class MaxRewardedAd extends FullscreenAd {
    private MaxRewardedAdListener listener;

    private MaxRewardedAd(String adUnitId, Activity activity) {
        super(adUnitId, activity);
    }

    public static MaxRewardedAd getInstance(String adUnitId, Activity activity) {
        return new MaxRewardedAd(adUnitId, activity);
    }

    public void setListener(MaxRewardedAdListener listener) {
        this.listener = listener;
        setAdListener(listener);
    }

    @Override
    void onShowing(MaxAd ad) {
        listener.onRewardedVideoStarted(ad);
        listener.onRewardedVideoCompleted(ad);
        listener.onUserRewarded(ad, new MaxReward());
    }
}
