package adsource;

import android.app.Activity;
import android.view.ViewGroup;

import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd;
import com.jallero.cam.ry.R;

import adapter.AdAdapterLoader;
import ads.AdInstance;
import app.launcher.LaunchDialogLoader;
import lifecycle.AppContext;

/**
 * Open ads (first start, later starts, hot start). They show in the splash_ads container of the
 * current screen (splash, hot splash or home); the splash screens' binding does not keep it, so it
 * is looked up here.
 */
public final class SplashAdapter extends AdAdapterLoader {

    public SplashAdapter(AdInstance instance) {
        super(instance);
    }

    @Override
    public void loadAd(String adId) {
        load(new GMSplashAd(AppContext.getContext(), adId));
    }

    @Override
    protected boolean showAd() {
        Activity activity = AppContext.currentActivity();
        ViewGroup container = activity == null ? null : activity.findViewById(R.id.splash_ads);
        return container != null && ((GMSplashAd) ad).showAd(container);
    }

    @Override
    public void onAdShow() {
        LaunchDialogLoader.instance.dataProcessor.openAd.showing = true;
        super.onAdShow();
    }

    @Override
    public void onAdDismiss() {
        LaunchDialogLoader.instance.dataProcessor.openAd.showing = false;
        super.onAdDismiss();
    }

    @Override
    public String getName() {
        return "SplashAdapter";
    }
}
