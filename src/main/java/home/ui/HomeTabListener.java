/*
 * Restyles the two home bottom tabs whenever the ViewPager selects a page, marking one tab as
 * selected and the other as normal. Only onPageSelected is overridden. Each call sets the icon,
 * title alpha and title color of both tabs, so the result depends only on the new position.
 */
package home.ui;

import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.jallero.cam.ry.R;
import com.torvifen.cam.ry.databinding.ActivityHomeBinding;
import com.torvifen.cam.ry.home.HomeActivity;

/**
 * Tab切换选择器
 */
public final class HomeTabListener extends ViewPager.SimpleOnPageChangeListener {

    public final HomeActivity activity;
    public final ActivityHomeBinding binding;

    /**
     * The activity is held to reach its resources for the title colors.
     */
    public HomeTabListener(HomeActivity activity, ActivityHomeBinding binding) {
        this.activity = activity;
        this.binding = binding;
    }

    @Override
    public void onPageSelected(int position) {
        // Position 0 selects tab 1, and any other position, not just 1, selects tab 2, so extra
        // pages would all highlight the second tab. The selected title gets alpha 1.0 and the
        // select color, while the other gets 0.5 and the normal color.
        if (position == 0) {
            binding.tabItem1Icon.setImageResource(R.mipmap.home_tab_1_checked);
            binding.tabItem1Title.setAlpha(1.0F);
            binding.tabItem1Title.setTextColor(this.activity.getResources()
                    .getColor(R.color.main_text_font_select_color));

            binding.tabItem2Icon.setImageResource(R.mipmap.home_tab_2_normal);
            binding.tabItem2Title.setAlpha(0.5F);
            binding.tabItem2Title.setTextColor(this.activity.getResources()
                    .getColor(R.color.main_text_font_color));
        } else {
            binding.tabItem1Icon.setImageResource(R.mipmap.home_tab_1_normal);
            binding.tabItem1Title.setAlpha(0.5F);
            binding.tabItem1Title.setTextColor(this.activity.getResources()
                    .getColor(R.color.main_text_font_color));

            binding.tabItem2Icon.setImageResource(R.mipmap.home_tab_2_checked);
            binding.tabItem2Title.setAlpha(1.0F);
            binding.tabItem2Title.setTextColor(this.activity.getResources()
                    .getColor(R.color.main_text_font_select_color));
        }
    }
}
