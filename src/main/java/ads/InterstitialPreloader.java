/*
 * Keeps at most one preloaded INS_INNER ad without showing it. preload skips when a load is
 * already in flight, or when a ready ad loaded under an hour ago exists; otherwise it requests a
 * new one. The listener callbacks clear the in-flight flag, stamp the load time on success, and
 * drop the cached ad after any show.
 */
package ads;

import ads.model.AdPlacement;
import app.ads.AdUtils;
import callback.AdLoadListener;

/**
 * 插屏广告预加载处理类
 */
public final class InterstitialPreloader implements AdLoadListener {

    public static final InterstitialPreloader INSTANCE = new InterstitialPreloader();

    public boolean loading = false;
    public long loadTimeMillis = 0;
    public AdInstance cachedAd;

    @Override
    public void onLoadFinish(boolean success, Object result) {
        String message;
        loading = false;
        if (success) {
            loadTimeMillis = System.currentTimeMillis();
            message = "插屏广告预加载请求成功时间为：" + loadTimeMillis;
        } else {
            message = "插屏广告缓存失败";
        }
        AdUtils.logDebug("CAM-ADS", message);
    }

    @Override
    public void onShowFinish(boolean success) {
        // Cleared whether or not the show succeeded, so the next preload always requests a fresh
        // ad.
        cachedAd = null;
    }

    @Override
    public void onDismiss(boolean isClicked) {

    }

    @Override
    public void onClick() {

    }

    public void preload() {
        if (loading) {
            AdUtils.logDebug("CAM-ADS", "插屏广告正在预加载请求");
            return;
        }

        // 1000 * 60 * 60 is 3,600,000 ms, so a cached ad older than one hour is replaced.
        if (cachedAd != null && cachedAd.isAdReady() && System.currentTimeMillis() - loadTimeMillis < 1000 * 60 * 60) {
            AdUtils.logDebug("CAM-ADS", "插屏广告已经缓存成功不做预加载请求");
            return;
        }

        cachedAd = AdManager.INSTANCE.requestAd(AdPlacement.INS_INNER, this);

        if (cachedAd == null) {
            AdUtils.logDebug("CAM-ADS", "插屏广告创建失败不做预加载请求");
            return;
        }

        // Set before prepareLoad so a completion callback that lands in onLoadFinish resets it
        // instead of being overwritten.
        loading = true;

        // 预加载不进行广告展示
        cachedAd.prepareLoad(false);
    }
}
