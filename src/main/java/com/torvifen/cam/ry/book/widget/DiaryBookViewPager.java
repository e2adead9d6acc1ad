/*
 * A ViewPager subclass with no behaviour of its own; its constructor passes context and layout
 * attributes straight to ViewPager so it inflates from XML.
 */
package com.torvifen.cam.ry.book.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

/**
 * Turns the diary book's pages, one DiaryBookContentFragment each.
 */
public class DiaryBookViewPager extends ViewPager {

    public DiaryBookViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
