/*
 * Inflates the activity_order_request_refund layout and exposes the back button, the
 * OrderRequestRefundListWidget, its background view and a nested LayoutOrderRequestRefundBinding
 * for the included layout. inflate checks the IDs back, case_layout, case_layout_bg, layout, title
 * and toolbar in that order. The layout view is handed to LayoutOrderRequestRefundBinding.bind
 * before the remaining checks run. A missing ID throws with its resource name.
 */
package com.torvifen.cam.ry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallero.cam.ry.R;
import com.torvifen.cam.ry.settings.widget.OrderRequestRefundListWidget;

public final class ActivityOrderRequestRefundBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final OrderRequestRefundListWidget caseLayout;

  @NonNull
  public final View caseLayoutBackground;

  /**
   * Holds a binding object rather than a view, so the included layout's own views are reached
   * through this field.
   */
  @NonNull
  public final LayoutOrderRequestRefundBinding layout;

  public ActivityOrderRequestRefundBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView back, @NonNull OrderRequestRefundListWidget caseLayout,
      @NonNull View caseLayoutBackground, @NonNull LayoutOrderRequestRefundBinding layout) {
    this.rootView = rootView;
    this.back = back;
    this.caseLayout = caseLayout;
    this.caseLayoutBackground = caseLayoutBackground;
    this.layout = layout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderRequestRefundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderRequestRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only layout parameters come from parent here; attaching is done by hand below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_order_request_refund, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every required view must be present; otherwise the missing ID is reported.
    int id;
    // Each failed lookup breaks out with id set to its ID, so only the first missing view is
    // reported.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(root, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.case_layout;
      OrderRequestRefundListWidget caseLayout = ViewBindings.findChildViewById(root, id);
      if (caseLayout == null) {
        break missingId;
      }

      // The caseLayoutBackground field receives the view with ID case_layout_bg.
      id = R.id.case_layout_bg;
      View caseLayoutBg = ViewBindings.findChildViewById(root, id);
      if (caseLayoutBg == null) {
        break missingId;
      }

      id = R.id.layout;
      View layout = ViewBindings.findChildViewById(root, id);
      if (layout == null) {
        break missingId;
      }
      // Binding happens as soon as the layout view is found, before title and toolbar are checked.
      LayoutOrderRequestRefundBinding binding_layout = LayoutOrderRequestRefundBinding.bind(layout);

      // title and toolbar are required for inflate to succeed but are not stored in the binding.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(root, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(root, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout.
      return new ActivityOrderRequestRefundBinding((ConstraintLayout) root, back, caseLayout,
          caseLayoutBg, binding_layout);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
