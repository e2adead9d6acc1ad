package com.torvifen.cam.ry.editor.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image of the editor: the photo, an effect's result, or the VIP mask's preview.
 */
public class EditorImageView extends AppCompatImageView {

    public EditorImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBitmap(@Nullable Bitmap bitmap) {
        setImageBitmap(bitmap);
    }
}
