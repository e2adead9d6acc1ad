/*
 * Rows differ by entry type: NativeAdItem entries get the ad layout and are bound by
 * HomeTemplateAdapter, while any other entry is cast to VideoSwapItem, loads its video URL into
 * the image through Glide and gets a click listener that starts the detail screen with the
 * template's id.
 */
package app.home;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import adapters.HomeTemplateAdapter;

import com.bumptech.glide.Glide;
import com.torvifen.cam.ry.databinding.AdapterHomeVideoSwapItemAdsBinding;
import com.torvifen.cam.ry.databinding.AdapterHomeVideoSwapItemBinding;
import com.torvifen.cam.ry.swap.VideoFaceSwapDetailActivity;

import java.util.List;

import app.dialog.BindingAdapter;
import items.NativeAdItem;
import items.VideoSwapItem;

/**
 * The video face-swap list (HomeDataSource.videoSwapItems, with native ads among them), from the
 * data already loaded on. A tap opens the face-swap screen on that template.
 */
public class VideoSwapAdapter extends RecyclerView.Adapter<BindingAdapter.Holder> {
    /**
     * Holds the list object HomeDataSource had when this adapter was built, so a list put into
     * that field later is not seen here.
     */
    public List items = HomeDataSource.instance.videoSwapItems;

    @Override
    public int getItemViewType(int position) {
        // 1 marks an ad row and 0 a template row; onCreateViewHolder picks the layout by this
        // value.
        return items.get(position) instanceof NativeAdItem ? 1 : 0;
    }

    @NonNull
    @Override
    public BindingAdapter.Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new BindingAdapter.Holder(viewType == 1 ? AdapterHomeVideoSwapItemAdsBinding.inflate(inflater, parent, false)
                : AdapterHomeVideoSwapItemBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BindingAdapter.Holder holder, int position) {
        Object entry = items.get(position);
        if (entry instanceof NativeAdItem) {
            HomeTemplateAdapter.bindAd(holder.binding.getRoot(), (NativeAdItem) entry);
            return;
        }
        // This cast holds because any non-ad entry got view type 0, which inflated
        // AdapterHomeVideoSwapItemBinding.
        AdapterHomeVideoSwapItemBinding itemBinding = (AdapterHomeVideoSwapItemBinding) holder.binding;
        Glide.with(itemBinding.image).load(((VideoSwapItem) entry).videoUrl).into(itemBinding.image);
        // A new listener per bind replaces the one left from the row's previous item, so a reused
        // row opens its current template.
        itemBinding.getRoot().setOnClickListener(new SwapItemClickListener(this, (VideoSwapItem) entry));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }

    /**
     * A tap on one template.
     */
    public class ItemClickListener implements View.OnClickListener {
        public final VideoSwapItem entry;

        public ItemClickListener(VideoSwapItem entry) {
            this.entry = entry;
        }

        @Override
        public void onClick(View v) {
            v.getContext().startActivity(new Intent(v.getContext(), VideoFaceSwapDetailActivity.class)
                    .putExtra("model_id", entry.id));
        }
    }
}
