/*
 * Stand-in for SimpleAdSDK's listener (com.touka.simpledefaultad), which no registry serves.
 */
package com.touka.simpledefaultad;

public interface IAdListener {

    void onClick();

    void onClose();

    void onLoaded();

    void onReward();

    void onShow();

    void onSkip();
}
