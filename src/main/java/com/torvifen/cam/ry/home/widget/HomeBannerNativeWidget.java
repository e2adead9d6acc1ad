package com.torvifen.cam.ry.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;

import ads.AdInstance;

/**
 * The home banner's native ad slot: holds the loaded ad's view and the ad itself
 * (banner.BannerNativeAdCallback fills it).
 */
public class HomeBannerNativeWidget extends FrameLayout {
    public GMNativeAd nativeAd;
    public AdInstance adInstance;

    public HomeBannerNativeWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
