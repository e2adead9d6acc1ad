/*
 * Stand-in for the mediation ad SDK's rewarded ad (com.bytedance.msdk), which no registry here
 * serves: a full-screen placeholder; the reward is earned once it is shown and closed.
 */
package com.bytedance.msdk.api.v2.ad.reward;

import android.app.Activity;
import android.content.Context;

import com.bytedance.msdk.api.base.TTLoadBase;

public class GMRewardAd extends TTLoadBase {
    public GMRewardAd(Context context, String adUnitId) {
        super(context, adUnitId);
    }

    public boolean showRewardAd(Activity activity) {
        return showFullScreen(activity);
    }
}
