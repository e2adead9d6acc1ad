/*
 * A horizontal RecyclerView that keeps its LinearLayoutManager in a field so
 * smoothScrollToPosition can start a CenterSmoothScroller on it directly when the flag is on.
 */
package com.torvifen.cam.ry.editor.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.helpers.CenterSmoothScroller;

/**
 * A horizontal list of the editor's bottom bar. With enableSmoothToPosition, smoothScrollToPosition
 * brings the item to the middle.
 */
public class SmoothRecycleView extends RecyclerView {
    public boolean enableSmoothToPosition;
    public final LinearLayoutManager layoutManager;

    public SmoothRecycleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(layoutManager = new LinearLayoutManager(context, HORIZONTAL, false));
    }

    @Override
    public void smoothScrollToPosition(int position) {
        if (!enableSmoothToPosition) {
            super.smoothScrollToPosition(position);
            return;
        }
        // Each call builds a fresh scroller aimed at the position and hands it to the layout
        // manager, bypassing RecyclerView's own smooth scroll.
        CenterSmoothScroller scroller = new CenterSmoothScroller(getContext());
        scroller.setTargetPosition(position);
        layoutManager.startSmoothScroll(scroller);
    }
}
