package com.torvifen.cam.ry.book.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvifen.cam.ry.databinding.WidgetSharedDiaryBookBinding;

import app.ui.binding.BindingFrameLayout;
import app.ui.helpers.DispatchRunnable;

import org.json.JSONObject;

/**
 * The card a diary page is shared as. It stays invisible (keeping its place) and is shown only
 * while a page is drawn into a bitmap (DispatchRunnable case 0).
 */
public class DiaryBookSharedLayout extends BindingFrameLayout<WidgetSharedDiaryBookBinding> {

    public DiaryBookSharedLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void bindContent(WidgetSharedDiaryBookBinding binding) {
        setVisibility(INVISIBLE);
    }

    /**
     * Fills the card with the page and hands its snapshot to callback once laid out.
     */
    public final void snapshot(JSONObject page, Callback callback) {
        binding.date.setText(page.optString("date"));
        binding.emoji.setText(page.optString("emoji"));
        binding.message.setText(page.optString("message"));
        setVisibility(VISIBLE);
        post(new DispatchRunnable(this, callback, 0));
    }

    public interface Callback {
        void onBitmapReady(Bitmap bitmap);
    }
}
