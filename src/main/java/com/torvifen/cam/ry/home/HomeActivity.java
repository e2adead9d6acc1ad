package com.torvifen.cam.ry.home;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewbinding.ViewBinding;

import com.jallero.cam.ry.R;
import com.torvifen.cam.ry.databinding.ActivityHomeBinding;
import com.torvifen.cam.ry.settings.WebActivity;

import app.camera.state.CameraManager;
import app.dialog.BaseActivity;
import app.home.GuideDialog;
import app.home.HomeAdController;
import app.home.HomeDataSource;
import app.launcher.LaunchDialogLoader;
import app.settings.AppConfig;
import home.HomeFragment;
import home.VideoFaceSwapFragment;
import home.ui.HomeTabListener;

/**
 * Home screen: the template tab and, when the face function is on, the video face-swap tab. It
 * loads the home data, shows the network error layout until data has come, and leads unsigned
 * subscribers to the upgrade dialog, then (first start) the open ad and the guidance.
 */
public class HomeActivity extends BaseActivity<ActivityHomeBinding> implements HomeDataSource.HomeDataListener {

    public HomeAdController controller;

    @Override
    public void onBindView(ViewBinding viewBinding) {
        ActivityHomeBinding b = (ActivityHomeBinding) viewBinding;
        controller = new HomeAdController(this);
        AppConfig config = LaunchDialogLoader.instance.dataProcessor.subscribeManager.getAppContent();

        // Without the face function the video tab and the tab bar are left out.
        int pages = config.showFaceFunction ? 2 : 1;
        b.tab.setVisibility(config.showFaceFunction ? View.VISIBLE : View.GONE);
        b.pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return position == 0 ? new HomeFragment() : new VideoFaceSwapFragment();
            }

            @Override
            public int getCount() {
                return pages;
            }
        });
        b.pager.addOnPageChangeListener(new HomeTabListener(this, b));
        b.tabItem1.setOnClickListener(v -> b.pager.setCurrentItem(0));
        b.tabItem2.setOnClickListener(v -> b.pager.setCurrentItem(1));
        // Retry: the layout stays up until a request succeeds.
        b.networkErrorLayout.setOnClickListener(v -> HomeDataSource.instance.execute());
        b.kefu.setOnClickListener(v -> WebActivity.start(this, R.string.settings_item_customer_service,
                config.homeCustomerServiceUrl));

        HomeDataSource.instance.addListener(this);
        HomeDataSource.instance.requestAds();

        // An unsigned subscriber is offered the upgrade first; its dismissal sets signFinished and
        // asks for the open ad.
        if (CameraManager.instance.isUnsigned()) {
            new GuideDialog(controller, this, config.normalVipSku).show();
        } else {
            controller.signFinished = true;
            controller.showAppOpenAd();
        }
    }

    @Override
    public void onResult(boolean success) {
        if (binding == null) {
            return;
        }
        binding.networkErrorLayout.setVisibility(success ? View.GONE : View.VISIBLE);
        if (success) {
            controller.serviceReady = true;
            controller.showGuidance();
        }
    }

    @Override
    protected void onDestroy() {
        HomeDataSource.instance.listeners.remove(this);
        super.onDestroy();
    }
}
