/*
 * Mirrors the home list callback for video swap ads: stores the response on the injector and posts
 * a UI update when the ads were spliced in.
 */
package app.home;

import ads.model.AdsInfoModel;
import core.AdCallback;
import app.ads.AdUtils;
import lifecycle.AppContext;

public final class SwapAdCallback extends AdCallback {
    public final AdInjector owner;

    public SwapAdCallback(AdInjector injector) {
        super(null);
        owner = injector;
    }

    @Override
    public final void onResponse(boolean isLoaded, Object data) {
        AdsInfoModel adsInfoModel = (AdsInfoModel) data;
        super.onResponse(isLoaded, adsInfoModel);
        // On failure swapAds stays null, so a later requestAds asks again.
        if (adsInfoModel == null) {
            AdUtils.logDebug("CAM-ADS", "视频换脸信息流广告请求失败");
            return;
        }

        owner.swapAds = adsInfoModel;
        if (owner.fillSwapAds()) {
            AppContext.runOnUiThread(new tasks.StepRunnable(owner, 5));
        }
    }
}
