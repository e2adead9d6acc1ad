/*
 * Stand-in for the mediation ad SDK's native ad loader (com.bytedance.msdk), which no registry
 * here serves: loads up to count native ads of one unit id.
 */
package com.bytedance.msdk.api.v2.ad.nativeAd;

import android.content.Context;

import com.bytedance.msdk.api.base.TTLoadBase;
import com.bytedance.msdk.api.v2.ad.GMAdLoadCallback;

import java.util.ArrayList;
import java.util.List;

public class GMUnifiedNativeAd {
    private final Context context;
    private final String adUnitId;
    private final List<GMNativeAd> ads = new ArrayList<>();

    public GMUnifiedNativeAd(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    public void loadAd(int count, GMAdLoadCallback callback) {
        TTLoadBase.deliver(adUnitId, callback, () -> {
            for (int i = 0; i < count; i++) {
                ads.add(new GMNativeAd(context, adUnitId));
            }
        });
    }

    /** The ads of the last load. */
    public List<GMNativeAd> getAds() {
        return ads;
    }
}
