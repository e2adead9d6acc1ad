/*
 * Runs a paged guide: the next button walks through the pager's pages, and a tap past the last
 * page opens the purchase screen and closes the guide. A horizontal indicator list sits under the
 * pager, and a page-change listener receives the whole binding. Showing the guide logs the
 * sub_guide_1_show event, and onDestroy stops the next button's animation.
 */
package com.torvifen.cam.ry.splash;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.torvifen.cam.ry.databinding.ActivitySplashBootBinding;
import com.torvifen.cam.ry.purchase.PurchaseActivity;

import analytics.Analytics;

import app.dialog.BaseActivity;

import app.splash.SplashBootPagerAdapter;

import splash.BootIndicatorAdapter;
import splash.BootPageChangeListener;

import app.ads.AppUtils;

public class SplashBootActivity extends BaseActivity<ActivitySplashBootBinding>
        implements View.OnClickListener {
    public SplashBootPagerAdapter pagerAdapter;

    @Override
    public final void onBindView(ViewBinding binding) {
        ActivitySplashBootBinding bootBinding = (ActivitySplashBootBinding) binding;
        bootBinding.next.setOnClickListener(this);
        bootBinding.next.startAnimations();
        // The adapter is kept in a field so onClick can read its page count.
        bootBinding.viewPager.setAdapter(pagerAdapter = new SplashBootPagerAdapter());
        bootBinding.indicator.setLayoutManager(new LinearLayoutManager(this,
                LinearLayoutManager.HORIZONTAL, false));
        bootBinding.indicator.setAdapter(new BootIndicatorAdapter(this));
        bootBinding.viewPager.addOnPageChangeListener(new BootPageChangeListener(bootBinding));
        bootBinding.viewPager.setCurrentItem(0);

        Analytics.logEvent("sub_guide_1_show");
    }

    @Override
    public void onClick(View v) {
        // Index of the page after the current one; with 3 pages, a tap on page index 2 gives 3,
        // which is not below 3, so purchase opens.
        int curItemIndex = binding.viewPager.getCurrentItem() + 1;

        // Past the last page, PurchaseActivity opens in mode 1 on the first start, else 2, and
        // the guide finishes.
        if (curItemIndex < pagerAdapter.pages.length) {
            binding.viewPager.setCurrentItem(curItemIndex);
        } else {
            PurchaseActivity.start(this, AppUtils.firstStart ? 1 : 2);
            finish();
        }
    }

    @Override
    public final void onDestroy() {
        // Stops the animation started in onBindView before the base class tears down.
        binding.next.stopAnimations();

        super.onDestroy();
    }
}
