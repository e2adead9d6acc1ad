/*
 * A RecyclerView that sets a two-column GridLayoutManager, vertical by default, in its constructor
 * so layouts can use it as a grid directly.
 */
package com.torvifen.cam.ry.home.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The home lists (templates, video face-swap items): two columns.
 */
public class HomeListWidget extends RecyclerView {

    public HomeListWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new GridLayoutManager(context, 2));
    }
}
