/*
 * Stand-in for the AppLovin MAX SDK (com.applovin.*): the real SDK needs AppLovin's ad servers,
 * which no machine here reaches.
 */
package com.applovin.mediation;

/**
 * One ad served by the stand-in. It has no network placement of its own and pays no revenue.
 */
public class MaxAd {
    private final String adUnitId;

    public MaxAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public String getNetworkName() {
        return "AppLovin";
    }

    public String getNetworkPlacement() {
        return "";
    }

    public double getRevenue() {
        return 0;
    }
}
