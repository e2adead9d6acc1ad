package ads;

import ads.model.AdPlacement;
import app.ads.AppUtils;
import app.camera.state.CameraManager;
import app.launcher.LaunchDialogLoader;
import core.AdCallback;

/**
 * Preloads the open ad: on the first start the one the home screen shows, on later starts the one
 * the splash screen shows. `loaded` tells the splash that no load is pending any more (the ad came,
 * failed, or was refused for good); `callback` is whoever shows the ad at the moment.
 */
public final class AppOpenAdLoader extends AdCallback {
    public boolean loaded;
    public AdInstance ad;

    public AppOpenAdLoader() {
        super(null);
    }

    /**
     * Requests the open ad. Called when the ad config arrives and when the SDK is initialised: a
     * request refused because the other one is still missing is made again by the later call.
     */
    public void load() {
        if (ad != null) {
            return;
        }
        ad = AdManager.INSTANCE.requestAd(
                AppUtils.firstLaunch ? AdPlacement.OPEN_START_FIRST : AdPlacement.OPEN_NFSTART, this);
        // A refusal for the SDK or the ad config still missing is retried by the later call.
        loaded = ad == null && AdManager.initialized
                && (CameraManager.instance.isEnabled() || LaunchDialogLoader.instance.dataProcessor.openAd.adConfig != null);
        if (ad != null) {
            ad.prepareLoad(false);
        }
    }

    @Override
    public void onResponse(boolean success, Object result) {
        loaded = true;
        super.onResponse(success, result);
    }
}
