/*
 * Immutable record of one ad impression's revenue, built by MaxUtils.parseECPMData from a MAX ad
 * and its unit id, and handed to IECPMListener.
 */
package com.game.x6.sdk.bx;

/**
 * The revenue of one paid ad impression.
 */
public class ECPMData {
    /**
     * 2 banner, 3 interstitial, 4 rewarded, 5 native.
     */
    public final int adType;
    public final String adUnitId;
    public final String networkName;
    public final String networkPlacement;
    /**
     * Revenue exactly as MAX reports it for the impression.
     */
    public final double revenue;

    public ECPMData(int adType, String adUnitId, String networkName, String networkPlacement, double revenue) {
        this.adType = adType;
        this.adUnitId = adUnitId;
        this.networkName = networkName;
        this.networkPlacement = networkPlacement;
        this.revenue = revenue;
    }
}
