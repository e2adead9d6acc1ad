/*
 * A FrameLayout base that, once inflated from XML, creates a view binding by passing its own
 * runtime class, with itself as the attached parent, and then hands that binding to bindContent.
 */
package app.ui.binding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.ads.AdUtils;

public abstract class BindingFrameLayout<T extends ViewBinding> extends FrameLayout {
    public T binding;

    public BindingFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();

        // binding is null before this runs, so bindContent is the first point where subclasses see
        // it set.
        binding = (T) AdUtils.inflateBindingWithParent(getClass(), LayoutInflater.from(getContext()), this, true);
        bindContent(binding);
    }

    public abstract void bindContent(T binding);
}
