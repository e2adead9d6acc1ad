/*
 * Builds a settings row from two XML attributes: the constructor stores the text and icon resource
 * ids, and onFinishInflate inflates the row layout into this frame and applies them. Click
 * listeners are moved onto the inflated root, so they work only after onFinishInflate has set
 * binding.
 */
package com.torvifen.cam.ry.settings.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jallero.cam.ry.R;
import com.torvifen.cam.ry.databinding.WidgetSettingsItemBinding;

public class SettingsItemWidget extends FrameLayout {
    public static final int initialValue = 0;
    public int textResId;
    public int iconResId;

    public WidgetSettingsItemBinding binding;

    public SettingsItemWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        // When the text or the icon is unset, the app name and launcher icon are used.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SettingsItemWidget);

        // Only the resource ids are kept, so the TypedArray can be recycled right after these two
        // reads.
        textResId = ta.getResourceId(R.styleable.SettingsItemWidget_settingsText, R.string.app_name);
        iconResId = ta.getResourceId(R.styleable.SettingsItemWidget_settingsIcon, R.mipmap.ic_launcher);

        ta.recycle();
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();

        // attachToRoot is true, so the row layout becomes a child of this FrameLayout rather than
        // replacing it.
        binding = WidgetSettingsItemBinding.inflate(LayoutInflater.from(getContext()), this, true);
        binding.title.setText(textResId);
        binding.icon.setImageResource(iconResId);
    }

    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        // clicks on the inflated root are reported as clicks on this widget
        binding.rootLayout.setOnClickListener(v -> {
            if (l != null) {
                // The widget itself, not the inner root view, is passed to the listener.
                l.onClick(this);
            }
        });
    }
}
