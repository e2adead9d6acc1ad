/*
 * Shows a loading splash while a hot-start ad is requested, and closes when no ad can be requested
 * or when a 24-second timer ends with the request still pending. onBindView asks AdManager for the
 * ad with a HotSplashAdCallback bound to this screen. Only when the returned controller meets its
 * request rules does it prepare the load, set adPending and start the timer. adPending is the
 * state that the timer, finish and back handling share.
 */
package com.torvifen.cam.ry.splash.host;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;

import androidx.viewbinding.ViewBinding;

import ads.AdInstance;
import ads.AdManager;
import app.dialog.BaseActivity;
import app.ads.AdUtils;
import ads.model.AdPlacement;
import splashads.HotSplashAdCallback;

import com.torvifen.cam.ry.databinding.ActivitySplashBinding;

public class HotSplashActivity extends BaseActivity<ActivitySplashBinding> {
    /**
     * Set true once the request starts. While it is true the back key is ignored and the end of
     * the timer closes the screen.
     */
    public boolean adPending;
    public AdInstance adController;
    // Closes the splash if the ad is still pending when the timer runs out
    public CountDownTimer splashTimer = new CountDownTimer(24_000L, 1000L) {
        @Override
        public final void onTick(long millisUntilFinished) {
            // Logs the elapsed fraction of the 24 seconds: with 18000 ms left, 1 - 18000/24000
            // gives 0.25.
            AdUtils.logDebug("CAM-ADS", "当前进度：" + (1 - millisUntilFinished * 1f / 24_000));
        }

        @Override
        public final void onFinish() {
            if (adPending) {
                HotSplashActivity.this.finish();
            }
        }
    };

    @Override
    public final void onBindView(ViewBinding binding) {

        Drawable drawable = ((ActivitySplashBinding) binding).splashLoading.getDrawable();
        if (drawable instanceof AnimationDrawable) {
            ((AnimationDrawable) drawable).start();
        }
        adController = AdManager.INSTANCE.requestAd(AdPlacement.HOT_START, new HotSplashAdCallback(this));
        // A null controller counts as unavailable, so the screen closes at once instead of waiting
        // for the timer.
        boolean requestAvailable = adController != null && adController.meetsRequestRules();
        if (requestAvailable) {
            // prepareLoad is only reached when the rules passed, so a rejected request never
            // starts loading.
            adController.prepareLoad(true);
        }
        if (requestAvailable) {
            adPending = true;
            splashTimer.start();
        } else {
            finish();
        }
    }

    @Override
    public final void finish() {
        // super.finish runs first, then the callback is cleared and the timer cancelled; the catch
        // keeps any throw from these steps out of the caller, and the log line below runs either
        // way.
        try {
            super.finish();
            adController.callback = null;
            splashTimer.cancel();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        AdUtils.logDebug("CAM-ADS", "热启动启动页关闭");
    }

    @Override
    public final void onBackPressed() {
        if (adPending) {
            AdUtils.logDebug("CAM-ADS", "热启动广告广告请求中不做返回键响应");
        } else {
            super.onBackPressed();
        }
    }
}
