package adsource;

import ads.AdInstance;

/**
 * The native ad of the home banner: one ad, handed to the listener as the GMNativeAd itself.
 */
public final class BannerNativeAdapter extends HomeListNativeAdapter {

    public BannerNativeAdapter(AdInstance instance) {
        super(instance);
    }

    @Override
    protected int count() {
        return 1;
    }

    @Override
    protected Object result() {
        return nativeLoader.getAds().get(0);
    }

    @Override
    public String getName() {
        return "BannerNativeAdapter";
    }
}
