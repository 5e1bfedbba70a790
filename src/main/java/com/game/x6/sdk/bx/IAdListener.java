package com.game.x6.sdk.bx;

/**
 * Callbacks of one ad. Failure codes: 56 load failed, 57 show failed, -1 shown before ready.
 */
public interface IAdListener {

    void onLoaded();

    void onShow();

    void onClosed();

    void onClicked();

    void onSkip();

    void onFailed(int code, String msg);
}
