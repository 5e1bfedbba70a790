/*
 * Checks that the running application is the SDK's application class and that, once started, the
 * SDK exposes its parameters, the first-launch flag and the current activity. It then checks that
 * ad initialisation with the "plugin.7" parameter cleared takes the non-simple path. In that case
 * success is reported only after a main-looper delay. TestSdk.reset in setUp clears shared
 * parameters and logs so that each test starts fresh.
 */
package com.u8.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.game.x6.sdk.TestSdk;
import com.game.x6.sdk.plugin.U8BX;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() {
        TestSdk.reset();
    }

    @Test
    public void applicationStartsSdkAndInitFallsBackWhenNoMaxPlugin() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof U8Application);
        assertEquals("max-rewarded-unit", U8SDK.getInstance().getSDKParams().getString("ad_reward_id"));
        assertTrue(U8SDK.getInstance().isFirstLaunchGame());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertSame(activity, U8SDK.getInstance().currentActivity());

        // With this parameter nulled, the test expects init to leave isSimpleAd false and still
        // end in success.
        TestSdk.setParam("plugin.7", null);
        TestSdk.Recorder init = new TestSdk.Recorder();
        U8BX.getInstance().setInitListener(init);
        U8BX.getInstance().init();
        assertFalse(U8BX.getInstance().isSimpleAd());

        // Idling 2999 ms and then 1 ms pins the delay at exactly 3000 ms: one millisecond short,
        // nothing has been reported; at 3000 ms the single initSuccess and the analytics event
        // appear together.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2999));
        assertTrue(init.calls.isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(Collections.singletonList("initSuccess"), init.calls);
        assertEquals(Collections.singletonList("ads_initialize_success"), TestSdk.logged("U8Analytics"));
    }
}
