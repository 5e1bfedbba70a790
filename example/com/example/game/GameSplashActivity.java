/*
 * Carries a game from launch to its first rewarded video through the U8BX ad layer. onCreate marks
 * the splash as showing, registers an init listener and starts U8BX. Init success shows the splash
 * ad, while init failure, or the splash ad closing, being skipped or failing, calls gotoNext.
 * gotoNext marks the splash closed and loads a rewarded video, which RewardListener shows the
 * moment it loads, logging each step under TAG.
 */
package com.example.game;

import android.os.Bundle;
import android.util.Log;

import com.game.x6.sdk.SuperSplashActivity;
import com.game.x6.sdk.bx.IAdInitListener;
import com.game.x6.sdk.bx.IAdListener;
import com.game.x6.sdk.bx.IRewardedAdListener;
import com.game.x6.sdk.plugin.U8BX;

/**
 * A game's splash screen: starts the ads, shows the splash ad, then goes on to the game, which
 * plays a rewarded video for 100 coins.
 */
public class GameSplashActivity extends SuperSplashActivity {
    static final String TAG = "Game";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The base onCreate can already have finished the splash, as SplashAndFallbackTest shows
        // once remove-ads is bought; returning here starts no ad work.
        if (isFinishing()) {
            return;
        }
        // U8BX.isSplashActivityShowing reads this status; gotoNext sets it back to STATUS_CLOSE.
        setShowStatus(STATUS_SHOWING);
        // Set before init() so that a result init reports reaches this listener.
        U8BX.getInstance().setInitListener(new IAdInitListener() {
            @Override
            public void onInitSuccess() {
                Log.d(TAG, "ads initialized");
                U8BX.getInstance().showSplashAd(new SplashListener());
            }

            @Override
            public void onInitFailed(String errorMessage) {
                Log.d(TAG, "ads failed to initialize: " + errorMessage);
                gotoNext();
            }
        });
        U8BX.getInstance().init();
    }

    @Override
    public void gotoNext() {
        setShowStatus(STATUS_CLOSE);
        Log.d(TAG, "splash done, going on to the game");
        U8BX.getInstance().loadRewardVideoAd(new RewardListener());
    }

    /**
     * Not static, since its callbacks call this activity's gotoNext.
     */
    private class SplashListener implements IAdListener {
        @Override
        public void onLoaded() {
        }

        @Override
        public void onShow() {
        }

        @Override
        public void onClosed() {
            gotoNext();
        }

        @Override
        public void onClicked() {
        }

        @Override
        public void onSkip() {
            gotoNext();
        }

        @Override
        public void onFailed(int code, String msg) {
            Log.d(TAG, "no splash ad (" + code + ": " + msg + ")");
            gotoNext();
        }
    }

    private static class RewardListener implements IRewardedAdListener {
        @Override
        public void onLoaded() {
            // Shown as soon as it loads; onReward later receives this "coin" and 100.
            U8BX.getInstance().showRewardVideoAd("coin", 100);
        }

        @Override
        public void onShow() {
            Log.d(TAG, "rewarded video showing");
        }

        @Override
        public void onReward(String itemName, int itemNum) {
            Log.d(TAG, "reward received: " + itemNum + " " + itemName);
        }

        @Override
        public void onClosed() {
            Log.d(TAG, "rewarded video closed");
        }

        @Override
        public void onClicked() {
        }

        @Override
        public void onSkip() {
        }

        @Override
        public void onFailed(int code, String msg) {
            Log.d(TAG, "rewarded video failed (" + code + ": " + msg + ")");
        }
    }
}
