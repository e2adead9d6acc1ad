/*
 * Runs the compose step for the held photo and routes the finished video. onBindView reads the
 * selected subscription style and the is_from_splash extra. In the splash flow without the pln_3
 * style only a 5-second progress timer runs; otherwise SplashComposeTask composes the photo with
 * template time_swap_mix1. onVideoPathReady takes a finished path and sends it either to the
 * purchase screen through AdUtils.composedVideoPath or to VideoFaceSwapResultActivity, then
 * finishes. onDestroy lowers the task's running flag.
 */
package com.torvifen.cam.ry.swap;

import com.jallero.cam.ry.R;
import android.text.TextUtils;

import androidx.viewbinding.ViewBinding;

import app.dialog.BaseActivity;
import app.ads.AdUtils;
import app.ads.AppUtils;
import app.launcher.LaunchDialogLoader;
import app.settings.SubInfo;

import ads.SubscribeManager;

import swapcore.ComposeTask;
import swapflow.SplashComposeCallback;
import swapflow.SplashComposeTask;

import com.torvifen.cam.ry.databinding.ActivitySplashSwapComposeBinding;
import com.torvifen.cam.ry.purchase.PurchaseActivity;

/**
 * Composes a video from the photo in AdUtils.swapPhoto. The screen finishes at once if no photo
 * is held.
 */
public class SplashSwapComposeActivity extends BaseActivity<ActivitySplashSwapComposeBinding> {
    public static final int DEFAULT_FLAG = 0;
    public int retryCount;
    public SplashComposeTask swapController;
    public boolean fromSplash;
    public boolean requestService;
    public boolean retryRequested;

    @Override
    public final void onBindView(ViewBinding binding) {
        ActivitySplashSwapComposeBinding bindingIns = (ActivitySplashSwapComposeBinding) binding;
        if (AdUtils.swapPhoto == null) {
            finish();
        } else {
            SubscribeManager subManager = LaunchDialogLoader.instance.dataProcessor.subscribeManager;
            SubInfo selectedStyle = subManager.selectedStyle;
            String styleName;
            if (selectedStyle != null) {
                styleName = selectedStyle.name;
            } else {
                styleName = "";
            }
            // Example: a style named "x_pln_3" sets requestService; a null style falls back to ""
            // and leaves it false.
            requestService = !TextUtils.isEmpty(styleName) && styleName.contains("pln_3");
            retryRequested = subManager.firstSwapRetryOpen;
            fromSplash = getIntent().getBooleanExtra("is_from_splash", false);
            AdUtils.logDebug("CAM-Core", "isRequestService: " + requestService + ", isRetryRequestFunc: " + retryRequested + ", isFromSplash: " + fromSplash);
            // Cleared before any work starts, so within this file only onVideoPathReady of this
            // run sets it again.
            AdUtils.composedVideoPath = null;
            bindingIns.play.play("android.resource://com.jallero.cam.ry/" + R.raw.splash_swap_video);
            // In the splash flow without pln_3 nothing is composed here: the timer runs for 5000
            // ms with 100 and reports to SplashComposeCallback.
            if (fromSplash && !requestService) {
                ComposeTask.createProgressTimer(5000L, 100, bindingIns.progressBar, bindingIns.progressBarTxt, new SplashComposeCallback(this)).start();
            } else {
                // Outside the splash flow the tips text is replaced; from the splash with pln_3
                // the layout's own text stays.
                if (!fromSplash) {
                    bindingIns.tips.setText("正在为您导出视频");
                }
                swapController = new SplashComposeTask(this, bindingIns.progressBar, bindingIns.progressBarTxt, bindingIns.tips);
                swapController.compose(AdUtils.swapPhoto, "time_swap_mix1");
            }
        }
    }

    public final void onVideoPathReady(String path) {
        if (fromSplash) {
            AdUtils.composedVideoPath = path;
            // The splash flow hands the path over through AdUtils.composedVideoPath and opens the
            // purchase screen with 1 or 2, depending on AppUtils.firstStart.
            PurchaseActivity.start(this, AppUtils.firstStart ? 1 : 2);
        } else {
            VideoFaceSwapResultActivity.start(this, path);
        }
        // An empty or null path leaves AdUtils.swapPhoto in place, while the next screen still
        // opens. Only a real path drops the held photo.
        if (!TextUtils.isEmpty(path)) {
            AdUtils.swapPhoto = null;
        }
        finish();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (swapController != null) {
            // The task may still be working, so its running flag is lowered before the reference
            // is dropped.
            swapController.running = false;
        }
        swapController = null;
    }

    @Override
    public final void onBackPressed() {
        // Back is ignored in the splash flow; elsewhere it leaves normally.
        if (fromSplash) return;
        super.onBackPressed();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // The catch keeps a failed pause or play from throwing out of the lifecycle call.
        try {
            binding.play.pause("android.resource://com.jallero.cam.ry/" + R.raw.splash_swap_video);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        try {
            binding.play.play("android.resource://com.jallero.cam.ry/" + R.raw.splash_swap_video);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
