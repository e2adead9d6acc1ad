/*
 * Runs the first-launch sequence on the home screen: the app-open ad first, then the function
 * guide. showGuidance goes ahead only when guidanceShown is false, signFinished and serviceReady
 * are true, and adShowing is false. These are public flags, and dismissAd retries the guide as the
 * ad ends, so the guide appears once the last condition clears.
 */
package app.home;

import android.view.View;

import com.torvifen.cam.ry.home.HomeActivity;

import analytics.Analytics;
import ads.AppOpenAdManager;
import core.AdCallback;
import app.ads.AdUtils;
import app.ads.AppUtils;
import guide.HomeGuardDialog;
import app.launcher.LaunchDialogLoader;

/**
 * 首页的广告和功能引导
 */
public final class HomeAdController {


    public HomeActivity activity;

    /**
     * 是否已经展示过首页功能引导
     */
    public boolean guidanceShown;
    /**
     * UnSign 是否完成
     */
    public boolean signFinished;
    /**
     * 服务接口是否请求成功
     */
    public boolean serviceReady;
    /**
     * 是否正在展示开屏广告
     */
    public boolean adShowing;

    public HomeGuardDialog guideDialog;

    public HomeAdController(HomeActivity activity) {
        this.activity = activity;
    }


    public final void showAppOpenAd() {
        if (!AppUtils.firstLaunch) {
            AdUtils.logDebug("CAM-Core", "非首次启动不做启动广告展示和功能引导");
            return;
        }

        // A null binding means the page has been destroyed, so nothing is shown.
        if (activity.binding == null) {
            AdUtils.logDebug("CAM-Core", "页面已经关闭");
            return;
        }
        AdUtils.logDebug("CAM-Core", "首次启动尝试启动广告展示");
        activity.binding.splashAds.setVisibility(View.VISIBLE);

        AppOpenAdManager appOpenManager = LaunchDialogLoader.instance.dataProcessor.openAd;

        // A failed show and any close both end in dismissAd, which clears adShowing and retries
        // the guide.
        AdCallback helper = new AdCallback(null) {

            @Override
            public final void onShown(boolean showSuccess) {

                super.onShown(showSuccess);
                if (!showSuccess) {

                    dismissAd(appOpenManager);

                }
            }

            @Override
            public final void onClosed(boolean isClose) {
                super.onClosed(isClose);

                dismissAd(appOpenManager);
            }
        };

        // When show returns false, no ad will appear, so the guide is unblocked at once.
        if (!appOpenManager.show(helper)) {
            dismissAd(appOpenManager);
        } else {
            adShowing = true;

        }
    }

    public final void dismissAd(AppOpenAdManager manager) {
        // If the page is gone, adShowing is left unchanged too.
        if (activity.binding == null) {
            return;
        }
        adShowing = false;
        showGuidance();
        activity.binding.splashAds.setVisibility(View.GONE);
        // Detaches the callback from the ad loader once the ad is over.
        manager.loader.callback = null;
    }

    public final void showGuidance() {
        AdUtils.logDebug("CAM-Core",
                new StringBuilder("showFunctionalGuidance isShowFunctionalGuidance:").append(guidanceShown)
                .append(", isUnSignFinish: ").append(signFinished).append(", isRequestServiceSuccess: ").append(serviceReady)
                .append(", isShowAppOpenAd: ").append(adShowing).toString());

        if (guidanceShown || !serviceReady || adShowing || !signFinished) {

            return;
        }
        // Marked before the video swap and switch checks, so those cases also count as done and
        // are not retried.
        guidanceShown = true;
        AdUtils.logDebug("CAM-Core", "尝试显示功能引导");
        if (Analytics.getInstance().isVideoSwap()) {

            AdUtils.logDebug("CAM-Core", "视频换脸不做功能引导");
            return;
        }
        if (!LaunchDialogLoader.instance.dataProcessor.subscribeManager.getHomeGuard().switcher) {

            AdUtils.logDebug("CAM-Core", "功能引导关闭");
            return;
        }
        guideDialog = new HomeGuardDialog(activity);
        this.guideDialog.show();
    }
}
