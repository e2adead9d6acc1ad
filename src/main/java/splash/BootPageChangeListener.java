/*
 * Keeps the boot guide's dots in step with the pager by setting the indicator adapter's current
 * page.
 */
package splash;

import androidx.viewpager.widget.ViewPager;

import com.torvifen.cam.ry.databinding.ActivitySplashBootBinding;

/**
 * Moves the guide's page dot along with the pager.
 */
public final class BootPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    public final ActivitySplashBootBinding binding;

    public BootPageChangeListener(ActivitySplashBootBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onPageSelected(int position) {
        BootIndicatorAdapter adapter = (BootIndicatorAdapter) binding.indicator.getAdapter();
        adapter.current = position;
        // Rebinds every dot, so the previous one loses its highlight as the new one gains it.
        adapter.notifyDataSetChanged();
    }
}
