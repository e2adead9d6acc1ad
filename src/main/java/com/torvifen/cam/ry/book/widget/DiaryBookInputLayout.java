package com.torvifen.cam.ry.book.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.jallero.cam.ry.R;

/**
 * A page's text box. Its binding keeps only this root, so it holds the message field itself; the
 * pen and the strip under the text start typing.
 */
public class DiaryBookInputLayout extends LinearLayout {
    public EditText message;

    public DiaryBookInputLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        message = findViewById(R.id.message);
        OnClickListener edit = v -> {
            message.requestFocus();
            ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                    .showSoftInput(message, 0);
        };
        findViewById(R.id.editor).setOnClickListener(edit);
        findViewById(R.id.editor_click_view).setOnClickListener(edit);
    }
}
