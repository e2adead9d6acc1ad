package adsource;

import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMUnifiedNativeAd;

import adapter.AdAdapterLoader;
import ads.AdInstance;
import lifecycle.AppContext;

/**
 * Native ads for the home and video-swap lists: loads a few at once and hands the placement's
 * AdsInfoModel, with the ads in its `ads`, to the listener, which puts them into the list. Each ad
 * reports its show when its view is first on screen.
 */
public class HomeListNativeAdapter extends AdAdapterLoader {
    public GMUnifiedNativeAd nativeLoader;

    public HomeListNativeAdapter(AdInstance instance) {
        super(instance);
    }

    protected int count() {
        return 3;
    }

    @Override
    public void loadAd(String adId) {
        nativeLoader = new GMUnifiedNativeAd(AppContext.getContext(), adId);
        nativeLoader.loadAd(count(), this);
    }

    @Override
    public void onAdLoaded() {
        for (GMNativeAd nativeAd : nativeLoader.getAds()) {
            nativeAd.setNativeAdListener(this);
        }
        super.onAdLoaded();
    }

    @Override
    protected Object result() {
        instance.adConfig.ads = nativeLoader.getAds();
        return instance.adConfig;
    }

    /** Native ads show where the listener puts their views. */
    @Override
    protected boolean showAd() {
        return false;
    }

    @Override
    public boolean isReady() {
        return nativeLoader != null && !nativeLoader.getAds().isEmpty();
    }

    @Override
    public void recycle() {
        if (nativeLoader != null) {
            for (GMNativeAd nativeAd : nativeLoader.getAds()) {
                nativeAd.destroy();
            }
        }
    }

    @Override
    public String getName() {
        return "HomeListNativeAdapter";
    }
}
