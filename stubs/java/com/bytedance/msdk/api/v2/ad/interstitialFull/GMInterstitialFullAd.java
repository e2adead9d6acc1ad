/*
 * Stand-in for the mediation ad SDK's interstitial ad (com.bytedance.msdk), which no registry here
 * serves: a full-screen placeholder.
 */
package com.bytedance.msdk.api.v2.ad.interstitialFull;

import android.app.Activity;
import android.content.Context;

import com.bytedance.msdk.api.base.TTLoadBase;

public class GMInterstitialFullAd extends TTLoadBase {
    public GMInterstitialFullAd(Context context, String adUnitId) {
        super(context, adUnitId);
    }

    public boolean showAd(Activity activity) {
        return showFullScreen(activity);
    }
}
