/*
 * Loads a GMInterstitialFullAd for one unit id and shows it over the current Activity.
 */
package adsource;

import android.app.Activity;

import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAd;

import adapter.AdAdapterLoader;
import ads.AdInstance;
import lifecycle.AppContext;

/**
 * Interstitial ads, shown full screen over the current screen.
 */
public final class InterstitialInnerAdapter extends AdAdapterLoader {

    public InterstitialInnerAdapter(AdInstance instance) {
        super(instance);
    }

    @Override
    public void loadAd(String adId) {
        load(new GMInterstitialFullAd(AppContext.getContext(), adId));
    }

    @Override
    protected boolean showAd() {
        // With no current Activity this returns false, which show() reports to the instance as a
        // failed show; the cast holds because loadAd stored this type.
        Activity activity = AppContext.currentActivity();
        return activity != null && ((GMInterstitialFullAd) ad).showAd(activity);
    }

    @Override
    public String getName() {
        return "InterstitialInnerAdapter";
    }
}
