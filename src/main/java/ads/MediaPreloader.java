/*
 * Shows an INS_INNER_MEDIA interstitial on demand, backed by a one-hour cache. showOrPreload shows
 * a ready ad loaded less than an hour ago. Otherwise it marks a show as pending and starts a load,
 * unless one is already running. When a load succeeds while a show is pending, onLoadFinish calls
 * showOrPreload again, which now finds the ready ad and shows it.
 */
package ads;

import ads.model.AdPlacement;
import app.ads.AdUtils;
import callback.AdLoadListener;

public final class MediaPreloader implements AdLoadListener {

    public static final MediaPreloader INSTANCE = new MediaPreloader();

    public boolean loading = false;
    public long loadTimeMillis = 0;

    public AdInstance cachedAd;
    /**
     * Set whenever showOrPreload cannot show at once, so that the ad loaded afterwards is shown on
     * arrival.
     */
    public boolean pendingShow;

    @Override
    public void onLoadFinish(boolean success, Object result) {
        String message;
        loading = false;
        if (success) {
            loadTimeMillis = System.currentTimeMillis();
            message = "插屏广告预加载请求成功时间为：" + loadTimeMillis;
            AdUtils.logDebug("CAM-ADS", message);

            if (pendingShow) {
                showOrPreload();
            }
        } else {
            message = "插屏广告缓存失败";
            AdUtils.logDebug("CAM-ADS", message);
        }
    }

    @Override
    public void onShowFinish(boolean success) {
        // The cache is kept after a failed show, so the same ready ad can be tried again.
        if (success) {
            cachedAd = null;
        }
    }

    @Override
    public void onDismiss(boolean isClicked) {

    }

    @Override
    public void onClick() {

    }

    public void showOrPreload() {
        // 1000 * 60 * 60 is 3,600,000 ms, the maximum age at which a loaded ad is still shown.
        if (cachedAd != null && cachedAd.isAdReady() && System.currentTimeMillis() - loadTimeMillis < 1000 * 60 * 60) {
            AdUtils.logDebug("CAM-ADS", "展示插屏广告");
            cachedAd.tryShow();
            return;
        }

        AdUtils.logDebug("CAM-ADS", "没有缓存插屏广告，开始缓存");

        pendingShow = true;
        String message;

        if (loading) {
            message = "插屏广告正在预加载请求";
        } else if (cachedAd != null && cachedAd.isAdReady() && System.currentTimeMillis() - loadTimeMillis < 1000 * 60 * 60) {
            message = "插屏广告已经缓存成功不做预加载请求";
        } else {
            // Replaces any stale or unready cached instance with a new request.
            cachedAd = AdManager.INSTANCE.requestAd(AdPlacement.INS_INNER_MEDIA, this);

            if (cachedAd == null) {
                message = "插屏广告创建失败不做预加载请求";
            } else {
                loading = true;

                // 预加载不进行广告展示
                cachedAd.prepareLoad(false);
                return;
            }
        }

        AdUtils.logDebug("CAM-ADS", message);
    }
}
