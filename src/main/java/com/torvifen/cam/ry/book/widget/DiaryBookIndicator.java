package com.torvifen.cam.ry.book.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torvifen.cam.ry.databinding.AdapterDiaryBookIndicatorBinding;

import app.dialog.BindingAdapter;
import sync.DiaryBookStore;

/**
 * A dot per page of the book; the page shown is the solid one.
 */
public class DiaryBookIndicator extends RecyclerView {
    public int current;

    public DiaryBookIndicator(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, HORIZONTAL, false));
        setAdapter(new DotAdapter());
    }

    /** Marks the page shown and scrolls its dot into view (run posted, after layout). */
    public void setCurrent(int position) {
        current = position;
        getAdapter().notifyDataSetChanged();
        scrollToPosition(position);
    }

    public final class DotAdapter extends BindingAdapter<AdapterDiaryBookIndicatorBinding> {
        @Override
        public void bindItem(ViewBinding binding, int position) {
            ((AdapterDiaryBookIndicatorBinding) binding).indicator.setAlpha(position == current ? 1f : 0.3f);
        }

        @Override
        public int getItemCount() {
            return DiaryBookStore.instance.records.size();
        }
    }
}
