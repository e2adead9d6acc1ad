/*
 * Shows the home templates with native ads mixed in. Type 1 rows, for NativeAdItem entries, get
 * the native ad layout and bindAd. Other entries are cast to HomeTemplateEntry and get a banner,
 * title, tips, love count and a badge.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jallero.cam.ry.R;
import com.torvifen.cam.ry.databinding.AdapterHomeListBinding;
import com.torvifen.cam.ry.databinding.AdapterHomeListNativeAdsBinding;
import com.torvifen.cam.ry.home.HomeDetailActivity;

import java.util.List;

import app.dialog.BindingAdapter;
import app.home.HomeDataSource;
import items.NativeAdItem;
import items.HomeTemplateEntry;

/**
 * The home template list (HomeDataSource.homeTemplates, with native ads among them), from the data
 * already loaded on. A template tap opens HomeDetailActivity on it.
 */
public class HomeTemplateAdapter extends RecyclerView.Adapter<BindingAdapter.Holder> {
    /**
     * Holds the list object that homeTemplates referred to when the adapter was made; a list later
     * assigned to homeTemplates is not seen unless items is set again.
     */
    public List items = HomeDataSource.instance.homeTemplates;

    @Override
    public int getItemViewType(int position) {
        // Only reached while getItemCount is nonzero, so items is not null here.
        return items.get(position) instanceof NativeAdItem ? 1 : 0;
    }

    @NonNull
    @Override
    public BindingAdapter.Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new BindingAdapter.Holder(viewType == 1 ? AdapterHomeListNativeAdsBinding.inflate(inflater, parent, false)
                : AdapterHomeListBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BindingAdapter.Holder holder, int position) {
        Object entry = items.get(position);
        if (entry instanceof NativeAdItem) {
            bindAd(holder.binding.getRoot(), (NativeAdItem) entry);
            return;
        }
        HomeTemplateEntry template = (HomeTemplateEntry) entry;
        AdapterHomeListBinding b = (AdapterHomeListBinding) holder.binding;
        Glide.with(b.image).load(template.item.banner).into(b.image);
        b.title.setText(template.item.title);
        b.tips.setText(template.tips);
        b.love.setText(template.love);
        // The badge shows while the template's item is unlockable.
        b.notVipIcon.setVisibility(template.item.isUnlockable() ? View.VISIBLE : View.GONE);
        b.getRoot().setOnClickListener(v -> HomeDetailActivity.start(v.getContext(), template.item));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Puts the ad's view into the row's express frame, taking it from the row that showed it before.
     */
    public static void bindAd(View row, NativeAdItem ad) {
        ViewGroup frame = row.findViewById(R.id.iv_list_item_express);
        View adView = ad.nativeAd.getExpressView();
        // A recycled row may get an ad whose view still sits in another row. A View can have only
        // one parent, so addView would throw unless the view is removed first. When the view is
        // already in this frame, nothing is redone.
        if (adView.getParent() != frame) {
            if (adView.getParent() != null) {
                ((ViewGroup) adView.getParent()).removeView(adView);
            }
            // Clears whatever ad view this recycled row showed before.
            frame.removeAllViews();
            frame.addView(adView);
        }
    }
}
