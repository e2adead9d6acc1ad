package items;

import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;

import ads.AdInstance;

/**
 * A native ad placed among the video-swap list's items.
 */
public final class SwapNativeAdItem extends NativeAdItem {

    public SwapNativeAdItem(GMNativeAd nativeAd, AdInstance adInstance) {
        super(nativeAd, adInstance);
    }
}
