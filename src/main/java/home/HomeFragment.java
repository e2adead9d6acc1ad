/*
 * Drives the home screen: bindView wires the toolbar, the template list and a data listener,
 * onResult copies HomeDataSource's templates into the list when data arrives, and onResume and
 * onPause start and stop the banner and load or resume the native banner ad. The fragment
 * registers with HomeDataSource.instance in bindView and removes itself in onDestroy. The native
 * ad kept on the banner widget is shared: onResume reuses it and onDestroy destroys it.
 */
package home;

import adapters.HomeTemplateAdapter;

import androidx.annotation.NonNull;

import app.ads.AdUtils;
import app.dialog.BaseFragment;
import app.home.HomeDataSource;
import app.listener.SecondaryClickListener;
import app.listener.ViewClickListener;

import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import com.torvifen.cam.ry.databinding.FragmentHomeBinding;
import com.torvifen.cam.ry.home.widget.HomeBannerNativeWidget;

import ads.AdInstance;
import ads.AdManager;
import ads.model.AdPlacement;

import banner.BannerNativeAdCallback;

import analytics.EventBuilder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Objects;

public class HomeFragment extends BaseFragment<FragmentHomeBinding>
        implements HomeDataSource.HomeDataListener {

    public static final int defaultIndex = 0;

    @Override
    public void bindView(@NonNull FragmentHomeBinding binding) {
        // Reports analytics event 6 each time the view is bound.
        new EventBuilder(6)
                .report();
        binding.toolbar.settingsIcon.setOnClickListener(new SecondaryClickListener(this, 4));
        binding.toolbar.subIcon.setOnClickListener(new ViewClickListener(this, 7));
        binding.list.setAdapter(new HomeTemplateAdapter());
        HomeDataSource.instance.addListener(this);
    }

    @Override
    public void onResult(boolean hasData) {
        // Both conditions must hold; a null binding or a result without data leaves the banner and
        // the list showing their previous items.
        if (binding != null && hasData) {
            binding.banner.getAdapter().notifyDataSetChanged();
            HomeTemplateAdapter adapter = (HomeTemplateAdapter) binding.list.getAdapter();
            Objects.requireNonNull(adapter);
            adapter.items = HomeDataSource.instance.homeTemplates;
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        // Destroying and then nulling the ad means the nativeAd == null check in a later onResume
        // issues a new request rather than resuming a destroyed ad.
        HomeBannerNativeWidget bannerWidget = binding.bannerNativeAds;
        GMNativeAd nativeAd = bannerWidget.nativeAd;
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        bannerWidget.nativeAd = null;
        super.onDestroy();
        HomeDataSource.instance.listeners.remove(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Shows today as day/month/year followed by the weekday in the default locale's short
        // form.
        binding.toolbar.currentDate.setText(new SimpleDateFormat("dd/MM/yyyy E")
                .format(new Date()));
        binding.banner.start();
        // banner信息流广告在onResume方法中去刷新
        HomeBannerNativeWidget bannerWidget = binding.bannerNativeAds;
        // A request is made only when no ad is held. The returned instance is stored on the widget
        // even when null, which means the request was refused, and otherwise loading starts with
        // prepareLoad(false). An ad already held is resumed instead.
        if (bannerWidget.nativeAd == null) {
            AdInstance adInstance = AdManager.INSTANCE.requestAd(AdPlacement.HOME_BANNER_NATIVE,
                    new BannerNativeAdCallback(bannerWidget));
            bannerWidget.adInstance = adInstance;
            if (adInstance == null) {
                AdUtils.logDebug("CAM-ADS", "\u4e0d\u6ee1\u8db3\u8bf7\u6c42banner\u4fe1\u606f\u6d41\u5e7f\u544a");
            } else {
                adInstance.prepareLoad(false);
            }
        } else {
            AdUtils.logDebug("CAM-ADS",
                    "\u5df2\u7ecf\u8bf7\u6c42\u5230banner\u4fe1\u606f\u6d41\u5e7f\u544a\u4e0d\u518d\u505a\u8bf7\u6c42");
            bannerWidget.nativeAd.resume();
        }
        // Passes true here, while the video face-swap tab passes false.
        HomeDataSource.instance.resumeAds(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.banner.stop();
    }
}
