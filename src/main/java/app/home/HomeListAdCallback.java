/*
 * Stores the home list ad response on the injector and tries to splice it into the templates,
 * posting a UI update when that works.
 */
package app.home;

import ads.model.AdsInfoModel;
import core.AdCallback;
import app.ads.AdUtils;
import lifecycle.AppContext;

public final class HomeListAdCallback extends AdCallback {
    public final AdInjector owner;


    @Override
    public final void onResponse(boolean isLoaded, Object data) {

        AdsInfoModel adsInfoModel = (AdsInfoModel) data;

        super.onResponse(isLoaded, adsInfoModel);

        // On failure homeAds stays null, so a later requestAds asks again.
        if (adsInfoModel == null) {
            AdUtils.logDebug("CAM-ADS", "信息流广告请求失败");
            return;
        }

        owner.homeAds = adsInfoModel;
        if (owner.fillHomeAds()) {
          AppContext.runOnUiThread(new tasks.StepRunnable(owner, 5));
        }
    }

    public HomeListAdCallback( AdInjector adInjector) {
        super(null);
        owner = adInjector;

    }
}
