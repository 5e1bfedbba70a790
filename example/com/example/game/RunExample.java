/*
 * Builds GameSplashActivity up to resumed with setup(), runs the tasks waiting on the main looper
 * so queued ad callbacks happen, then prints each message logged under the game's tag, in logged
 * order.
 */
package com.example.game;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Runs the example game on Android under Robolectric and prints what it received.
 */
@RunWith(RobolectricTestRunner.class)
public class RunExample {

    @Test
    public void run() {
        Robolectric.buildActivity(GameSplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(GameSplashActivity.TAG)) {
            System.out.println("[game] " + item.msg);
        }
    }
}
