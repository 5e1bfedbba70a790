/*
 * Stand-in for the AppLovin MAX SDK (com.applovin.*): the real SDK needs AppLovin's ad servers,
 * which no machine here reaches. Loads succeed while the device has an active network, show at once and pay no revenue.
 */
package com.applovin.sdk;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class AppLovinSdk {
    private static AppLovinSdk instance;

    private final Context context;
    private final AppLovinSdkSettings settings;
    private String mediationProvider;

    private AppLovinSdk(AppLovinSdkSettings settings, Context context) {
        this.settings = settings;
        this.context = context.getApplicationContext();
    }

    public static AppLovinSdk getInstance(AppLovinSdkSettings settings, Context context) {
        instance = new AppLovinSdk(settings, context);
        return instance;
    }

    public static AppLovinSdk getInstance(Context context) {
        if (instance == null) {
            instance = new AppLovinSdk(new AppLovinSdkSettings(context), context);
        }
        return instance;
    }

    /**
     * Reports on the main thread, with the consent state of the device's region.
     */
    public static void initializeSdk(final Context context, final SdkInitializationListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onSdkInitialized(new AppLovinSdkConfiguration(context));
            }
        });
    }

    /**
     * Whether an ad load can reach the network: the device has a connected active network.
     */
    public static boolean hasNetwork(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public void setMediationProvider(String mediationProvider) {
        this.mediationProvider = mediationProvider;
    }

    public AppLovinSdkSettings getSettings() {
        return settings;
    }

    /**
     * The key the app's manifest gives as meta-data applovin.sdk.key, or null.
     */
    public String getSdkKey() {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData == null ? null : info.metaData.getString("applovin.sdk.key");
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public void showMediationDebugger() {
        Log.d("AppLovinSdk", "the stand-in has no mediation debugger; provider:" + mediationProvider);
    }

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }
}
