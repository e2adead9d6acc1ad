package adsource;

import com.bytedance.msdk.api.v2.ad.banner.GMBannerAd;

import adapter.AdAdapterLoader;
import ads.AdInstance;
import lifecycle.AppContext;

/**
 * Banner ads. The load hands the GMBannerAd to the listener, which puts its view on screen; the
 * banner reports its show from there.
 */
public final class BannerInnerAdapter extends AdAdapterLoader {

    public BannerInnerAdapter(AdInstance instance) {
        super(instance);
    }

    @Override
    public void loadAd(String adId) {
        load(new GMBannerAd(AppContext.getContext(), adId));
    }

    /** A banner has no screen of its own: it shows where the listener puts its view. */
    @Override
    protected boolean showAd() {
        return false;
    }

    @Override
    public String getName() {
        return "BannerInnerAdapter";
    }
}
