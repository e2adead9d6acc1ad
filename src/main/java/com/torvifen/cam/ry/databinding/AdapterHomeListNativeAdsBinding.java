/*
 * Inflates the adapter_home_list_native_ads layout, whose root is a TTNativeAdView, and keeps that
 * root as the binding's only field. Inflation fails with a NullPointerException naming
 * iv_list_item_express when that CardView is absent from the layout.
 */
package com.torvifen.cam.ry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallero.cam.ry.R;
import com.bytedance.msdk.api.format.TTNativeAdView;

public final class AdapterHomeListNativeAdsBinding implements ViewBinding {
  @NonNull
  public final TTNativeAdView rootView;

  public AdapterHomeListNativeAdsBinding(@NonNull TTNativeAdView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterHomeListNativeAdsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHomeListNativeAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_home_list_native_ads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    missingId: {
      // The CardView must be present for a binding to be returned, but only the root is handed to
      // the constructor.
      id = R.id.iv_list_item_express;
      CardView ivListItemExpress = ViewBindings.findChildViewById(root, id);
      if (ivListItemExpress == null) {
        break missingId;
      }

      // The cast relies on the layout's top element being a TTNativeAdView; any other type throws
      // ClassCastException here.
      return new AdapterHomeListNativeAdsBinding((TTNativeAdView) root);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
