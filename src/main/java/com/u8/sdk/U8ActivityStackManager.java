/*
 * Tracks the app's live activities for the SDK. U8SDK.init registers the single instance as
 * lifecycle callbacks; creations push onto a stack, destructions remove from it, and
 * currentActivity peeks at the top. U8SDK.currentActivity reads it, and MaxAd passes the result to
 * MAX calls that need an activity.
 */
package com.u8.sdk;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.Stack;

/**
 * The game's live activities, fed by the application's activity lifecycle callbacks.
 */
public class U8ActivityStackManager implements Application.ActivityLifecycleCallbacks {
    private static U8ActivityStackManager instance;
    private final Stack<Activity> activities = new Stack<>();

    private U8ActivityStackManager() {
    }

    public static U8ActivityStackManager getAppManager() {
        if (instance == null) {
            instance = new U8ActivityStackManager();
        }
        return instance;
    }

    /**
     * The activity created last that is not yet destroyed, or null.
     */
    public Activity currentActivity() {
        return activities.isEmpty() ? null : activities.peek();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Pushed at creation, so the top is the newest activity not yet destroyed, not necessarily
        // the one in front.
        activities.push(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Removed wherever it sits, not only from the top, so activities destroyed out of order
        // leave the rest in place.
        activities.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
