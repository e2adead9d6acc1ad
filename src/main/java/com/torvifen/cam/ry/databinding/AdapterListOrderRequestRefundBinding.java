/*
 * Inflates the adapter_list_order_request_refund layout, a single TextView with no children, and
 * wraps it as the binding root. The short inflate forwards to the full one with no parent and no
 * attachment.
 */
package com.torvifen.cam.ry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jallero.cam.ry.R;

import java.util.Objects;

public final class AdapterListOrderRequestRefundBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public AdapterListOrderRequestRefundBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterListOrderRequestRefundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterListOrderRequestRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_list_order_request_refund, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // With no children to look up, the only check is that inflation yielded a root. The TextView
    // cast after it assumes the layout's top element is that type.
    Objects.requireNonNull(root, "rootView");

    return new AdapterListOrderRequestRefundBinding((TextView) root);
  }
}
