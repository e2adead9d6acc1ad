/*
 * Binds the refund-list layout to typed fields. inflate builds the view tree, checks that the
 * cancel text and the RecyclerView exist under the root, and returns a binding that holds the root
 * LinearLayout and both children. The one-argument inflate delegates with no parent and no
 * attaching, and getRoot hands back the same root stored at construction.
 */
package com.torvifen.cam.ry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallero.cam.ry.R;

public final class WidgetOrderRequestRefundListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final RecyclerView recycle;

  public WidgetOrderRequestRefundListBinding(@NonNull LinearLayout rootLayout,
      @NonNull TextView cancel, @NonNull RecyclerView recycle) {
    this.rootLayout = rootLayout;
    this.cancel = cancel;
    this.recycle = recycle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static WidgetOrderRequestRefundListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetOrderRequestRefundListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching. The parent, when given, only supplies the
    // root's layout params, and the add happens only through the explicit addView below.
    View root = inflater.inflate(R.layout.widget_order_request_refund_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(root, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.recycle;
      RecyclerView recycle = ViewBindings.findChildViewById(root, id);
      if (recycle == null) {
        break missingId;
      }

      // The cast assumes the layout's outermost element is a LinearLayout; any other root type
      // fails here with ClassCastException.
      return new WidgetOrderRequestRefundListBinding((LinearLayout) root, cancel, recycle);
    }
    // id still holds whichever lookup broke out. With cancel present and recycle absent, the
    // message names the recycle resource.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
