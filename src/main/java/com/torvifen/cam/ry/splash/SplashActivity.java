/*
 * Runs the splash screen: it starts SDK setup or defers it to the agreement dialog, queues the
 * launch loader on a background task, and plays the loading animation. navigateNext picks the next
 * screen from CameraManager's state, the selected subscription style name and the start flags, and
 * acts at most once per activity. SkipCountDownTimer, once started, ticks once a second for 24
 * seconds, and its ticks and its finish call navigateNext. The four flags are shared between the
 * timer and navigateNext, and onDestroy resets them and cancels the timer.
 */
package com.torvifen.cam.ry.splash;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;

import androidx.viewbinding.ViewBinding;

import com.torvifen.cam.ry.databinding.ActivitySplashBinding;
import com.torvifen.cam.ry.home.HomeActivity;
import com.torvifen.cam.ry.purchase.PurchaseActivity;
import com.torvifen.cam.ry.swap.SplashSwapActivity;

import ads.AdManager;

import analytics.EventBuilder;

import app.dialog.BaseActivity;

import app.launcher.AgreementDialogController;
import app.launcher.LaunchDialogLoader;

import lifecycle.AppContext;

import app.listener.SdkInitCallbacks;

import app.settings.SubInfo;

import splash.SplashAdCallback;

import app.camera.state.CameraManager;

import ads.AppOpenAdLoader;
import ads.SubscribeManager;

import app.ads.AdUtils;
import app.ads.AppUtils;

public class SplashActivity extends BaseActivity<ActivitySplashBinding> {
    public static final int defaultValue = 0;
    public SkipCountDownTimer skipTimer = new SkipCountDownTimer();
    public boolean navigated;
    /**
     * Set once the open ad's show call succeeds; from then on, ticks stop retrying the ad.
     */
    public boolean adLoaded;
    /**
     * Set when the open ad declines to show; onFinish then forces navigation.
     */
    public boolean adSkipped;
    public boolean timerFinished;

    @Override
    public final void onBindView(ViewBinding binding) {
        ActivitySplashBinding splashBinding = (ActivitySplashBinding) binding;

        SdkInitCallbacks callbacks = new SdkInitCallbacks(this);
        AgreementDialogController controller = new AgreementDialogController(this, callbacks);
        // With the privacy agreement already given, SDKs start at once; otherwise the controller,
        // which holds the same callbacks, is parked on the loader singleton until onDestroy clears
        // it.
        if (AdManager.INSTANCE.privacyAgreed) {
            callbacks.initSdks();
        } else {
            LaunchDialogLoader.instance.dialogController = controller;
        }

        LaunchDialogLoader loader = LaunchDialogLoader.instance;
        // The start time is stamped just before the loader task is queued.
        loader.startTime = System.currentTimeMillis();
        AdUtils.logDebug("CAM-Core", "开始请求下发信息");

        // 开始启动流程的任务
        AppContext.execute(loader::start);

        Drawable drawable = splashBinding.splashLoading.getDrawable();
        // Only an AnimationDrawable is started; any other drawable stays still.
        if (drawable instanceof AnimationDrawable) {
            ((AnimationDrawable) drawable).start();
        }
    }

