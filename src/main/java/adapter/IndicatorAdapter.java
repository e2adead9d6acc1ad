/*
 * Draws one title per group in HomeDataSource.sections and underlines the row at selectedIndex,
 * which is the first group by default. A tap goes through select, and only a change of group moves
 * the effects list to that group's first item.
 */
package adapter;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.torvifen.cam.ry.databinding.AdapterEditorIndicatorBinding;
import com.torvifen.cam.ry.editor.widget.EditorBottomLayout;

import app.dialog.BindingAdapter;
import app.home.HomeDataSource;
import editor.ItemGroup;

/**
 * The editor's effect groups (HomeDataSource.sections) by title, the selected one underlined. A tap
 * selects the group and scrolls the effects to its start.
 */
public class IndicatorAdapter extends BindingAdapter<AdapterEditorIndicatorBinding> {
    public int selectedIndex;

    /** Selects the group; false when it already was. */
    public boolean select(int index) {
        // Tapping the current group returns false, so nothing is rebound and no scroll happens.
        if (index == selectedIndex) {
            return false;
        }
        selectedIndex = index;
        notifyDataSetChanged();
        return true;
    }

    @Override
    public int getItemCount() {
        return HomeDataSource.instance.sections == null ? 0 : HomeDataSource.instance.sections.size();
    }

    @Override
    public void bindItem(ViewBinding viewBinding, int position) {
        AdapterEditorIndicatorBinding binding = (AdapterEditorIndicatorBinding) viewBinding;
        ItemGroup section = (ItemGroup) HomeDataSource.instance.sections.get(position);
        binding.title.setText(section.title);
        binding.line.setVisibility(position == selectedIndex ? View.VISIBLE : View.INVISIBLE);
        binding.getRoot().setOnClickListener(v -> {
            // Assumes the row's RecyclerView sits directly inside an EditorBottomLayout; any other
            // parent fails the cast.
            EditorBottomLayout bottom = (EditorBottomLayout) v.getParent().getParent();
            if (select(position)) {
                // Set before the scroll starts; section.index is the group's first position in the
                // effects list.
                bottom.manualScroll = true;
                bottom.contentView.smoothScrollToPosition(section.index);
            }
        });
    }
}
