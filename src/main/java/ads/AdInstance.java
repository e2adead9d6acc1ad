/*
 * Drives one ad placement through a waterfall of unit IDs. prepareLoad checks the show rules,
 * copies the configured IDs into a queue and posts loadNextSource to the main thread. Each attempt
 * takes the next ID, picks an adapter by placement, and loads it either at once or after the
 * mediation SDK's config arrives. A failed load retries with the following ID until the queue runs
 * out, and only then is failure reported. Successful shows and clicks update persisted counters;
 * shows go to this placement's config, while clicks go to the shared app-open manager that
 * AdManager checks.
 */
package ads;

import android.util.Pair;

import com.bytedance.msdk.api.v2.GMMediationAdSdk;

import java.util.LinkedList;
import java.util.Objects;

import ads.model.AdPlacement;
import ads.model.AdsInfoModel;
import adapter.AdAdapterLoader;
import adsource.BannerInnerAdapter;
import adsource.BannerNativeAdapter;
import adsource.HomeListNativeAdapter;
import adsource.InterstitialInnerAdapter;
import adsource.RewardAdapter;
import adsource.SplashAdapter;
import app.ads.AdUtils;
import app.launcher.LaunchDialogLoader;
import callback.AdLoadListener;
import core.AdCallback;
import lifecycle.AppContext;

/**
 * 广告实例
 */
public final class AdInstance extends AdCallback {

    /**
     * Per-placement settings and show counters; never null after construction, since prepareLoad
     * and tryShow dereference it.
     */
    public AdsInfoModel adConfig;
    public AdAdapterLoader adapter;
    /**
     * IDs not yet tried, consumed from the front; null until prepareLoad runs.
     */
    public LinkedList<String> pendingAdIds;
    public String adId;
    public Object adResult;
    /**
     * Set by prepareLoad; when true, a successful load shows the ad immediately.
     */
    public boolean needShow;

    public AdInstance(AdsInfoModel info, AdLoadListener listener) {
        super(listener);
        adConfig = info;
    }

    /**
     * 广告结果
     */
    @Override
    public void onLoadFinish(boolean success, Object result) {
        AdUtils.logDebug("CAM-ADS", getAdName() + ", onAdsLoadFinish: " + success);

        // Only success reaches the base class here; a failure is instead turned into a retry with
        // the next ID.
        if (success) {
            super.onLoadFinish(true, result);
            adResult = result;
            // 广告加载完成是否要展示
            if (needShow) {
                adapter.show();
            }
        } else {
            // 加载下一个广告源
            AppContext.runOnMainThread(this::loadNextSource);
        }
    }

    /**
     * 广告被展示
     */
    @Override
    public void onShowFinish(boolean success) {
        super.onShowFinish(success);
        AdUtils.logDebug("CAM-ADS", getAdName() + ", onAdsShowFinish: " + success);
        if (success) {
            AdsInfoModel config = this.adConfig;
            // Show count and last show time are written under "show_count" and "last_show_timer";
            // firstShowTime is only logged here, not updated.
            config.showCount++;
            config.lastShowTime = System.currentTimeMillis();
            config.showStore.saveAllNow(new Pair<>("show_count", config.showCount), new Pair<>("last_show_timer", config.lastShowTime));
            AdUtils.logDebug("CAM-ADS", config.placement + "展示次数：" + config.showCount + ", 最后一次展示时间：" + config.lastShowTime + ", 第一次展示时间：" + config.firstShowTime);
            AdUtils.reportAdDisplay(adConfig, adId, adResult);
        }
    }

    /**
     * 广告被关闭
     */
    @Override
    public void onDismiss(boolean isClicked) {
        super.onDismiss(isClicked);

        AdUtils.logDebug("CAM-ADS", getAdName() + ", onAdsDismiss:" + adId + ", " + isClicked);

        if (adapter != null) {
            adapter.recycle();
        }
    }

    /**
     * 广告被点击
     */
    @Override
    public void onClick() {
        super.onClick();
        // Clicks from every placement accumulate in one shared counter, which AdManager.requestAd
        // compares against clickLimit before creating any instance.
        AppOpenAdManager appOpenManager = LaunchDialogLoader.instance.dataProcessor.openAd;
        appOpenManager.clickCount++;
        appOpenManager.lastClickTime = System.currentTimeMillis();
        appOpenManager.store.saveAllNow(new Pair<>("max_click_count", appOpenManager.clickCount), new Pair<>("last_click_timer", appOpenManager.lastClickTime));

        AdUtils.logDebug("CAM-ADS", "单击次数：" + appOpenManager.clickCount + ", 最后一次次数时间：" + appOpenManager.lastClickTime + ", 第一次触发时间：" + appOpenManager.firstClickTime);
        AdUtils.reportAdClick(adConfig, adId, adResult);
        AdUtils.logDebug("CAM-ADS", getAdName() + ", onAdsClick:" + adId);
    }

