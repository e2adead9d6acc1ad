package com.torvifen.cam.ry.purchase.widget;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView whose text, from the layout or set later, is read as HTML.
 */
public class HtmlTextView extends TextView {

    public HtmlTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text == null ? null : Html.fromHtml(text.toString(), Html.FROM_HTML_MODE_LEGACY), type);
    }
}
