/*
 * Splices loaded native ads into the shared home template and video swap lists held by
 * HomeDataSource.instance. Each fill method needs both the list and the ads, and returns false
 * when either is missing. This lets it be called from both the data response and the ad callback,
 * with whichever finishes last doing the work.
 */
package app.home;

import java.util.ArrayList;
import java.util.List;

import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;

import ads.model.AdsInfoModel;
import ads.AdInstance;
import core.AdCallback;
import app.ads.AdUtils;
import items.NativeAdItem;
import items.SwapNativeAdItem;

public abstract class AdInjector extends AdCallback {
    public AdsInfoModel homeAds;
    public AdsInfoModel swapAds;
    public AdInstance homeAdLoader;
    public AdInstance swapAdLoader;

    public AdInjector() {
        super(null);
    }

    // 将广告插入到模板列表中

    public final boolean fillHomeAds() {
        if (this.homeAds == null) {
            AdUtils.logDebug("CAM-ADS", "没有获取到信息流广告");
            return false;
        }
        ArrayList homeTemplates = HomeDataSource.instance.homeTemplates;
        if (homeTemplates == null || homeTemplates.isEmpty()) {
            AdUtils.logDebug("CAM-ADS", "没有获取到主页数据");
            return false;
        }
        List<GMNativeAd> adsList = this.homeAds.ads;
        if (adsList.isEmpty()) {
            return false;
        }
        int adIndex = 0;
        // The bound is re-read on each pass as the list grows, and the +1 lets an ad be appended
        // at the end. Inserting at 3, 7, 11 gives three items then an ad: six templates with two
        // ads become T T T A T T T A. Fewer than three templates insert nothing but still return
        // true.
        for (int position = 0; position < homeTemplates.size() + 1; position++) {
            if (position % 4 == 3) {
                homeTemplates.add(position, new NativeAdItem(adsList.get(adIndex), this.homeAdLoader));
                adIndex++;
                if (adIndex >= adsList.size()) {
                    return true;
                }
            }
        }
        return true;
    }

    /**
     * Same rules and spacing as fillHomeAds, applied to the video swap list.
     */
    public final boolean fillSwapAds() {
        if (this.swapAds == null) {
            AdUtils.logDebug("CAM-ADS", "没有获取到视频换脸信息流广告");
            return false;
        }
        List swapItems = HomeDataSource.instance.videoSwapItems;
        if (swapItems == null || swapItems.isEmpty()) {
            AdUtils.logDebug("CAM-ADS", "没有获取到视频换脸数据");
            return false;
        }
        List<GMNativeAd> adsList = this.swapAds.ads;
        if (adsList.isEmpty()) {
            return false;
        }
        int adIndex = 0;
        for (int position = 0; position < swapItems.size() + 1; position++) {
            if (position % 4 == 3) {
                swapItems.add(position, new SwapNativeAdItem(adsList.get(adIndex), this.swapAdLoader));
                adIndex++;
                if (adIndex >= adsList.size()) {
                    return true;
                }
            }
        }
        return true;
    }
}
