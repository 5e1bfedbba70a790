package com.u8.sdk.ad.max;

import com.u8.sdk.log.Log;

/**
 * Impression and click events of MAX ads. There is no reporting backend here: each event is logged
 * under the tag MaxEcpmEvent.
 */
public class MaxEcpmEvent {
    private static MaxEcpmEvent instance;

    private MaxEcpmEvent() {
    }

    public static MaxEcpmEvent get() {
        if (instance == null) {
            instance = new MaxEcpmEvent();
        }
        return instance;
    }

    public void showAd(int adType, String platform, String adId) {
        Log.d("MaxEcpmEvent", "show adType:" + adType + " platform:" + platform + " adId:" + adId);
    }

    public void clickAd(int adType, String platform, String adId) {
        Log.d("MaxEcpmEvent", "click adType:" + adType + " platform:" + platform + " adId:" + adId);
    }
}
