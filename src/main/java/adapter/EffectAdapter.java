/*
 * Lists HomeDataSource.allItems as effect cells and divider rows. getItemViewType marks each
 * EmptyItem as type 1, onCreateViewHolder gives that type the division layout, and bindItem fills
 * only content cells. Taps and select both end in onItemClick, which the subclass implements. A
 * null allItems reads as an empty list everywhere.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.torvifen.cam.ry.databinding.AdapterEditorContentBinding;
import com.torvifen.cam.ry.databinding.AdapterEditorContentDivisionBinding;

import java.util.Collections;
import java.util.List;

import app.dialog.BindingAdapter;
import app.home.HomeDataSource;
import editor.EditorItemModel;
import editor.EmptyItem;

/**
 * The editor's effects: HomeDataSource.allItems in order, a divider (EmptyItem) between groups. An
 * item shows its thumbnail, a VIP badge while it needs VIP, and its progress bar while its file
 * downloads; the selected item shows the bar full.
 */
public abstract class EffectAdapter extends BindingAdapter<AdapterEditorContentBinding> {
    /**
     * -1 matches no position, so with nothing selected a bar shows only while its item downloads.
     */
    public int selectedPosition = -1;

    public abstract void onItemClick(EditorItemModel item);

    private static List<?> items() {
        List<?> items = HomeDataSource.instance.allItems;
        return items == null ? Collections.emptyList() : items;
    }

    /**
     * Uses equals on the list; the result is -1 when the item is not listed, as for any item while
     * allItems is null.
     */
    public int indexOf(EditorItemModel model) {
        return items().indexOf(model);
    }

    /** Picks the item as a tap on it does. */
    public void select(EditorItemModel model) {
        onItemClick(model);
    }

    @Override
    public int getItemCount() {
        return items().size();
    }

    @Override
    public int getItemViewType(int position) {
        return items().get(position) instanceof EmptyItem ? 1 : 0;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return new Holder(AdapterEditorContentDivisionBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void bindItem(ViewBinding viewBinding, int position) {
        // Divider rows carry the division binding and have nothing to fill.
        if (!(viewBinding instanceof AdapterEditorContentBinding)) {
            return;
        }
        AdapterEditorContentBinding binding = (AdapterEditorContentBinding) viewBinding;
        EditorItemModel item = (EditorItemModel) items().get(position);
        Glide.with(binding.image).load(item.banner).into(binding.image);
        binding.content.item = item;
        binding.vipIcon.setVisibility(item.isUnlockable() ? View.VISIBLE : View.GONE);
        // A downloading item shows its real progress; otherwise the bar is full, so the selected,
        // finished item reads 100.
        binding.content.progressBar.progress = item.downloading ? item.progress : 100;
        // INVISIBLE, not GONE, keeps the bar's space in the layout while it is hidden.
        binding.content.progressBar.setVisibility(item.downloading || position == selectedPosition ? View.VISIBLE : View.INVISIBLE);
        binding.content.progressBar.invalidate();
        binding.clickView.setOnClickListener(v -> onItemClick(item));
    }
}
