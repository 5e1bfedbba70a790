/*
 * Base splash screen that decides in onCreate whether to hand off at once to the subclass's
 * gotoNext and finish, or stay open and, on a hot launch, make its own window translucent. The
 * decision uses four inputs: the remove-ads purchase state, whether a global splash application
 * class is on the classpath, a one-shot stored flag and a launch extra in the intent. Subclasses
 * supply gotoNext and can record whether the splash is showing through setShowStatus, which writes
 * to the default MMKV store.
 */
package com.game.x6.sdk;

import android.app.Activity;
import android.app.ActivityOptions;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import com.game.x6.sdk.plugin.U8BX;
import com.tencent.mmkv.MMKV;
import com.u8.sdk.U8SDK;
import com.u8.sdk.utils.Reflector;
import com.u8.sdk.utils.StoreUtils;

import java.lang.reflect.Method;

public abstract class SuperSplashActivity extends Activity {

    public static final String KEY_ISHOTLAUNCH = "isHotLaunch";
    public static final int STATUS_SHOWING = 1;
    public static final int STATUS_CLOSE = 2;
    public static final String isSplashActivityShowing = "isSplashActivityShowing";
    public static final String KEY_TKG_COLD_LAUNCH = "TKG_COLD_LAUNCH";
    /**
     * Set in onCreate from the KEY_ISHOTLAUNCH intent extra, defaulting to false when the extra is
     * absent.
     */
    public boolean isHotLaunch;
    public boolean isColdLaunch;
    public SuperSplashActivity() {
        super();
    }

    /**
     * Runs on every early-exit path in onCreate just before finish, so it must start whatever
     * screen follows the splash.
     */
    public abstract void gotoNext();

    // Makes the activity window translucent through hidden Activity APIs
    private void translucentActivity(Activity activity) {
        // Any reflection failure below, including a listener class that is not found, is printed
        // and swallowed, leaving only the transparent background set first.
        try {
            activity.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            activity.getWindow().getDecorView().setBackground(null);
            Method getActivityOptions = Activity.class.getDeclaredMethod("getActivityOptions");
            getActivityOptions.setAccessible(true);
            Object activityOptions = getActivityOptions.invoke(activity);
            Class<?>[] declaredClasses = Activity.class.getDeclaredClasses();
            Class<?> listenerClass = null;
            for (Class<?> aClass : declaredClasses) {
                if(aClass.getSimpleName().contains("TranslucentConversionListener")){
                    listenerClass = aClass;
                }
            }
            Method convertToTranslucent = Activity.class.getDeclaredMethod("convertToTranslucent", listenerClass, ActivityOptions.class);
            convertToTranslucent.setAccessible(true);
            convertToTranslucent.invoke(activity, null, activityOptions);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if(U8BX.getInstance().isPurchasedRemoveAds()){
            gotoNext();
            finish();

            return;
        }

        boolean hasGlobalSplashApplication = Reflector.hasClass("com.touka.gsplash.GlobalSplashApplication");

        // The flag is read and then cleared at once, so a stored true lets only this launch
        // through; when the global splash class exists, the next non-hot launch skips unless
        // something sets the flag again.
        boolean canShow = StoreUtils.getBoolean(U8SDK.getInstance().getApplication(), "TKG_NEED_LAUNCH_SPLASH", false);
        StoreUtils.putBoolean(U8SDK.getInstance().getApplication(), "TKG_NEED_LAUNCH_SPLASH", false);
        isHotLaunch = getIntent().getBooleanExtra(KEY_ISHOTLAUNCH, false);

        // With the global splash class present, the first game launch always skips. Otherwise a
        // non-hot launch skips unless the flag was set: for example, hot=false with flag=false
        // calls gotoNext and finish, while hot=true falls through to the translucent setup.
        if(hasGlobalSplashApplication && U8SDK.getInstance().isFirstLaunchGame()){
            gotoNext();
            finish();
            return;
        }
        if(hasGlobalSplashApplication && !isHotLaunch && !canShow){
            gotoNext();
            finish();
            return;
        }

        if(isHotLaunch) {
            translucentActivity(this);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void setShowStatus(int status) {
        // Any int is stored as given; STATUS_SHOWING and STATUS_CLOSE are the values declared for
        // this key.
        MMKV.defaultMMKV().putInt(
                isSplashActivityShowing,
                status
        );
    }

}
