/*
 * Receives revenue data for a paid ad impression, as ECPMData.
 */
package com.game.x6.sdk.bx;

public interface IECPMListener {

    void onECPMInfo(ECPMData data);
}
