/*
 * Loads a GMRewardAd for one unit id and shows it over the current Activity.
 */
package adsource;

import android.app.Activity;

import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;

import adapter.AdAdapterLoader;
import ads.AdInstance;
import lifecycle.AppContext;

/**
 * Rewarded ads, shown full screen over the current screen.
 */
public final class RewardAdapter extends AdAdapterLoader {

    public RewardAdapter(AdInstance instance) {
        super(instance);
    }

    @Override
    public void loadAd(String adId) {
        load(new GMRewardAd(AppContext.getContext(), adId));
    }

    @Override
    protected boolean showAd() {
        // Without a current Activity this returns false and show() reports a failed show; ad holds
        // the GMRewardAd that loadAd passed to load.
        Activity activity = AppContext.currentActivity();
        return activity != null && ((GMRewardAd) ad).showRewardAd(activity);
    }

    @Override
    public String getName() {
        return "RewardAdapter";
    }
}
