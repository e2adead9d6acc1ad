package com.torvifen.cam.ry.home.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.torvifen.cam.ry.databinding.WidgetBeforeAfterSlider1Binding;

import app.ui.binding.BindingFrameLayout;

/**
 * A before/after comparison: the after image shows left of the thumb, the before image right of
 * it; dragging the thumb moves the split.
 */
public class BeforeAfterSliderWidget extends BindingFrameLayout<WidgetBeforeAfterSlider1Binding> {

    public BeforeAfterSliderWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void bindContent(WidgetBeforeAfterSlider1Binding b) {
        b.thumbTouch.setOnTouchListener((v, event) -> {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN || event.getActionMasked() == MotionEvent.ACTION_MOVE) {
                setSplit(Math.max(0, Math.min(getWidth(), (int) (v.getX() + event.getX()))));
            }
            return true;
        });
    }

    public void setImages(String before, String after) {
        Glide.with(this).load(before).into(binding.beforeImage);
        Glide.with(this).load(after).into(binding.afterImage);
        post(() -> setSplit(getWidth() / 2));
    }

    /**
     * Clips the after image at x and moves the thumb views (every child after the two images) there.
     */
    public void setSplit(int x) {
        binding.afterImage.setClipBounds(new Rect(0, 0, x, getHeight()));
        ViewGroup root = (ViewGroup) binding.getRoot();
        for (int i = 2; i < root.getChildCount(); i++) {
            root.getChildAt(i).setTranslationX(x - getWidth() / 2f);
        }
    }
}
