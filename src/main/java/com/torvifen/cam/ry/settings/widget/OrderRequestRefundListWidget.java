/*
 * Shows a list of refund causes read from a string array resource and slides it away when closed.
 * The adapter built in bindContent reads this widget's causes and selectedIndex to draw and
 * highlight rows, and calls dataChangeListener when a row is tapped. dismiss casts
 * dataChangeListener to OrderRequestRefundActivity.RefundListDataChange to reach the host
 * activity, so that listener must be set through setOnOrderRequestRefundListDataChange before the
 * list can be closed.
 */
package com.torvifen.cam.ry.settings.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jallero.cam.ry.R;
import com.torvifen.cam.ry.databinding.WidgetOrderRequestRefundListBinding;
import com.torvifen.cam.ry.settings.OrderRequestRefundActivity;

import app.ui.binding.BindingFrameLayout;

public class OrderRequestRefundListWidget extends BindingFrameLayout<WidgetOrderRequestRefundListBinding> {
    public static final int initialValue = 0;
    public String[] causes;
    public OnDataChangeListener dataChangeListener;
    /**
     * Index into causes of the highlighted row; it starts at 0, so the first cause is highlighted
     * before any tap.
     */
    public int selectedIndex;
    /**
     * Cleared only when the dismiss animation ends.
     */
    public boolean showing;

    public OrderRequestRefundListWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void bindContent(WidgetOrderRequestRefundListBinding binding) {
        WidgetOrderRequestRefundListBinding layout = binding;
        // Cancel closes the list the same way as a tap on a row, but without passing a cause to
        // the listener.
        layout.cancel.setOnClickListener(v -> dismiss());

        // Causes are loaded before the adapter is attached, so the adapter's item count never
        // reads an unset array.
        causes = getResources().getStringArray(R.array.request_refund_cause);

        layout.recycle.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        layout.recycle.setAdapter(new OrderRequestRefundAdapter(this));
    }

    public final void dismiss() {
        // the listener is the activity's inner class, which gives access to the hosting activity
        OrderRequestRefundActivity outer =
                ((OrderRequestRefundActivity.RefundListDataChange) dataChangeListener).getOuter();

        // The host's background is hidden at once, before the slide has finished.
        outer.binding.caseLayoutBackground.setVisibility(View.GONE);

        // Slides back to translation 0 over 200 ms; showing stays unchanged until the animation
        // ends.
        animate().translationY(0).setDuration(200)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        showing = false;
                    }
                })
                .start();
    }

    public void setOnOrderRequestRefundListDataChange(OnDataChangeListener dataChangeListener) {
        this.dataChangeListener = dataChangeListener;
    }

    public interface OnDataChangeListener {
        void onDataChange(String cause);
    }
}
