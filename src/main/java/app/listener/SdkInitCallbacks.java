package app.listener;

import android.os.CountDownTimer;

import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.torvifen.cam.ry.splash.SplashActivity;

import ads.AdManager;
import ads.AdPrivacyConfig;
import app.ads.AppUtils;
import app.launcher.LaunchDialogLoader;
import lifecycle.AppContext;

/**
 * Runs once the privacy agreement is accepted (now or on an earlier start): starts the ad SDK,
 * lets ads be requested, preloads the open ad and starts the splash timer.
 */
public final class SdkInitCallbacks {
    public final SplashActivity activity;

    public SdkInitCallbacks(SplashActivity activity) {
        this.activity = activity;
    }

    public void initSdks() {
        GMMediationAdSdk.initialize(AppContext.getContext(), new AdPrivacyConfig());
        AdManager.initialized = true;
        AppUtils.sdkInitialized = true;
        LaunchDialogLoader.instance.dataProcessor.openAd.loader.load();
        ((CountDownTimer) activity.skipTimer).start();
    }
}
