package items;

import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;

import ads.AdInstance;

/**
 * A native ad placed among the home list's templates.
 */
public class NativeAdItem {
    public final GMNativeAd nativeAd;
    public final AdInstance adInstance;

    public NativeAdItem(GMNativeAd nativeAd, AdInstance adInstance) {
        this.nativeAd = nativeAd;
        this.adInstance = adInstance;
    }
}
