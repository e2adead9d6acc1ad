package com.torvifen.cam.ry.editor.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

/**
 * The layer over the photo that shows a hair effect's result.
 */
public class HairDisplayWidget extends EditorImageView {

    public HairDisplayWidget(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
