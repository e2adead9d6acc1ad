package adapter;

import com.bytedance.msdk.api.base.TTLoadBase;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.GMAdListener;
import com.bytedance.msdk.api.v2.ad.GMAdLoadCallback;

import ads.AdInstance;

/**
 * One ad source of an AdInstance: loads one unit id of its format through the mediation SDK and
 * reports the ad's load, show, click and dismissal to the instance. A load asked for before the
 * SDK's config is ready waits in pendingAdId for configLoad.
 */
public abstract class AdAdapterLoader implements GMSettingConfigCallback, GMAdLoadCallback, GMAdListener {
    public final AdInstance instance;
    public String pendingAdId;
    /** The loaded full-screen, splash or banner ad. */
    public TTLoadBase ad;
    public boolean clicked;

    protected AdAdapterLoader(AdInstance instance) {
        this.instance = instance;
    }

    public abstract void loadAd(String adId);

    public abstract String getName();

    /** Puts the loaded ad on screen; false when there is nowhere to show it. */
    protected abstract boolean showAd();

    /**
     * Shows the loaded ad. A failed show is reported to the instance, so a caller waiting for the
     * show learns of it.
     */
    public final boolean show() {
        boolean shown = isReady() && showAd();
        if (!shown) {
            instance.onShowFinish(false);
        }
        return shown;
    }

    public boolean isReady() {
        return ad != null && ad.isReady();
    }

    public void recycle() {
        if (ad != null) {
            ad.destroy();
        }
    }

    /** What the load hands to the listeners. */
    protected Object result() {
        return ad;
    }

    protected void load(TTLoadBase loading) {
        ad = loading;
        loading.setAdListener(this);
        loading.loadAd(this);
    }

    @Override
    public void configLoad() {
        loadAd(pendingAdId);
    }

    @Override
    public void onAdLoaded() {
        instance.onLoadFinish(true, result());
    }

    @Override
    public void onAdLoadFail(String error) {
        instance.onLoadFinish(false, null);
    }

    @Override
    public void onAdShow() {
        instance.onShowFinish(true);
    }

    @Override
    public void onAdClick() {
        clicked = true;
        instance.onClick();
    }

    @Override
    public void onAdDismiss() {
        instance.onDismiss(clicked);
    }
}
