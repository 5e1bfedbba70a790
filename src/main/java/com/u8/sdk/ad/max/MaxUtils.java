package com.u8.sdk.ad.max;

import com.game.x6.sdk.bx.ECPMData;

public class MaxUtils {

    /**
     * @param adType 2 banner, 3 interstitial, 4 rewarded, 5 native
     * @param adUnitId the MAX ad unit the revenue was paid for
     * @param maxAd the paid ad
     */
    public static ECPMData parseECPMData(int adType, String adUnitId, com.applovin.mediation.MaxAd maxAd) {
        return new ECPMData(adType, adUnitId, maxAd.getNetworkName(), maxAd.getNetworkPlacement(), maxAd.getRevenue());
    }
}
