/*
 * Places and removes ad views in an activity's layout: one helper adds an empty vertical banner
 * container to the content view, the other detaches a view from its parent.
 */
package com.game.x6.sdk.utils;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public class AdUtils {

    /**
     * Adds a full-width LinearLayout to the activity's content, at the top when pos is 1, else at
     * the bottom.
     */
    public static ViewGroup generateBannerViewContainer(Activity activity, int pos) {
        LinearLayout container = new LinearLayout(activity);
        container.setOrientation(LinearLayout.VERTICAL);
        // FrameLayout params let the gravity pin the container: pos 1 gives TOP, while 0, 2 or any
        // other value gives BOTTOM.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                pos == 1 ? Gravity.TOP : Gravity.BOTTOM);
        ViewGroup content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        content.addView(container, params);
        return container;
    }

    public static void destroySelf(ViewGroup view) {
        // A view without a parent is left alone, so a second call does nothing.
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
