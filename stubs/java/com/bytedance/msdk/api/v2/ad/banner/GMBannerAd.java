/*
 * Stand-in for the mediation ad SDK's banner ad (com.bytedance.msdk), which no registry here
 * serves: the caller puts getBannerView() on screen, and the banner reports its show when the view
 * is first attached; "Close" takes it off and dismisses it.
 */
package com.bytedance.msdk.api.v2.ad.banner;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.msdk.api.base.TTLoadBase;

public class GMBannerAd extends TTLoadBase {
    private View bannerView;

    public GMBannerAd(Context context, String adUnitId) {
        super(context, adUnitId);
    }

    public View getBannerView() {
        if (bannerView == null && ready) {
            bannerView = showOnAttach(placeholder(context, listener, () -> {
                if (bannerView.getParent() != null) {
                    ((ViewGroup) bannerView.getParent()).removeView(bannerView);
                    listener.onAdDismiss();
                }
            }), () -> {
                shown = true;
                listener.onAdShow();
            });
        }
        return bannerView;
    }

    /** The stand-in banner does not refresh, so there is nothing to resume. */
    public void onResume() {
    }

    /** Nor anything to pause. */
    public void onPause() {
    }

    @Override
    public void destroy() {
        super.destroy();
        bannerView = null;
    }
}
