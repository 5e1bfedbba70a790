package com.game.x6.sdk.bx;

/**
 * A native ad a game hands back to the show calls. The plugins here keep the loaded ad themselves.
 */
public class NativeAdData {
}
