/*
 * Draws the page dots of the boot guide. A dot is highlighted when its position equals current,
 * which the page listener sets, and the dot count follows the guide's pager adapter.
 */
package splash;

import android.content.Context;

import androidx.viewbinding.ViewBinding;

import com.jallero.cam.ry.R;
import com.torvifen.cam.ry.databinding.AdapterSplashBootIndicatorBinding;
import com.torvifen.cam.ry.splash.SplashBootActivity;

import app.dialog.BindingAdapter;

/**
 * The guide's page dots: one per page of the guide's pager, the current one in the accent colour.
 */
public final class BootIndicatorAdapter extends BindingAdapter<AdapterSplashBootIndicatorBinding> {
    public final Context context;
    public int current;

    public BootIndicatorAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void bindItem(ViewBinding binding, int position) {
        ((AdapterSplashBootIndicatorBinding) binding).pointView.setCardBackgroundColor(context.getColor(
                position == current ? R.color.main_text_font_select_color : R.color.color_dddddd));
    }

    @Override
    public int getItemCount() {
        // The cast means this adapter only works when built with a SplashBootActivity as its
        // context.
        return ((SplashBootActivity) context).pagerAdapter.getCount();
    }
}
