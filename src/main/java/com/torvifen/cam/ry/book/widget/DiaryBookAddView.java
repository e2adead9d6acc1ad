package com.torvifen.cam.ry.book.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import androidx.annotation.Nullable;

/**
 * The blank space under a page's text; a tap adds a new page to the book.
 */
public class DiaryBookAddView extends TextView {

    public DiaryBookAddView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setText("+ 新的一页");
    }
}
