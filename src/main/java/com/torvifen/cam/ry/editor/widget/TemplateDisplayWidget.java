package com.torvifen.cam.ry.editor.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

/**
 * The layer over the photo that shows a template effect's result.
 */
public class TemplateDisplayWidget extends EditorImageView {

    public TemplateDisplayWidget(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
