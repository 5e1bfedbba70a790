/*
 * Stand-in for the AppLovin MAX SDK (com.applovin.*): the real SDK needs AppLovin's ad servers,
 * which no machine here reaches. The view a native ad is shown in: the binder's layout, or empty for a
 * template ad.
 */
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

public class MaxNativeAdView extends FrameLayout {

    public MaxNativeAdView(MaxNativeAdViewBinder binder, Context context) {
        super(context);
        if (binder != null) {
            LayoutInflater.from(context).inflate(binder.layoutResourceId, this, true);
        }
    }
}
