/*
 * Wraps the AppLovin MAX SDK in one shared object that the U8 plugin layer calls to start ads and
 * to load, show and hide banner, interstitial, rewarded and native ads. initSDK must run first. It
 * reads every ad unit ID from SDKParams, may swap the reward ID for a review ID, then starts MAX
 * and reports success to U8BX from the init callback, where a GDPR dialog may also be attached.
 * Each ad kind keeps its own MAX object, latest caller listener and showing flag in instance
 * fields. Displays and clicks go to onAdShowEcpm, and paid-revenue events go to U8BX with a type
 * code from 2 to 5.
 */
package com.u8.sdk.ad.max;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;
import com.applovin.sdk.AppLovinPrivacySettings;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.applovin.sdk.AppLovinSdkSettings;
import com.game.x6.sdk.bx.IAdListener;
import com.game.x6.sdk.bx.INativeAdListener;
import com.game.x6.sdk.bx.IRewardedAdListener;
import com.game.x6.sdk.bx.NativeAdData;
import com.game.x6.sdk.plugin.U8BX;
import com.game.x6.sdk.utils.AdUtils;
import com.tencent.mmkv.MMKV;
import com.u8.sdk.SDKParams;
import com.u8.sdk.U8ActivityStackManager;
import com.u8.sdk.U8SDK;
import com.u8.sdk.log.Log;
import com.u8.sdk.plugin.U8Action;
import com.u8.sdk.plugin.U8RemoteConfig;
import com.u8.sdk.utils.CheckParam;
import com.u8.sdk.utils.ResourceHelper;
import com.u8.sdk.utils.ScreenUtils;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class MaxAdSDK {

    /**
     * Created lazily by getInstance; every caller shares this one object and all the ad state held
     * in its fields.
     */
    private static MaxAdSDK instance;

    /**
     * Filled by initSDK. An empty banner, interstitial or reward ID makes the matching load or
     * show method return early. Empty native IDs report failure 56 to the listener instead.
     */
    private String splashAdID;
    private String bannerAdID;
    private String popupAdID;
    private String rewardVideoAdID;
    private String mTemplateNativeId;

    public String getSplashAdID() {
        return splashAdID;
    }

    /**
     * Set by showRewardVideoAd just before showing, and handed back unchanged in onReward when MAX
     * grants the reward. Until the first show they stay "" and -1.
     */
    private String mRewardIDItemName = "";
    private int mRewardIDItemNum = -1;

    private IAdListener splashListener;

    public IAdListener getSplashListener() {
        return splashListener;
    }

    private MaxAdSDK() {

    }

    /**
     * Builds the instance on the first call and returns that same instance on every later call.
     */
    public static MaxAdSDK getInstance() {
        if (instance == null) {
            instance = new MaxAdSDK();
        }
        return instance;
    }

    /**
     * Reads the IDs, applies review mode, then starts MAX asynchronously. Success is reported from
     * the MAX callback. Failure is reported only when the synchronous part throws, so an exception
     * inside the callback does not reach onInitFailed.
     */
    public void initSDK(SDKParams params){
        try {
            //获取产品配置
            splashAdID = params.getString("ad_splash_id");
            bannerAdID = params.getString("ad_banner_id");
            popupAdID = params.getString("ad_interstital_id");
            rewardVideoAdID = params.getString("ad_reward_id");
            mTemplateNativeId = params.getString("ad_templete_natvie_id");       //模板广告id
            mRenderNativeId = params.getString("ad_render_native_id");      //自渲染广告id

            // Must come after the reward ID is read above, because in review mode it overwrites
            // rewardVideoAdID. On this first run mVideoAd is still null, so no reload happens.
            setReviewRewardId();
            String ad_appid = params.getString("ad_appid");
            String ad_appkey = params.getString("ad_appkey");
            // The toast appears only when both the app ID and the app key are empty. If just one
            // is missing, setup continues without any warning.
            if (TextUtils.isEmpty(ad_appid) && TextUtils.isEmpty(ad_appkey)) {
                Toast.makeText(U8SDK.getInstance().getApplication(), "MAX AD --> 参数:"+ad_appid+"未设置",Toast.LENGTH_SHORT).show();
            }

            // Only the reward and interstitial IDs are checked here. The banner and native IDs are
            // instead guarded by their own load and show methods.
            CheckParam.check("MAX AD", "ad_reward_id", rewardVideoAdID);
            CheckParam.check("MAX AD", "ad_interstital_id", popupAdID);

            Log.d("[AppLovinSdk]" + "初始化参数:"
                    + "\nsplashAdID:" + splashAdID
                    + "\nbannerAdID:" + bannerAdID
                    + "\npopupAdID:" + popupAdID
                    + "\nrewardVideoAdID:" + rewardVideoAdID);

            // Verbose logging is switched on before the SDK instance is obtained with these
            // settings. The mediation provider is then set to max before initializeSdk is called.
            final AppLovinSdkSettings settings = new AppLovinSdkSettings(U8SDK.getInstance().getApplication());
            settings.setVerboseLogging(true); //default false
            final AppLovinSdk appLovin = AppLovinSdk.getInstance(settings, U8SDK.getInstance().getApplication()); //get instance of the appLovin first
            appLovin.setMediationProvider("max");

            // The callback runs once MAX has its configuration. gdpr needs that configuration to
            // decide whether the dialog applies, which is why it is called here rather than
            // earlier.
            AppLovinSdk.initializeSdk(U8SDK.getInstance().getApplication(), new AppLovinSdk.SdkInitializationListener() {
                @Override
                public void onSdkInitialized(final AppLovinSdkConfiguration configuration) {
                    final String sdkKey = AppLovinSdk.getInstance(U8SDK.getInstance().getApplication()).getSdkKey();
                    Log.d("[AppLovinSdk]"+"初始化:" + configuration.toString()
                    + "name:" + configuration.getConsentDialogState().name() + "sdkKey:" + sdkKey);

                    // The dialog only gets attached here. Until the user has answered it, consent
                    // is set to true; a click on either dialog button then overwrites it, and
                    // later inits keep that answer.
                    gdpr(configuration);
                    //设置用户同意
                    if (!MMKV.defaultMMKV().getBoolean("SP_KEY_SHOW_GDPR", false)) {
                        AppLovinPrivacySettings.setHasUserConsent(true, U8SDK.getInstance().getApplication());
                    }

                    // U8BX learns of success only after the GDPR step and the default consent. A
                    // dialog that is still open does not delay this call.
                    U8BX.getInstance().onInitSuccess();
                }
            });
        }catch (Exception e){
            // Catches anything thrown while reading params or creating the SDK. It turns the
            // exception message into an onInitFailed report.
            e.printStackTrace();
            U8BX.getInstance().onInitFailed("MaxAdSDK ad sdk init failed with exception:" + e.getMessage());
        }
    }

    //添加GDPR弹窗
    private View mGdprView;
    /**
     * Runs inside the MAX init callback. It may turn on debug tools from remote config, and it
     * returns early once the MMKV flag shows an earlier answer. Otherwise it attaches the consent
     * dialog only when MAX reports that consent applies. Any Throwable is printed and swallowed,
     * so a failure here never stops onInitSuccess.
     */
    private void gdpr(final AppLovinSdkConfiguration configuration) {
        String TAG = "";  //Log过滤
        try {
            Log.e(TAG, "MaxAdSDK sdk初始化成功");
            //设置开启日志
            if (U8RemoteConfig.getInstance().getBool("TKG_ENABLE_LOG", false)) {
                // With the remote flag TKG_ENABLE_LOG on, this enables verbose logging again and
                // opens the MAX mediation debugger on every launch.
                AppLovinSdk.getInstance(U8SDK.getInstance().getApplication()).getSettings().setVerboseLogging(true);
                AppLovinSdk.getInstance(U8SDK.getInstance().getApplication()).showMediationDebugger();
                Log.e(TAG, "MaxAdSDK 打开debug开关");
            }
            //如果之前已经弹过gdpr，以后都不弹了
            boolean hasShowGdpr = MMKV.defaultMMKV().getBoolean("SP_KEY_SHOW_GDPR", false);
            // The flag is written only by the dialog buttons. Once either button has been pressed,
            // the dialog is never attached again.
            if (hasShowGdpr){
                Log.e(TAG, "MaxAdSDK gdpr已经弹过 return");
                return;
            }

            //需要征求同意的地区弹出gdpr
            if (configuration.getConsentDialogState() == AppLovinSdkConfiguration.ConsentDialogState.APPLIES) {
                Log.e(TAG, "MaxAdSDK 欧洲地区弹出 gdpr");

                // Uses the activity current at init time. The dialog is added to that activity's
                // content frame, so it does not follow the user to another activity.
                ViewGroup rootView = U8SDK.getInstance().currentActivity().getWindow().getDecorView().findViewById(android.R.id.content);

                mGdprView = View.inflate(U8SDK.getInstance().currentActivity(), ResourceHelper.getIdentifier(U8SDK.getInstance().currentActivity(), "R.layout.tkg_max_layout_gdpr"), null);
                removeGDPRView();
                Button btAgree = mGdprView.findViewById(ResourceHelper.getIdentifier(U8SDK.getInstance().getApplication(), "R.id.bt_agree"));
                Button btReject = mGdprView.findViewById(ResourceHelper.getIdentifier(U8SDK.getInstance().getApplication(), "R.id.bt_reject"));
                // Agree sets consent true, age-restricted false and do-not-sell false. Reject
                // below sets the exact opposite three values. Both detach the dialog and then
                // store the answered flag.
                btAgree.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.e(TAG, "MaxAdSDK 点击了同意按钮");
                        AppLovinPrivacySettings.setHasUserConsent(true, U8SDK.getInstance().currentActivity());
                        AppLovinPrivacySettings.setIsAgeRestrictedUser(false, U8SDK.getInstance().currentActivity());
                        AppLovinPrivacySettings.setDoNotSell(false, U8SDK.getInstance().currentActivity());
                        removeGDPRView();
                        MMKV.defaultMMKV().putBoolean("SP_KEY_SHOW_GDPR", true);
                    }

                });
                btReject.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.e(TAG, "MaxAdSDK 点击了拒绝按钮");
                        AppLovinPrivacySettings.setHasUserConsent(false, U8SDK.getInstance().currentActivity());
                        AppLovinPrivacySettings.setIsAgeRestrictedUser(true, U8SDK.getInstance().currentActivity());
                        AppLovinPrivacySettings.setDoNotSell(true, U8SDK.getInstance().currentActivity());
                        removeGDPRView();
                        MMKV.defaultMMKV().putBoolean("SP_KEY_SHOW_GDPR", true);
                    }
                });

                // The dialog covers the whole content area until a button removes it.
                rootView.addView(mGdprView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
        }catch (Throwable t){
            t.printStackTrace();
        }
    }

    /**
     * Detaches the dialog only when it currently has a parent. Calling it with no dialog, or with
     * a dialog that is already detached, does nothing.
     */
    private void removeGDPRView() {
        if (mGdprView != null){
            if (mGdprView != null && mGdprView.getParent() != null) {
                ((ViewGroup) mGdprView.getParent()).removeView(mGdprView);
            }
        }
    }

    /**
     * Reads the mode from remote config without its local fallback. Only the exact string
     * "Review", together with a non-empty ad_reward_id_review, switches the reward ID. In that
     * case it also marks users as age-restricted and raises ReviewRewardIdChange so loadVideoAd
     * rebuilds its ad.
     */
    public void setReviewRewardId(){   //审核模式下，将激励视频的id改为审核id
        String mode = U8RemoteConfig.getInstance().getStringNotLocal("Mode_Switch", "Online");
        String reviewRewardId = U8SDK.getInstance().getSDKParams().getString("ad_reward_id_review"); //激励视频审核id
        if ("Review".equals(mode) && !TextUtils.isEmpty(reviewRewardId)){
            Log.d("Review", "Review mode:" + mode);
            Log.d("Review", "set review id: " + reviewRewardId);
            rewardVideoAdID = reviewRewardId;
            ReviewRewardIdChange = true;  //id改变
            Log.d("Review", "setIsAgeRestrictedUser: true");
            AppLovinPrivacySettings.setIsAgeRestrictedUser(true, U8SDK.getInstance().getApplication());
            // When a reward ad already exists, it is destroyed and reloaded with the stored
            // listener. loadVideoAd sees the raised flag and builds a new MaxRewardedAd for the
            // review ID. Exceptions from this are ignored.
            if (mVideoAd != null){
                try {
                    mVideoAd.destroy();
                    loadVideoAd(mVideoAdListener);
                }catch (Exception e){

                }
            }
        }else {
            Log.d("Review", "Review mode:" + mode);
        }
    }


    private MaxAdView mBannerView; //MAX的Banner广告对象
    private ViewGroup lastBannerContainer;  //保存banner广告的容器
    /**
     * Read and cleared only by loadVideoAd. The showRewardVideoAd path keeps the MaxRewardedAd it
     * already built.
     */
    private boolean ReviewRewardIdChange = false;   //审核模式下激励视频id已改变
    private int bannerPosition = 1; // 1.top  其他.bottom
    /**
     * Set true only when MAX reports the banner displayed, and false only in closeBannerAd. While
     * it is true, further showBannerAd calls do nothing.
     */
    boolean isBannerShowing = false;    //banner广告是否展示

    /**
     * Stores the position before delegating, because the overload below reads bannerPosition to
     * set the banner's gravity. With pos 1 the banner goes to the top; with 0 or 2 it goes to the
     * bottom.
     */
    public void showBannerAd(Activity context,int pos, final IAdListener listener){
        bannerPosition = pos;
        showBannerAd(context, AdUtils.generateBannerViewContainer(context, pos), listener);
    }
    /**
     * 展示Banner广告
     *
     * @param containerView 可以认为是一个LinearLayout
     */

    public void showBannerAd(Activity context,ViewGroup containerView, final IAdListener listener) {
        // A shown banner must be closed with closeBannerAd first. A banner that has been requested
        // but not yet displayed does not block this path, so it is torn down and rebuilt.
        if(isBannerShowing) return;

        if(TextUtils.isEmpty(bannerAdID)){
            return;
        }
        //释放上一个广告
        if(mBannerView != null){
            mBannerView.removeAllViews();
            mBannerView.destroy();
            mBannerView = null;
        }
        if(lastBannerContainer != null){
            lastBannerContainer.removeAllViews();
            AdUtils.destroySelf(lastBannerContainer);
            lastBannerContainer = null;
        }

        // Remembered so the next show or closeBannerAd can empty it and destroy it with AdUtils.
        lastBannerContainer = containerView;
        //创建广告
        mBannerView = new MaxAdView(bannerAdID, context);
        // Revenue reports use type 2, the banner code listed at onAdShowEcpm.
        mBannerView.setRevenueListener(new MaxAdRevenueListener() {
            @Override
            public void onAdRevenuePaid(com.applovin.mediation.MaxAd maxAd) {
                U8BX.getInstance().onECPMCallback(MaxUtils.parseECPMData(2, bannerAdID, maxAd));
            }
        });
        //广告大小适配
        int width = context.getResources().getDisplayMetrics().widthPixels;
        // The banner spans the full screen width in pixels and is 50 dp tall. On a 1080-pixel-wide
        // screen at density 3 that is 1080 by 150 pixels.
        mBannerView.setLayoutParams(new FrameLayout.LayoutParams(width, ScreenUtils.dpToPx(50)));

        // After addView the cast to LinearLayout.LayoutParams expects the container to have
        // converted the FrameLayout params, which a LinearLayout does when it adds a child. Any
        // other container type makes the cast throw.
        containerView.addView(mBannerView);
        //位置适配
        if (bannerPosition == 1){
            ((LinearLayout.LayoutParams) mBannerView.getLayoutParams()).gravity = Gravity.CENTER_HORIZONTAL|Gravity.TOP;
        }else {
            ((LinearLayout.LayoutParams) mBannerView.getLayoutParams()).gravity = Gravity.CENTER_HORIZONTAL|Gravity.BOTTOM;
        }

        // The caller's listener is captured at this point, so each banner keeps reporting to the
        // listener passed to its own show call.
        mBannerView.setListener(new MaxAdViewAdListener() {
            @Override
            public void onAdExpanded(com.applovin.mediation.MaxAd ad) {

            }

            @Override
            public void onAdCollapsed(com.applovin.mediation.MaxAd ad) {

            }

            @Override
            public void onAdLoaded(com.applovin.mediation.MaxAd ad) {
                if (listener != null) {
                    listener.onLoaded();
                }
            }

            @Override
            public void onAdDisplayed(com.applovin.mediation.MaxAd ad) { // 广告正常展示
                onAdShowEcpm(true, 2, ad);
                if(listener != null) {
                    listener.onShow();
                }
                // Set only after the first successful display. A banner that loads but is never
                // displayed leaves the flag false.
                isBannerShowing = true;
                U8Action.getInstance().onEvent("Banner_Show");

            }

            @Override
            public void onAdHidden(com.applovin.mediation.MaxAd ad) { // 广告隐藏
                // Only detaches the view from its parent. mBannerView stays set until the next
                // show or closeBannerAd destroys it.
                if(mBannerView != null){
                    if(mBannerView.getParent() != null){
                        ((ViewGroup)mBannerView.getParent()).removeView(mBannerView);
                    }
                }
            }

            @Override
            public void onAdClicked(com.applovin.mediation.MaxAd ad) { // 广告被点击
                onAdShowEcpm(false, 2, ad);
                if(listener != null) {
                    listener.onClicked();
                }
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError adError) { // 广告加载失败

                Log.e("TKG", "sdk banner ad load failed. code:" + adError.getCode() + "; msg:" + adError.getMessage());
                if(listener != null) {
                    // Load failures reach the caller as code 56. Display failures below are only
                    // logged.
                    listener.onFailed(56, "sdk banner ad load failed");
                }
            }

            @Override
            public void onAdDisplayFailed(com.applovin.mediation.MaxAd ad, MaxError adError) { // 广告播放失败
                Log.e("TKG", "sdk banner ad refresh failed. code:" + adError.getCode() + "; msg:" + adError.getMessage());
            }
        });

        // Loading starts only after the view is attached and both listeners are set, so the first
        // load callback cannot be missed.
        mBannerView.loadAd();
    }

    /**
     * Clears the showing flag first so a later showBannerAd is allowed. It then destroys the MAX
     * view and the container, in the same steps showBannerAd uses to release the previous banner.
     */
    public void closeBannerAd(Activity context){
        isBannerShowing = false;

        if(mBannerView != null){
            mBannerView.removeAllViews();
            mBannerView.destroy();
            mBannerView = null;
        }
        if(lastBannerContainer != null){
            lastBannerContainer.removeAllViews();
            AdUtils.destroySelf(lastBannerContainer);
            lastBannerContainer = null;
        }
    }

    private MaxInterstitialAd mInterstitialAd;
    private IAdListener mPopUpListener;
    /**
     * Counts load failures in a row for the retry delay. Only a successful load resets it; a new
     * loadPopupAd call does not.
     */
    private int retryAttempt = 0;
    /**
     * Ready only when an interstitial has been built by loadPopupAd and MAX reports it loaded.
     */
    public boolean isPopupAdReady(){
        if(mInterstitialAd == null){
            return false;
        }
        return mInterstitialAd.isReady();
    }

    /**
     * Every call destroys the current interstitial and starts a new load, even one that is already
     * loaded, so calling it right before showPopupAd throws away a ready ad.
     */
    public void loadPopupAd(final IAdListener listener) {
        if(TextUtils.isEmpty(popupAdID)){
            return;
        }

        // Passing null keeps the listener from the previous call. The internal retries rely on
        // this.
        if(listener != null){
            mPopUpListener = listener;
        }

        // Every call destroys the previous interstitial, builds a new one bound to the current
        // activity and starts loading it.
        if(mInterstitialAd != null){
            mInterstitialAd.destroy();
        }
        // The ad is bound to the activity at the top of the U8 stack at load time, not to the
        // activity later passed to showPopupAd.
        mInterstitialAd = new MaxInterstitialAd(popupAdID, U8ActivityStackManager.getAppManager().currentActivity());
        mInterstitialAd.setRevenueListener(new MaxAdRevenueListener() {
            @Override
            public void onAdRevenuePaid(com.applovin.mediation.MaxAd maxAd) {
                U8BX.getInstance().onECPMCallback(MaxUtils.parseECPMData(3, popupAdID, maxAd));
            }
        });
        mInterstitialAd.setListener(new MaxAdListener() {
            @Override
            public void onAdLoaded(com.applovin.mediation.MaxAd ad) { // 广告加载完毕
                // Reset retry attempt
                retryAttempt = 0;
                Log.d("TKG", "sdk popup ad loaded");
                if(mPopUpListener != null) {
                    mPopUpListener.onLoaded();
                }
            }

            @Override
            public void onAdDisplayed(com.applovin.mediation.MaxAd ad) { // 广告展示
                onAdShowEcpm(true, 3, ad);
                if(mPopUpListener != null) {
                    mPopUpListener.onShow();
                }
            }

            @Override
            public void onAdHidden(com.applovin.mediation.MaxAd ad) { // 广告隐藏
                if(mPopUpListener != null) {
                    mPopUpListener.onClosed();
                }
            }

            @Override
            public void onAdClicked(com.applovin.mediation.MaxAd ad) { // 广告被点击
                onAdShowEcpm(false, 3, ad);
                if(mPopUpListener != null) {
                    mPopUpListener.onClicked();
                }
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) { // 广告加载失败
                if(mPopUpListener != null) {
                    mPopUpListener.onFailed(56, "sdk popup ad load failed.");
                }

                // The delay doubles with each failure and is capped at 2^6 seconds. Failure 1
                // waits 2 s, failure 3 waits 8 s, and failure 6 or later waits 64 s.
                retryAttempt++;
                long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, retryAttempt)));

                // A plain Handler posts to the Looper of the thread running this callback. The
                // retry reloads whatever interstitial the field holds when the timer fires.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mInterstitialAd.loadAd();
                    }
                }, delayMillis);

            }

            @Override
            public void onAdDisplayFailed(com.applovin.mediation.MaxAd ad, MaxError error) { // 广告播放失败
                // A failed display starts a new load at once, with no backoff, and then reports
                // code 57.
                mInterstitialAd.loadAd();
                if(mPopUpListener != null) {
                    mPopUpListener.onFailed(57, "sdk popup ad video failed.");
                }
            }
        });

        mInterstitialAd.loadAd();
    }

    /**
     * Never loads on its own. When nothing is ready it only reports -1 to the stored listener, and
     * the caller must call loadPopupAd again.
     */
    public void showPopupAd(final Activity context) {
        if (isPopupAdReady()) {   //插屏广告准备就绪
            mInterstitialAd.showAd();
        }else {  //插屏广告未加载好
            if(mPopUpListener != null) {
                mPopUpListener.onFailed(-1, "PopupAd load fail");
            }
        }
    }

    /**
     * Rewarded ad for the IAdListener path. This path never reports the reward itself, only load,
     * show, click, close and failure.
     */
    private MaxRewardedAd mVideoAd;
    private IAdListener mVideoAdListener;
    public boolean isVideoAdReady() {
        if(mVideoAd == null){
            return false;
        }
        return mVideoAd.isReady();
    }

    //加载视频广告
    public void loadVideoAd(IAdListener listener) {
        // Replaces the stored listener when a non-null one is given. A new MaxRewardedAd is built
        // only when none exists or the review ID has changed. The MAX listener is then replaced
        // and loading starts; the MAX ad is not built again on later calls.
        if (TextUtils.isEmpty(rewardVideoAdID)) { //激励视频广告id为空
            return;
        }
        if(listener != null){
            mVideoAdListener = listener;
        }

        // The flag is cleared before building, so a second call after a review switch reuses the
        // new ad instead of destroying it again.
        if(mVideoAd == null || ReviewRewardIdChange){ //激励视频广告为空，或者激励视频广告id已改变
            ReviewRewardIdChange = false; //标记复位
            if(mVideoAd != null){
                try {
                    mVideoAd.destroy();
                }catch (Exception e){}

            }
            mVideoAd = MaxRewardedAd.getInstance(rewardVideoAdID, U8ActivityStackManager.getAppManager().currentActivity());
            mVideoAd.setRevenueListener(new MaxAdRevenueListener() {
                @Override
                public void onAdRevenuePaid(com.applovin.mediation.MaxAd maxAd) {
                    U8BX.getInstance().onECPMCallback(MaxUtils.parseECPMData(4, rewardVideoAdID, maxAd));
                }
            });
        }

        // Set on every call. Its callbacks read mVideoAdListener at the time they fire, so they
        // always reach the newest caller.
        mVideoAd.setListener(new MaxRewardedAdListener() {

            @Override
            public void onRewardedVideoStarted(com.applovin.mediation.MaxAd ad) { // 广告开始展示
                onAdShowEcpm(true, 4, ad);
                if(mVideoAdListener != null) {
                    mVideoAdListener.onShow();
                }
            }

            @Override
            public void onRewardedVideoCompleted(com.applovin.mediation.MaxAd ad) {
                // Rewarded video ad completed -  its video has played to completion.
            }

            @Override
            public void onUserRewarded(com.applovin.mediation.MaxAd ad, MaxReward reward) {
            }

            @Override
            public void onAdLoaded(com.applovin.mediation.MaxAd ad) {
                Log.d("TKG", "sdk reward video on loaded.");
                if(mVideoAdListener != null) {
                    mVideoAdListener.onLoaded();
                }
            }

            @Override
            public void onAdDisplayed(com.applovin.mediation.MaxAd ad) {

            }

            @Override
            public void onAdHidden(com.applovin.mediation.MaxAd ad) { // 广告关闭
                if(mVideoAdListener != null) {
                    mVideoAdListener.onClosed();
                }
            }

            @Override
            public void onAdClicked(com.applovin.mediation.MaxAd ad) { // 广告被点击
                onAdShowEcpm(false, 4, ad);
                if(mVideoAdListener != null) {
                    mVideoAdListener.onClicked();
                }
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) { // 广告加载失败
                Log.e("TKG", "sdk reward video load failed."+ error.getCode() + ";msg:" + error.getMessage());
                if(mVideoAdListener != null) {
                    mVideoAdListener.onFailed(56, "sdk reward ad failed");
                }
            }

            @Override
            public void onAdDisplayFailed(com.applovin.mediation.MaxAd ad, MaxError error) { // 广告播放失败
                Log.e("TKG", "sdk reward video play failed."+ error.getCode() + ";msg:" + error.getMessage());
                if(mVideoAdListener != null) {
                    mVideoAdListener.onFailed(57, "sdk reward ad failed");
                }
            }
        });

        mVideoAd.loadAd();
    }

    //展示视频广告
    public void showVideoAd(final Activity context) {
        // When the ad is not ready, this starts a load and reports -1 to the caller straight away.
        // The caller has to wait for onLoaded and then call show again.
        if (isVideoAdReady()) {   //视频广告准备就绪
            mVideoAd.showAd();
        }else {  //视频广告未加载好
            loadVideoAd(mVideoAdListener);
            if(mVideoAdListener != null) {
                mVideoAdListener.onFailed(-1, "VideoAd load fail,auto to reload");
            }
        }
    }

    /**
     * Second rewarded ad, used with IRewardedAdListener. Unlike mVideoAd, it reports the granted
     * reward through onReward.
     */
    private MaxRewardedAd mRewardVideoAd;
    private IRewardedAdListener mRewardAdListener;
    //判断激励视频广告是否准备就绪
    public boolean isRewardVideoReady() {
        // False until loadRewardVideoAd has built the ad and MAX has finished loading it.
        if(mRewardVideoAd == null){  //广告对象为空
            return false;
        }
        return mRewardVideoAd.isReady();
    }

    //展示激励视频广告
    public void showRewardVideoAd(final Activity context, String itemName, int itemNum) {

        // Stored before the ready check, so even a failed show changes the item reported by the
        // next reward.
        mRewardIDItemName = itemName;
        mRewardIDItemNum = itemNum;

        // When the ad is not ready, this starts a load and reports -1 at once. The stored item is
        // still used by whichever ad later grants the reward.
        if (isRewardVideoReady()) {
            mRewardVideoAd.showAd();
        }else {
            loadRewardVideoAd(context,mRewardAdListener);   //加载广告
            if(mRewardAdListener != null) {
                mRewardAdListener.onFailed(-1, "RewardVideo load fail,auto to reload");
            }
        }
    }

    //预加载激励视频广告
    public void loadRewardVideoAd(Activity context, final IRewardedAdListener listener) {
        // The activity passed in is used only when the ad is first created. Later calls reuse that
        // ad, along with the reward ID it was built with.
        if (TextUtils.isEmpty(rewardVideoAdID)) {
            return;
        }
        if (listener != null) {
            mRewardAdListener = listener;
        }
        // Built once, with the ID current at that time. A later review-mode switch of
        // rewardVideoAdID does not rebuild it.
        if (mRewardVideoAd == null) {
            mRewardVideoAd = MaxRewardedAd.getInstance(rewardVideoAdID, context);
        }
        // Both listeners are reattached on every load call. Type 4 is the rewarded code used by
        // both rewarded paths.
        mRewardVideoAd.setRevenueListener(new MaxAdRevenueListener() {
            @Override
            public void onAdRevenuePaid(com.applovin.mediation.MaxAd maxAd) {
                U8BX.getInstance().onECPMCallback(MaxUtils.parseECPMData(4, rewardVideoAdID, maxAd));
            }
        });

        mRewardVideoAd.setListener(new MaxRewardedAdListener() {

            @Override
            public void onRewardedVideoStarted(com.applovin.mediation.MaxAd ad) { // 广告开始展示
                onAdShowEcpm(true, 4, ad);
                if (mRewardAdListener != null) {
                    mRewardAdListener.onShow();
                }
            }

            @Override
            public void onRewardedVideoCompleted(com.applovin.mediation.MaxAd ad) {
                // Rewarded video ad completed -  its video has played to completion.
            }

            @Override
            public void onUserRewarded(com.applovin.mediation.MaxAd ad, MaxReward reward) { // 获取到奖励事件
                Log.d("TKG", "sdk on reward ad called.");
                if (mRewardAdListener != null) {
                    // Hands back the name and count stored by the latest showRewardVideoAd, not
                    // values taken from the MAX reward.
                    mRewardAdListener.onReward(mRewardIDItemName, mRewardIDItemNum);
                }
            }

            @Override
            public void onAdLoaded(com.applovin.mediation.MaxAd ad) { // 广告加载完毕
                Log.d("TKG", "sdk reward video on loaded.");
                if (mRewardAdListener != null) {
                    mRewardAdListener.onLoaded();
                }
            }

            @Override
            public void onAdDisplayed(com.applovin.mediation.MaxAd ad) {

            }

            @Override
            public void onAdHidden(com.applovin.mediation.MaxAd ad) { // 广告关闭
                if (mRewardAdListener != null) {
                    mRewardAdListener.onClosed();
                }
            }

            @Override
            public void onAdClicked(com.applovin.mediation.MaxAd ad) { // 广告被点击
                onAdShowEcpm(false, 4, ad);
                if (mRewardAdListener != null) {
                    mRewardAdListener.onClicked();
                }
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) { // 广告加载失败
                Log.e("TKG", "sdk reward video load failed."+ error.getCode() + ";msg:" + error.getMessage());
                if (mRewardAdListener != null) {
                    // Unlike the other paths, this one passes the MAX error message on to the
                    // caller, under code 56 for load and 57 for display failures.
                    mRewardAdListener.onFailed(56, error.getMessage());
                }
            }

            @Override
            public void onAdDisplayFailed(com.applovin.mediation.MaxAd ad, MaxError error) { // 广告播放失败
                Log.e("TKG", "sdk reward video play failed."+ error.getCode() + ";msg:" + error.getMessage());
                if (mRewardAdListener != null) {
                    mRewardAdListener.onFailed(57, error.getMessage());
                }
            }
        });

        mRewardVideoAd.loadAd();
    }

    //------------------------------------------------信息流------------------------------------------------------------

    /**
     * 加载原生广告（信息流、开屏)
     *
     */
    public void loadNativeAd(Activity context, INativeAdListener listener) {

    }

    /**
     * 显示原生广告（信息流、开屏)
     */
    public boolean bindAdToView(Activity context, NativeAdData data, ViewGroup containerView,
                                List<View> clickableViews, View dislikeView, IAdListener listener) {

        // Always returns false and binds nothing. loadNativeAd above has an empty body and sends
        // no callback to its listener.
        return false;
    }

    //模板广告
    private INativeAdListener mTemplateNativeAdListener;
    /**
     * The loader is rebuilt on every template load. nativeAd holds the loaded ad, and
     * mMaxNativeAdView holds the view MAX rendered for it.
     */
    private MaxNativeAdLoader mMaxNativeAdLoader;
    private com.applovin.mediation.MaxAd nativeAd;
    private com.applovin.mediation.MaxAd maxAdNativeTemplateAD;
    private MaxNativeAdView mMaxNativeAdView;
    /**
     * True from showNativeTemplateAD until hideNativeTemplateAD. While it is true, further shows
     * report failure 57.
     */
    private boolean isNativeTemplateADShowing = false;
    private ViewGroup mTemplateNativeContainerView;

    //自渲染广告
    private INativeAdListener mRenderNativeAdListener;
    private MaxNativeAdLoader nativeRenderAdLoader;
    private com.applovin.mediation.MaxAd loadedRenderNativeAd;
    private com.applovin.mediation.MaxAd maxAdNativeRenderAD;
    private MaxNativeAdView mMaxNativeRenderAdView;
    private boolean isNativeRenderADShowing = false; //自渲染广告是否显示
    private ViewGroup nativeRenderAdContainerView;
    private ViewGroup mNativeRenderContainerView;
    private String mRenderNativeId;


    /**
     * 加载原生模板广告
     *
     */
    public void loadNativeTemplateAD(Activity context, INativeAdListener listener) {
        // The listener is always replaced, null included. An empty template ID reports 56 and
        // stops. Otherwise the old loader is destroyed and a new one is loaded.
        mTemplateNativeAdListener = listener;
        if (TextUtils.isEmpty(mTemplateNativeId)) {  //模板id未设置
            if (mTemplateNativeAdListener != null) {
                mTemplateNativeAdListener.onFailed(56, "模板广告id为空");
            }
            return;
        }

        // The new loader starts with no previous ad. onNativeAdLoaded therefore destroys the
        // earlier nativeAd through the new loader.
        if (mMaxNativeAdLoader != null) {
            mMaxNativeAdLoader.destroy();
        }
        mMaxNativeAdLoader = new MaxNativeAdLoader(mTemplateNativeId, context);
        mMaxNativeAdLoader.setRevenueListener(new MaxAdRevenueListener() {
            @Override
            public void onAdRevenuePaid(com.applovin.mediation.MaxAd maxAd) {
                maxAdNativeTemplateAD = maxAd;
                U8BX.getInstance().onECPMCallback(MaxUtils.parseECPMData(5, mTemplateNativeId, maxAd));
            }
        });
        mMaxNativeAdLoader.setNativeAdListener(new MaxNativeAdListener() {
            @Override
            public void onNativeAdLoaded(final MaxNativeAdView nativeAdView, final com.applovin.mediation.MaxAd ad) {
                // Clean up any pre-existing native ad to prevent memory leaks.
                if (nativeAd != null) {
                    mMaxNativeAdLoader.destroy(nativeAd);
                }
                // Save ad for cleanup.
                mMaxNativeAdView = nativeAdView;
                // Stays set after hiding, so isNativeTemplateADReady keeps returning true until a
                // later load replaces it.
                nativeAd = ad;

                if (mTemplateNativeAdListener != null) {
                    mTemplateNativeAdListener.onLoaded();
                }

            }

            @Override
            public void onNativeAdLoadFailed(final String adUnitId, final MaxError error) {
                Log.d("MAX", "onNativeAdLoadFailed: " + error.toString());
                if (mTemplateNativeAdListener != null) {
                    mTemplateNativeAdListener.onFailed(56,
                            "error code:" + error.getCode() + " " + " msg: " + error.getMessage());
                }

            }

            @Override
            public void onNativeAdClicked(final com.applovin.mediation.MaxAd ad) {
                onAdShowEcpm(false, 5, ad);
                if (mTemplateNativeAdListener != null) {
                    mTemplateNativeAdListener.onClicked();
                }

            }
        });

        mMaxNativeAdLoader.loadAd();
    }

    /**
     * 展示原生模板广告
     */
    public boolean showNativeTemplateAD(Activity context, NativeAdData data, ViewGroup containerView,
                                        List<View> clickableViews, View dislikeView, IAdListener listener) {
        // Shows only when nothing is showing, a template view has loaded, and the activity and
        // container are usable. Anything else reports 57 to the template listener instead of the
        // listener passed in.
        if (!isNativeTemplateADShowing && mMaxNativeAdView != null && context != null && !context.isFinishing() && containerView != null) {  //模板广告未展示 并且 广告View不为空
            mTemplateNativeContainerView = containerView;
            containerView.addView(mMaxNativeAdView);
            isNativeTemplateADShowing = true;
            // 广告监控
            onAdShowEcpm(true, 5, nativeAd);

            if (mTemplateNativeAdListener != null) {   //模板广告监听者不为空
                mTemplateNativeAdListener.onShow();
            }
        } else {
            if (mTemplateNativeAdListener != null) {   //模板广告监听者不为空
                mTemplateNativeAdListener.onFailed(57, "NativeTemplateAD展示失败");
            }
        }
        // Returns true even when the show failed. The outcome reaches the caller only through the
        // listener.
        return true;
    }

    /**
     * 隐藏原生模板广告
     */
    public void hideNativeTemplateAD(Activity activity){
        // Detaches the ad view, then removes the container itself from the current activity's
        // content frame, so the container must have been placed there directly. It then reloads a
        // fresh ad. onClosed fires even when there was no container to remove.
        try {
            if (mTemplateNativeContainerView != null && activity != null){
                mTemplateNativeContainerView.removeView(mMaxNativeAdView);
                FrameLayout contentParent = U8SDK.getInstance().currentActivity().getWindow()
                        .getDecorView().findViewById(android.R.id.content);
                contentParent.removeView(mTemplateNativeContainerView);
                isNativeTemplateADShowing = false;
                // The reload reuses the stored listener. A later onLoaded callback therefore
                // follows onClosed below.
                loadNativeTemplateAD(activity,mTemplateNativeAdListener);     //重新加载广告
            }

            // Outside the if, so this fires even when nothing was shown or the activity argument
            // was null.
            if (mTemplateNativeAdListener != null) {
                mTemplateNativeAdListener.onClosed();     //隐藏回调
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 判断模板广告是否准备就绪
     */
    public boolean isNativeTemplateADReady() {
        // Ready means an ID is set and some ad has loaded. It does not check whether that ad is
        // already on screen.
        if (TextUtils.isEmpty(mTemplateNativeId)){  //模板广告id为空
            return false;
        }

        if (nativeAd != null){
            return true;
        }else {
            return false;
        }
    }

    /**
     * 判断自渲染广告是否准备就绪
     */
    public boolean isNativeRenderADReady() {
        // Ready means an ID is set and some render ad has loaded. After a hide it stays true until
        // the next load replaces loadedRenderNativeAd.
        if (TextUtils.isEmpty(mRenderNativeId)){  //自渲染广告id为空
            return false;
        }

        if (loadedRenderNativeAd != null){
            return true;
        }else {
            return false;
        }
    }

    /**
     * 原生自渲染加载广告
     *
     */
    public void loadNativeRenderAD(Activity context, INativeAdListener listener) {
        // Follows the same steps as loadNativeTemplateAD. The difference is that the ad is loaded
        // into a view built from the local render layout, so title, body, icon, media and button
        // follow that layout.
        mRenderNativeAdListener = listener;
        if (TextUtils.isEmpty(mRenderNativeId)) {  //自渲染id未设置
            if (mRenderNativeAdListener != null) {
                mRenderNativeAdListener.onFailed(56, "自渲染广告id为空");
            }
            return;
        }

        if (nativeRenderAdLoader != null) {
            nativeRenderAdLoader.destroy();
        }
        nativeRenderAdLoader = new MaxNativeAdLoader(mRenderNativeId, context);
        nativeRenderAdLoader.setRevenueListener(new MaxAdRevenueListener() {
            @Override
            public void onAdRevenuePaid(com.applovin.mediation.MaxAd maxAd) {
                maxAdNativeRenderAD = maxAd;
                U8BX.getInstance().onECPMCallback(MaxUtils.parseECPMData(5, mRenderNativeId, maxAd));
            }

        });
        nativeRenderAdLoader.setNativeAdListener(new MaxNativeAdListener() {
            @Override
            public void onNativeAdLoaded(final MaxNativeAdView nativeAdView, final com.applovin.mediation.MaxAd ad) {
                // Releases the previously loaded render ad through the current loader before the
                // new ad replaces it. This runs even when no ad was loaded before.
                if (nativeRenderAdLoader != null) {
                    nativeRenderAdLoader.destroy(loadedRenderNativeAd);
                }
                loadedRenderNativeAd = ad;
                mMaxNativeRenderAdView = nativeAdView;
                if (mRenderNativeAdListener != null) {
                    mRenderNativeAdListener.onLoaded();
                }
            }

            @Override
            public void onNativeAdLoadFailed(String adUnitId, MaxError maxError) {
                if (mRenderNativeAdListener != null) {
                    mRenderNativeAdListener.onFailed(56,
                            "error code:" + maxError.getCode() + " " + " msg: " + maxError.getMessage());
                }
            }

            @Override
            public void onNativeAdClicked(com.applovin.mediation.MaxAd maxAd) {
                onAdShowEcpm(false, 5, maxAd);
                if (mRenderNativeAdListener != null) {
                    mRenderNativeAdListener.onClicked();
                }
            }
        });

        // createNativeAdView runs on each load, so every load gets a freshly inflated layout.
        nativeRenderAdLoader.loadAd(createNativeAdView(context));
    }

    /**
     * 展示原生自渲染广告
     */
    public void showNativeRenderAD(Activity context, NativeAdData data, ViewGroup containerView,
                                   List<View> clickableViews, View dislikeView, IAdListener listener) {
        // Shown only when nothing is showing, a rendered view has loaded, and the activity and
        // container are usable. Otherwise the stored render listener gets 57 and nothing is
        // attached.
        if (!isNativeRenderADShowing && mMaxNativeRenderAdView != null && context != null && !context.isFinishing() && containerView != null) {  //自渲染广告未展示 并且 广告View不为空
            mNativeRenderContainerView = containerView;

            //让自渲染广告标题，描述，icon等跟着布局走
            ViewGroup.LayoutParams params = containerView.getLayoutParams();
            // Copies the container's width and height onto the ad view. The container must already
            // have layout params, or params.width throws.
            ViewGroup.LayoutParams param = new ViewGroup.LayoutParams(params.width, params.height);
            mMaxNativeRenderAdView.setLayoutParams(param);

            //获取广告样式远程配置 切换自渲染广告样式
            int def = U8RemoteConfig.getInstance().getInt("nativeTemplatesType", -1);
            // When nativeTemplatesType is missing or -1, the default becomes 3. With both keys
            // missing, imgType is 3 and the button is orange. With nativeTemplatesType 2 and
            // Manual_Type missing, it is green.
            if (def == -1) {
                def = 3;//默认用橙色
            }
            // Manual_Type overrides the default when present. A value outside 1 to 4, for example
            // 7, keeps button_blue.
            int imgType = U8RemoteConfig.getInstance().getInt("Manual_Type", def);
            String imgBtnId = "button_blue";
            switch (imgType){
                case 1:
                    imgBtnId = "button_blue";
                    break;
                case 2:
                    imgBtnId = "button_green";
                    break;
                case 3:
                    imgBtnId = "button_orange";
                    break;
                case 4:
                    imgBtnId = "button_purple";
                    break;
                    default:
                        break;
            }
            // The drawable name is built as R.drawable. followed by the chosen ID, and is set on
            // the layout's call-to-action button.
            mMaxNativeRenderAdView.findViewById(ResourceHelper.getIdentifier(context,"R.id.cta_button"))
                    .setBackground(ResourceHelper.getDrawable(context,"R.drawable." + imgBtnId));

            mNativeRenderContainerView.addView(mMaxNativeRenderAdView);

            // 广告监控
            onAdShowEcpm(true, 5, loadedRenderNativeAd);

            if (mRenderNativeAdListener != null) {   //自渲染广告监听者不为空
                mRenderNativeAdListener.onShow();
            }
            // Set after onShow has been sent. hideNativeRenderAD clears it again.
            isNativeRenderADShowing = true;//自渲染广告是否显示
        } else {
            if (mRenderNativeAdListener != null) {   //自渲染广告监听者不为空
                mRenderNativeAdListener.onFailed(57, "自渲染广告展示失败");
            }
        }
    }

    /**
     * 隐藏原生自渲染广告
     */
    public void hideNativeRenderAD(Activity context) {
        // Mirrors hideNativeTemplateAD: it detaches the view, removes the container from the
        // content frame, reloads with the stored listener and always sends onClosed.
        try {
            if (mNativeRenderContainerView != null && context != null) {
                mNativeRenderContainerView.removeView(mMaxNativeRenderAdView);
                FrameLayout contentParent = U8SDK.getInstance().currentActivity().getWindow()
                        .getDecorView().findViewById(android.R.id.content);
                contentParent.removeView(mNativeRenderContainerView);
                isNativeRenderADShowing = false; //自渲染广告是否显示
                loadNativeRenderAD(context, mRenderNativeAdListener);
            }

            if (mRenderNativeAdListener != null) {   //自渲染广告监听者不为空
                mRenderNativeAdListener.onClosed();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each resource ID is looked up by name at run time. The layout must contain every listed view
     * ID for MAX to bind the title, body, advertiser, icon, media, options and button.
     */
    private MaxNativeAdView createNativeAdView(Activity activity) {
        MaxNativeAdViewBinder binder;
        //动态获取自渲染广告界面布局
        binder = new MaxNativeAdViewBinder.Builder(ResourceHelper.getIdentifier(activity,
                "R.layout.layout_render_native_ad"))
                .setTitleTextViewId(ResourceHelper.getIdentifier(activity,"R.id.title_text_view"))
                .setBodyTextViewId(ResourceHelper.getIdentifier(activity,"R.id.body_text_view"))
                .setAdvertiserTextViewId(ResourceHelper.getIdentifier(activity,"R.id.advertiser_textView"))
                .setIconImageViewId(ResourceHelper.getIdentifier(activity,"R.id.icon_image_view"))
                .setMediaContentViewGroupId(ResourceHelper.getIdentifier(activity,"R.id.media_view_container"))
                .setOptionsContentViewGroupId(ResourceHelper.getIdentifier(activity,"R.id.ad_options_view"))
                .setCallToActionButtonId(ResourceHelper.getIdentifier(activity,"R.id.cta_button"))
                .build();


        return new MaxNativeAdView(binder, activity);
    }


    /**
     * @param isShow  :  true 展示  false 点击
     * @param adType : 广告类型  2 banner  3 插屏  4 激励视频  5 原生
     */
    public void onAdShowEcpm(boolean isShow, int adType, com.applovin.mediation.MaxAd maxAd) {
        // Show paths can pass a null ad, for example a template shown before any ad loaded, and
        // that case is only logged.
        if (maxAd == null) {
            Log.d("onAdShowEcpm", "MaxAd is null");
            return;
        }

        String platform = maxAd.getNetworkName();  //获取平台名称
        String realAdid = maxAd.getNetworkPlacement();  // 获取在平台id
        // An empty network placement falls back to the MAX ad unit ID, so the event always carries
        // some ID.
        if (TextUtils.isEmpty(realAdid)){
            realAdid = maxAd.getAdUnitId();
        }
        if (isShow) {
            MaxEcpmEvent.get().showAd(adType, platform, realAdid);
        } else {
            MaxEcpmEvent.get().clickAd(adType, platform, realAdid);
        }
    }
}
