/*
 * Stand-in for the AppLovin MAX SDK (com.applovin.*): the real SDK needs AppLovin's ad servers,
 * which no machine here reaches. The privacy settings are kept in the SharedPreferences applovin_privacy.
 */
package com.applovin.sdk;

import android.content.Context;

public class AppLovinPrivacySettings {

    public static void setHasUserConsent(boolean value, Context context) {
        put(context, "has_user_consent", value);
    }

    public static void setIsAgeRestrictedUser(boolean value, Context context) {
        put(context, "is_age_restricted_user", value);
    }

    public static void setDoNotSell(boolean value, Context context) {
        put(context, "do_not_sell", value);
    }

    private static void put(Context context, String key, boolean value) {
        context.getSharedPreferences("applovin_privacy", Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }
}