    /**
     * 加载广告源
     */
    public void loadNextSource() {
        // Fails through super rather than this class's onLoadFinish, because the override would
        // post yet another loadNextSource and loop forever.
        if (pendingAdIds == null || pendingAdIds.isEmpty()) {
            AdUtils.logDebug("CAM-ADS", getAdName() + ", 广告请求失败, 广告ID为空: ");
            super.onLoadFinish(false, null);
            return;
        }

        // IDs are tried in configured order: with unitIds [a, b, c], a loads first, b after a
        // fails, c after b fails, then the empty-queue branch reports failure.
        adId = pendingAdIds.removeFirst();

        AdPlacement placement = adConfig.placement;
        if (placement != null) {
            switch (placement) {
                case REWARD_INNER:
                case REWARD_HOME:
                case REWARD_SAVE:
                    adapter = new RewardAdapter(this);
                    break;
                case INS_INNER:
                case INS_INNER_MEDIA:
                    adapter = new InterstitialInnerAdapter(this);
                    break;
                case HOME_LIST_NATIVE:
                case HOME_SWAP_NATIVE:
                    adapter = new HomeListNativeAdapter(this);
                    break;
                case OPEN_NFSTART:
                case OPEN_START_FIRST:
                case HOT_START:
                    adapter = new SplashAdapter(this);
                    break;

                case HOME_BANNER_NATIVE:
                    adapter = new BannerNativeAdapter(this);
                    break;

                case BANNER_INNER:
                    adapter = new BannerInnerAdapter(this);
                    break;
                default:
                    break;
            }
        }

        // A placement with no adapter mapping recurses until every queued ID is popped, then ends
        // in the empty-queue failure.
        if (adapter == null) {
            AdUtils.logDebug("CAM-ADS", getAdName() + "，没有找到合适的广告源" + ", " + adId);
            loadNextSource();
            return;
        }

        AdUtils.logDebug("CAM-ADS", getAdName() + ", 开始进行广告请求: " + adId);
        AdAdapterLoader loader = adapter;
        String id = adId;
        Objects.requireNonNull(loader);
        // 聚合SDK配置未就绪时，先登记广告ID，等配置回调后再请求
        if (GMMediationAdSdk.configLoadSuccess()) {
            loader.loadAd(id);
        } else {
            loader.pendingAdId = id;
            GMMediationAdSdk.registerConfigCallback(loader);
        }
    }

    /**
     * 准备加载
     */
    public void prepareLoad(boolean needShow) {
        // Stored before the rules check, so it is set even when the request is refused.
        this.needShow = needShow;

        // 广告请求是否合理
        if (!meetsRequestRules()) {
            AdUtils.logDebug("CAM-ADS", getAdName() + ", 不满足广告请求规则，不进行广告请求");
            super.onLoadFinish(false, null);
            return;
        }

        Objects.requireNonNull(adConfig);
        // A copy, so popping IDs never alters the configured list, and each prepareLoad starts
        // from the first ID.
        pendingAdIds = new LinkedList<>(adConfig.unitIds);

        AppContext.runOnMainThread(this::loadNextSource);
    }

    /**
     * 获取广告名称
     */
    public String getAdName() {
        // Returns "unknown" before the first adapter exists, as in prepareLoad's refusal log.
        return (adapter == null) ? "unknown" : adapter.getName();
    }

    /**
     * 广告请求规则是否满足
     */
    public boolean meetsRequestRules() {
        return adConfig.canShow();
    }

    /**
     * 广告是否已经加载成功
     */
    public boolean isAdReady() {
        return adapter != null && adapter.isReady();
    }

    /**
     * 尝试展示
     */
    public boolean tryShow() {
        if (adapter == null) {
            AdUtils.logDebug("CAM-ADS", getAdName() + "adsAdapter == null");
            return false;
        }
        // Rechecked at show time because counters may have changed since the ad was loaded.
        if (adConfig.canShow()) {
            return adapter.show();
        }
        return false;
    }
}
