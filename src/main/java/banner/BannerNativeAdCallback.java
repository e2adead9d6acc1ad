package banner;

import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import com.torvifen.cam.ry.home.widget.HomeBannerNativeWidget;

import core.AdCallback;

/**
 * The home banner's native ad: a loaded ad is kept by the widget and its view put into it.
 */
public final class BannerNativeAdCallback extends AdCallback {
    public final HomeBannerNativeWidget widget;

    public BannerNativeAdCallback(HomeBannerNativeWidget widget) {
        super(null);
        this.widget = widget;
    }

    @Override
    public void onResponse(boolean success, Object result) {
        super.onResponse(success, result);
        if (success) {
            GMNativeAd nativeAd = (GMNativeAd) result;
            widget.nativeAd = nativeAd;
            widget.removeAllViews();
            widget.addView(nativeAd.getExpressView());
        }
    }
}
