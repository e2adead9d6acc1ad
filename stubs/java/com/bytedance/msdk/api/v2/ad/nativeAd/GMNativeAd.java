/*
 * Stand-in for the mediation ad SDK (com.bytedance.msdk), which no registry here serves: one loaded
 * native ad. The caller puts getExpressView() on screen (e.g. into a TTNativeAdView); the ad
 * reports its show when the view is first attached and a click when it is tapped. The stand-in
 * network serves the unit id itself, so the eCPM of a shown ad is "0".
 */
package com.bytedance.msdk.api.v2.ad.nativeAd;

import android.content.Context;
import android.view.View;

import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.base.TTLoadBase;
import com.bytedance.msdk.api.v2.ad.GMAdListener;

public class GMNativeAd {
    private final Context context;
    private final String adUnitId;
    private GMAdListener listener;
    private View expressView;
    private boolean shown;

    public GMNativeAd(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    public void setNativeAdListener(GMAdListener listener) {
        this.listener = listener;
    }

    public View getExpressView() {
        if (expressView == null) {
            expressView = TTLoadBase.showOnAttach(TTLoadBase.placeholder(context, listener, null), () -> {
                shown = true;
                listener.onAdShow();
            });
        }
        return expressView;
    }

    public int getAdNetworkPlatformId() {
        return TTLoadBase.PLATFORM_STAND_IN;
    }

    public String getAdNetworkRitId() {
        return adUnitId;
    }

    public GMAdEcpmInfo getShowEcpm() {
        return shown ? new GMAdEcpmInfo(adUnitId, "0") : null;
    }

    /** The stand-in ad plays nothing, so there is nothing to resume. */
    public void resume() {
    }

    public void destroy() {
        expressView = null;
    }
}
