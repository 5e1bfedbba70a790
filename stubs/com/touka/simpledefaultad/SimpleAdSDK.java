/*
 * Stand-in for SimpleAdSDK (com.touka.simpledefaultad), an ad service that no registry serves.
 * A load is ready at once; a show of a loaded ad shows it, rewards a rewarded one and closes it.
 * A show with nothing loaded does nothing.
 */
package com.touka.simpledefaultad;

public class SimpleAdSDK {
    private static SimpleAdSDK instance;

    private IAdListener rewardedAd;
    private IAdListener interstitialAd;

    public static SimpleAdSDK getAdSDK() {
        if (instance == null) {
            instance = new SimpleAdSDK();
        }
        return instance;
    }

    public void loadRvAd(IAdListener listener) {
        rewardedAd = listener;
        listener.onLoaded();
    }

    public void showRvAd() {
        IAdListener ad = rewardedAd;
        rewardedAd = null;
        if (ad != null) {
            ad.onShow();
            ad.onReward();
            ad.onClose();
        }
    }

    public void loadIvAd(IAdListener listener) {
        interstitialAd = listener;
        listener.onLoaded();
    }

    public void showIvAd() {
        IAdListener ad = interstitialAd;
        interstitialAd = null;
        if (ad != null) {
            ad.onShow();
            ad.onClose();
        }
    }
}
