package com.torvifen.cam.ry.settings.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.torvifen.cam.ry.settings.OrderRequestRefundActivity;

/**
 * Dims the refund form behind the cause list as the list slides up (dismiss undoes it).
 */
public final class ShowAnimationListener extends AnimatorListenerAdapter {
    public final OrderRequestRefundListWidget widget;

    public ShowAnimationListener(OrderRequestRefundListWidget widget) {
        this.widget = widget;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        OrderRequestRefundActivity outer =
                ((OrderRequestRefundActivity.RefundListDataChange) widget.dataChangeListener).getOuter();
        outer.binding.caseLayoutBackground.setVisibility(View.VISIBLE);
    }
}
