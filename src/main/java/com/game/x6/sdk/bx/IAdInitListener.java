/*
 * Told whether ad initialization succeeded, with a message on failure.
 */
package com.game.x6.sdk.bx;

public interface IAdInitListener {

    void onInitSuccess();

    void onInitFailed(String errorMessage);
}
