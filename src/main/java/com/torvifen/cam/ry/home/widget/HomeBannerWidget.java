/*
 * A horizontal, snapping RecyclerView of banner cards that is also its own timer task. start posts
 * run after a delay, run scrolls one card on and posts itself again, and stop removes the pending
 * post, so the loop only ends through stop. The adapter reads HomeDataSource's card list on each
 * bind and each count.
 */
package com.torvifen.cam.ry.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.torvifen.cam.ry.databinding.AdapterHomeBannerBinding;
import com.torvifen.cam.ry.home.HomeDetailActivity;

import java.util.List;

import app.dialog.BindingAdapter;
import app.home.HomeDataSource;
import items.BannerItem;

/**
 * Carousel over HomeDataSource.homeCards: one card a page, moving on every 3 s between start and
 * stop. A tap opens the card's template.
 */
public class HomeBannerWidget extends RecyclerView implements Runnable {

    public HomeBannerWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, HORIZONTAL, false));
        // The snap helper settles every fling or scroll on a single card.
        new PagerSnapHelper().attachToRecyclerView(this);
        setAdapter(new BindingAdapter<AdapterHomeBannerBinding>() {
            @Override
            public void bindItem(ViewBinding viewBinding, int position) {
                AdapterHomeBannerBinding b = (AdapterHomeBannerBinding) viewBinding;
                BannerItem card = (BannerItem) HomeDataSource.instance.homeCards.get(position);
                Glide.with(b.image).load(card.image).into(b.image);
                b.notVipIcon.setVisibility(card.item.isUnlockable() ? View.VISIBLE : View.GONE);
                b.rootCard.setOnClickListener(v -> HomeDetailActivity.start(v.getContext(), card.item));
            }

            @Override
            public int getItemCount() {
                List cards = HomeDataSource.instance.homeCards;
                // homeCards can be null before the home data arrives; the carousel then holds no
                // cards.
                return cards == null ? 0 : cards.size();
            }
        });
    }

    public void start() {
        // Removing the pending post first keeps repeated start calls from stacking several timers.
        stop();
        postDelayed(this, 3000);
    }

    public void stop() {
        removeCallbacks(this);
    }

    @Override
    public void run() {
        int count = getAdapter().getItemCount();
        if (count > 0) {
            int current = ((LinearLayoutManager) getLayoutManager()).findFirstVisibleItemPosition();
            // Wraps to the first card after the last: with 4 cards, position 3 goes to (3 + 1) % 4
            // = 0, and a -1 "no visible item" result also yields 0.
            smoothScrollToPosition((current + 1) % count);
        }
        // Reposts even with no cards, so scrolling resumes by itself once cards appear.
        postDelayed(this, 3000);
    }
}
