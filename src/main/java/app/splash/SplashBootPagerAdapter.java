/*
 * Feeds a ViewPager with splash intro pages. The constructor picks two or three page rows from an
 * app-content setting, and each instantiateItem call inflates a binding, fills its title, tip and
 * image from one row, and adds the view to the container. destroyItem removes that view, and
 * isViewFromObject matches by identity because the returned key is the view itself.
 */
package app.splash;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.PagerAdapter;

import com.jallero.cam.ry.R;
import com.torvifen.cam.ry.databinding.AdapterSplashBootBinding;

import app.launcher.LaunchDialogLoader;

public final class SplashBootPagerAdapter extends PagerAdapter {

    /**
     * Each row holds title text, tip text and a drawable resource id, in that order, and
     * instantiateItem reads them by these positions.
     */
    public Object[][] pages;

    public SplashBootPagerAdapter() {
        // The face function setting only decides whether the extra first page (aging) is shown, so
        // getCount is 3 when it is on and 2 when it is off.
        if (LaunchDialogLoader.instance.dataProcessor.subscribeManager.getAppContent().showFaceFunction) {
            this.pages = new Object[][]{
                    {"时光相机", "时光机特效，一键变老变年轻", R.mipmap.splash_guard_old},
                    {"卡通漫画脸", "一键生成专属于你的多种卡通漫画图像", R.mipmap.splash_guard_cartoon},
                    {"热门模板", "时尚模板，让你走在流行第一线", R.mipmap.splash_guard_hair}
            };
        } else {
            this.pages = new Object[][]{
                    {"卡通漫画脸", "一键生成专属于你的多种卡通漫画图像", R.mipmap.splash_guard_cartoon},
                    {"热门模板", "时尚模板，让你走在流行第一线", R.mipmap.splash_guard_hair}
            };
        }
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Inflates with attachToRoot set to false because the view is added explicitly on the next
        // lines. position must be below pages.length.
        AdapterSplashBootBinding binding = AdapterSplashBootBinding.inflate(LayoutInflater.from(container.getContext()), container, false);
        ConstraintLayout layout = binding.rootView;
        container.addView(layout);

        Object[] item = this.pages[position];
        binding.title.setText(item[0].toString());
        binding.tips.setText(item[1].toString());
        // The boxed resource id is converted to a string and parsed back to an int.
        binding.image.setImageResource(Integer.parseInt(item[2].toString()));
        return layout;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Views returned by instantiateItem are always ConstraintLayouts, so this check matches
        // them.
        if (object instanceof ViewGroup) {
            container.removeView((ViewGroup) object);
        }
    }

    @Override
    public int getCount() {
        return this.pages.length;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
