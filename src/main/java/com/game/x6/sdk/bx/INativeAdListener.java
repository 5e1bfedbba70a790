/*
 * Callbacks of one native ad; unlike IAdListener, it has no onSkip.
 */
package com.game.x6.sdk.bx;

public interface INativeAdListener {

    void onLoaded();

    void onShow();

    void onClosed();

    void onClicked();

    void onFailed(int code, String msg);
}
