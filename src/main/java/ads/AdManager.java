/*
 * Single entry point for creating ad instances. It returns null unless the SDK has been marked
 * initialized, CameraManager reports not enabled (logged as a VIP user), the app-open ad config
 * exists and is enabled, and the daily click cap has not been exceeded. Only then is the placement
 * looked up in the config to build an AdInstance. The click window is reset and persisted here
 * once a day has passed.
 */
package ads;

import android.util.Pair;

import app.ads.AdUtils;
import app.camera.state.CameraManager;
import app.launcher.LaunchDialogLoader;
import ads.model.AdConfig;
import ads.model.AdPlacement;
import ads.model.AdsInfoModel;
import app.media.PreferenceStore;
import callback.AdLoadListener;

import java.util.Objects;

/**
 * 广告管理器
 */
public final class AdManager {

    public static final AdManager INSTANCE = new AdManager();

    /**
     * Static flag that must be set elsewhere before any request succeeds.
     */
    public static boolean initialized = false;

    /**
     * 同意隐私政策
     */
    public boolean privacyAgreed = PreferenceStore.getDefault().prefs.getBoolean("alert_agree", false);

    /**
     * 请求广告
     */
    public AdInstance requestAd(AdPlacement placement, AdLoadListener listener) {
        if (!initialized) {
            AdUtils.logDebug("CAM-ADS", "广告SDK没有初始化，无法请求广告");
            return null;
        }

        AppOpenAdManager appOpenManager = LaunchDialogLoader.instance.dataProcessor.openAd;
        Objects.requireNonNull(appOpenManager);

        if (!CameraManager.instance.isEnabled()) {
            AdConfig adConfig = appOpenManager.adConfig;
            if (adConfig == null || !adConfig.enabled) {
                AdUtils.logError("CAM-ADS", "获取不到广告数据,或者开关关闭: " + placement);
                return null;
            }
            // 86400000 ms is 24 hours; once that much time has passed since the window began, the
            // window restarts now with zero clicks, and all three values are persisted.
            if (System.currentTimeMillis() - appOpenManager.firstClickTime > 86400000L) {
                AdUtils.logDebug("CAM-ADS", placement + "广告单击间隔事件大于一天，清空展示记录");
                appOpenManager.firstClickTime = System.currentTimeMillis();
                appOpenManager.clickCount = 0;
                appOpenManager.lastClickTime = 0L;
                appOpenManager.store.saveAllNow(new Pair<>("max_click_count", appOpenManager.clickCount),
                        new Pair<>("first_click_timer", appOpenManager.firstClickTime),
                        new Pair<>("last_click_timer", appOpenManager.lastClickTime));
            }

            // Strictly greater: with clickLimit 3, a request is still allowed at 3 clicks and
            // refused at 4.
            if (appOpenManager.clickCount > appOpenManager.adConfig.clickLimit) {
                AdUtils.logDebug("CAM-ADS", placement + "广告单击达到上线不请求广告：" + appOpenManager.clickCount + ", 下发次数：" + appOpenManager.adConfig.clickLimit);
                return null;
            }

            AdsInfoModel info = appOpenManager.adConfig.placements.get(placement);

            if (info != null) {
                return new AdInstance(info, listener);
            } else {
                AdUtils.logError("CAM-ADS", "获取不到广告数据" + placement);
            }
        } else {
            AdUtils.logDebug("CAM-ADS", placement + ", VIP用户不进行广告请求");
        }
        return null;
    }
}
