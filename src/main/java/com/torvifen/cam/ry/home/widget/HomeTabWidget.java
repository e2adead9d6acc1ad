package com.torvifen.cam.ry.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.torvifen.cam.ry.databinding.AdapterHomeTabBinding;
import com.torvifen.cam.ry.home.HomeDetailActivity;

import app.home.HomeDataSource;
import editor.EditorItemModel;

/**
 * The three feature cards of the home page (cartoon, old, hair entries of the home data), filled
 * again whenever the home data loads while the widget is on screen. A tap opens the entry.
 */
public class HomeTabWidget extends LinearLayout implements HomeDataSource.HomeDataListener {

    public HomeTabWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        HomeDataSource.instance.addListener(this);
        onResult(true);
    }

    @Override
    protected void onDetachedFromWindow() {
        HomeDataSource.instance.listeners.remove(this);
        super.onDetachedFromWindow();
    }

    @Override
    public void onResult(boolean success) {
        HomeDataSource data = HomeDataSource.instance;
        removeAllViews();
        for (EditorItemModel entry : new EditorItemModel[]{data.cartoonEntry, data.oldEntry, data.hairEntry}) {
            if (entry == null) {
                continue;
            }
            AdapterHomeTabBinding b = AdapterHomeTabBinding.inflate(LayoutInflater.from(getContext()), this, false);
            addView(b.getRoot(), new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            Glide.with(b.image).load(entry.banner).into(b.image);
            b.rootCard.setOnClickListener(v -> HomeDetailActivity.start(v.getContext(), entry));
        }
    }
}
