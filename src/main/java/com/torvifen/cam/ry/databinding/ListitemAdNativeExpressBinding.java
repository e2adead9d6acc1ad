/*
 * Inflates the native express ad list item, whose root is an ad view type, and wraps that root as
 * the binding's only field. Before wrapping, it checks that the layout has an express container
 * child. If that child is absent, inflation fails with a NullPointerException naming the ID.
 */
package com.torvifen.cam.ry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallero.cam.ry.R;
import com.bytedance.msdk.api.format.TTNativeAdView;

public final class ListitemAdNativeExpressBinding implements ViewBinding {
  @NonNull
  public final TTNativeAdView rootView;

  public ListitemAdNativeExpressBinding(@NonNull TTNativeAdView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemAdNativeExpressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemAdNativeExpressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that attaching depends only on attachToParent. That flag needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.listitem_ad_native_express, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A single required child does not need the labeled block that the other bindings use, so the
    // ID is passed directly. The container it finds is checked but not stored.
    FrameLayout expressContainer = ViewBindings.findChildViewById(root, R.id.iv_listitem_express);
    if (expressContainer == null) {
      String missingId = root.getResources().getResourceName(R.id.iv_listitem_express);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast requires the layout's root element to be of the ad view type, or it throws
    // ClassCastException.
    return new ListitemAdNativeExpressBinding((TTNativeAdView) root);
  }
}