    /**
     * force skips the readiness check, but never the navigated guard.
     */
    public final void navigateNext(boolean force) {
        // 避免重复调用
        if (navigated) {
            AdUtils.logDebug("CAM-Splash", "已经进行了页面跳转");
            return;
        }

        // 尝试进行订阅引导页跳转
        SubscribeManager sub = LaunchDialogLoader.instance.dataProcessor.subscribeManager;

        // 如果任务没有完成则终止返回
        if (!force && !CameraManager.instance.isEnabled() && !sub.loaded) {
            AdUtils.logDebug("CAM-Splash", "任务未完成不能进行跳转");
            return;
        }

        // 任务已经完成可以允许进行页面跳转
        navigated = true;

        SubInfo current = sub.selectedStyle;
        // A missing style gives an empty key, which matches none of the plan names below.
        String key = current != null ? current.name : "";

        AdUtils.logDebug("CAM-Splash", "进行页面跳转, " + key);

        // Home wins over every plan check; purchase mode is 1 on the first start, else 2.
        if (CameraManager.instance.isEnabled() || key.contains("pln_none")) {
            startActivity(new Intent(this, HomeActivity.class));
            AdUtils.logDebug("CAM-Splash", "已经订阅或者方案名为pln_none，跳转首页");
        } else if (!AppUtils.sdkInitialized || !sub.pickStyle().first) {
            PurchaseActivity.start(this, AppUtils.firstStart ? 1 : 2);
        } else {
            AdUtils.logDebug("CAM-Splash", "当天首次启动满足显示违规： " + key);

            // pln_2 is checked first, so a key that also contains pln_3 opens the boot guide; the
            // key travels as the name extra.
            if (key.contains("pln_2")) {
                startActivity(
                        new Intent(this, SplashBootActivity.class)
                                .putExtra("name", key));
            } else if ((key.contains("pln_3") || key.contains("pln_4")) &&
                    sub.getAppContent().showFaceFunction) {
                startActivity(new Intent(this, SplashSwapActivity.class));
            } else {
                PurchaseActivity.start(this, AppUtils.firstStart ? 1 : 2);
            }
        }

        // Finishing waits 200 ms after the next activity is started; navigated stays true until
        // onDestroy.
        AppContext.postDelayed(this::finish, 200);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // 还原状态
        navigated = false;
        adLoaded = false;
        adSkipped = false;
        timerFinished = false;
        LaunchDialogLoader loader = LaunchDialogLoader.instance;
        // The loader singleton holds objects built with this activity, so the dialog controller
        // and ad callback are dropped here.
        loader.dialogController = null;
        loader.dataProcessor.openAd.loader.callback = null;
        // Cancelling stops later ticks and onFinish from calling navigateNext after destroy.
        skipTimer.cancel();
    }

    private class SkipCountDownTimer extends CountDownTimer {
        SkipCountDownTimer() {
            // A 24 000 ms span with 1 000 ms steps gives about 24 ticks.
            super(24_000, 1_000);
        }

        /**
         * On the first start, each tick checks whether data is ready; otherwise it retries the ad
         * until one is shown.
         */
        @Override
        public void onTick(long millisUntilFinished) {
            // 检测基础数据是否准备好了
            if (AppUtils.firstStart) {
                // 检测基础数据更新
                checkDataReady();
            } else if (!adLoaded) {
                showAd();
            }
            // 显示当前进度
            AdUtils.logDebug("CAM-Splash",
                    "当前进度：" + (1 - millisUntilFinished / (float) 24_000));
        }

        private void showAd() {
            AppOpenAdLoader loader = LaunchDialogLoader.instance.dataProcessor.openAd.loader;

            // With the camera manager enabled, a show is tried even when no ad is loaded.
            if (!CameraManager.instance.isEnabled() && !loader.loaded) {
                return;
            }

            // 请求展示广告
            if (!LaunchDialogLoader.instance.dataProcessor.openAd.show(
                    new SplashAdCallback(SplashActivity.this))) {
                adSkipped = true;
                // 展示广告条件判断未通过，进行页面跳转
                AdUtils.logDebug("CAM-Splash",
                        "不满足展示广告条件：" + timerFinished);
                // During ticks timerFinished is false, so this navigation still needs the data to
                // be ready.
                navigateNext(timerFinished);
            } else
                adLoaded = true;
        }

        private void checkDataReady() {
            SubscribeManager sub = LaunchDialogLoader.instance.dataProcessor.subscribeManager;

            // Same readiness rule as navigateNext, after which navigation is forced.
            if (!CameraManager.instance.isEnabled() && !sub.loaded) {
                return;
            }

            // 进行页面跳转
            navigateNext(true);
        }

        @Override
        public void onFinish() {
            timerFinished = true;

            // When an ad was shown and not skipped, onFinish does not navigate.
            if (adSkipped) {
                AdUtils.logDebug("CAM-Splash", "广告消失，倒计时结束，进行页面跳转");
                navigateNext(true);
            } else if (!adLoaded) {
                AdUtils.logDebug("CAM-Splash", "倒计时结束，广告没有请求成功，进行页面跳转");
                navigateNext(true);
            }

            // Event 5 records the first-start flag as "1" or "0".
            EventBuilder event = new EventBuilder(5);
            event.addParam(AppUtils.firstStart ? "1" : "0");
            event.send();
        }
    }
}
