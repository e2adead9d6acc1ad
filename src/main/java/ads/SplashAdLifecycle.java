/*
 * Counts started activities to tell when the app moves between background and foreground, and on
 * each return to the foreground decides whether to open HotSplashActivity for a hot-start ad.
 * onActivityStarted and onActivityStopped share startedCount. A start that lifts it from zero runs
 * a chain of skip checks: splash screens, a new user without a HomeActivity, a showing open ad,
 * and a return from the image picker. Only then does it ask AdManager for the HOT_START ad. A stop
 * that drops the count to zero only logs, and most outcomes end in one debug log line.
 */
package ads;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvifen.cam.ry.home.HomeActivity;
import com.torvifen.cam.ry.splash.SplashActivity;
import com.torvifen.cam.ry.splash.host.HotSplashActivity;

import ads.model.AdPlacement;
import app.ads.AdUtils;
import app.ads.AppUtils;
import app.launcher.LaunchDialogLoader;
import app.media.ImagePicker;
import lifecycle.AppContext;

/**
 * 后台到前台的热启动广告生命周期处理
 */
public final class SplashAdLifecycle implements Application.ActivityLifecycleCallbacks {

    /**
     * 热启动广告请求处理
     */
    public AppStateListener listener;

    /**
     * Within this class the listener acts only as an on/off switch: both callbacks skip all work
     * when it is null, and neither of them calls it.
     */
    public SplashAdLifecycle(AppStateListener listener) {
        this.listener = listener;
    }

    /**
     * 当前应用 可见的Activity 数量
     */
    public int startedCount;

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        // The count rises before the check, so only the start that takes it from 0 to 1 counts as
        // a return to the foreground. Moving from A to B goes A started (1), B started (2), A
        // stopped (1), so in-app navigation never triggers it. The count stays balanced only if
        // this callback is registered before any activity starts.
        startedCount++;
        if (startedCount == 1) {
            if (listener != null) {
                String message;
                // Splash screens that reach the foreground are not treated as a hot start, so no
                // ad is requested for them.
                if (SplashActivity.class.isInstance(activity) || HotSplashActivity.class.isInstance(activity)) {
                    message = "\u51b7\u542f\u52a8" + activity.getClass().getSimpleName();
                } else if (AppUtils.newUser && AppContext.getActivity(HomeActivity.class) == null) {
                    // A new user with no HomeActivity known to AppContext is skipped, so hot-start
                    // ads wait until a home page exists.
                    message = "\u65b0\u7528\u6237\u6ca1\u6709\u8fdb\u5165\u8fc7\u9996\u9875\uff0c\u4e0d\u89e6\u53d1\u70ed\u542f\u52a8\u5e7f\u544a"
                            + activity.getClass().getSimpleName();
                } else {
                    // The open ad's showing flag is read once and used for both the skip check and
                    // the tolerance log below.
                    boolean splashShowing = LaunchDialogLoader.instance.dataProcessor.openAd.showing;
                    // While the splash ad shows, activities outside the com.jallero.cam.ry package
                    // are skipped; ones inside it fall through and are logged.
                    if (splashShowing && !activity.getClass().getName().startsWith("com.jallero.cam.ry")) {
                        message = "\u5f00\u5c4f\u5e7f\u544a\u6b63\u5728\u5c55\u793a" + activity.getClass().getSimpleName();
                    } else {
                        if (splashShowing) {
                            AdUtils.logDebug("CAM-ADS",
                                    new StringBuilder("\u70ed\u542f\u52a8\u5e7f\u544a\u5224\u65ad\u5bb9\u9519")
                                            .append(activity.getClass().getSimpleName()).toString());
                        }
                        // The flag is cleared as it is consumed, so only the first foreground
                        // return after a picker launch is ignored and later returns are checked
                        // normally.
                        if (ImagePicker.launched) {
                            // 从相机或相册返回时不触发热启动广告
                            ImagePicker.launched = false;
                            message = new StringBuilder("\u5ffd\u7565\u76f8\u673a\u76f8\u518c\u9875\u9762")
                                    .append(activity.getClass().getName()).toString();
                        } else {
                            AdUtils.logDebug("CAM-ADS",
                                    new StringBuilder("\u79fb\u52a8\u5230\u524d\u53f0: ")
                                            .append(activity.getClass().getName()).toString());
                            // A null ad is logged and nothing is requested. A non-null ad returns
                            // early without logging, and HotSplashActivity starts only if the
                            // placement's show rules allow an ad now.
                            AdInstance ad = AdManager.INSTANCE.requestAd(AdPlacement.HOT_START, null);
                            if (ad != null) {
                                if (ad.meetsRequestRules()) {
                                    // The ad screen is started with the foreground activity as
                                    // context, so it opens on top of whatever screen the user
                                    // returned to.
                                    activity.startActivity(new Intent(activity, HotSplashActivity.class));
                                }
                                return;
                            }
                            message = "\u70ed\u542f\u52a8\u5e7f\u544a\u5bf9\u8c61\u4e3a\u7a7a\u4e0d\u9700\u8981\u8bf7\u6c42\u5e7f\u544a";
                        }
                    }
                }
                // Each branch that does not return has set message by this point, so this one call
                // logs them all.
                AdUtils.logDebug("CAM-ADS", message);
            }
        }
    }


    @Override
    public void onActivityResumed(@NonNull Activity activity) {

    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {

    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        // A stop arrives after the next activity's start, so the count reaches 0 only when no
        // activity of the app is visible. For example, pressing Home with one screen open takes it
        // from 1 to 0.
        startedCount--;
        if (startedCount == 0) {
            if (listener != null) {
                AdUtils.logDebug("CAM-ADS", "\u79fb\u52a8\u5230\u540e\u53f0: " + activity.getClass().getSimpleName());
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {

    }
}
