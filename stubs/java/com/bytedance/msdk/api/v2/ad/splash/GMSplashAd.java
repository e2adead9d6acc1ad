/*
 * Stand-in for the mediation ad SDK's splash ad (com.bytedance.msdk), which no registry here
 * serves: shown inside a container, it closes itself after SHOW_MS like a counted-down splash, or
 * when its "Close" (skip) is tapped.
 */
package com.bytedance.msdk.api.v2.ad.splash;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.msdk.api.base.TTLoadBase;

public class GMSplashAd extends TTLoadBase {
    public static final long SHOW_MS = 5_000;

    public GMSplashAd(Context context, String adUnitId) {
        super(context, adUnitId);
    }

    public boolean showAd(ViewGroup container) {
        if (!isReady()) {
            return false;
        }
        View[] view = new View[1];
        Runnable close = () -> {
            if (view[0].getParent() != null) {
                container.removeView(view[0]);
                listener.onAdDismiss();
            }
        };
        view[0] = placeholder(container.getContext(), listener, close);
        container.addView(view[0], new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        shown = true;
        listener.onAdShow();
        new Handler(Looper.getMainLooper()).postDelayed(close, SHOW_MS);
        return true;
    }
}
