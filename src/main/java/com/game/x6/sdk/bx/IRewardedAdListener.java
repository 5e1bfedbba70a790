package com.game.x6.sdk.bx;

public interface IRewardedAdListener extends IAdListener {

    /**
     * The item name and count given to showRewardVideoAd.
     */
    void onReward(String itemName, int itemNum);
}
