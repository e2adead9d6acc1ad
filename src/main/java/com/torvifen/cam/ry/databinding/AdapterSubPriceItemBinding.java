/*
 * Inflates the subscription price item layout and exposes its relative-layout root, the price
 * texts, the material card that holds them, and the tags frame with its tip text. The
 * three-argument inflate looks up six views in the order price, price_bottom, price_layout,
 * price_top, tags, tags_tips. It throws a NullPointerException naming the first one missing, so
 * every field of a returned binding is non-null. The one-argument form delegates with no parent
 * and no attaching.
 */
package com.torvifen.cam.ry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallero.cam.ry.R;
import com.google.android.material.card.MaterialCardView;

public final class AdapterSubPriceItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView priceBottom;

  @NonNull
  public final MaterialCardView priceLayout;

  @NonNull
  public final TextView priceTop;

  @NonNull
  public final FrameLayout tags;

  @NonNull
  public final TextView tagsTips;

  public AdapterSubPriceItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView price,
      @NonNull TextView priceBottom, @NonNull MaterialCardView priceLayout,
      @NonNull TextView priceTop, @NonNull FrameLayout tags, @NonNull TextView tagsTips) {
    this.rootView = rootView;
    this.price = price;
    this.priceBottom = priceBottom;
    this.priceLayout = priceLayout;
    this.priceTop = priceTop;
    this.tags = tags;
    this.tagsTips = tagsTips;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSubPriceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSubPriceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching keeps the return value as the layout root,
    // while the parent supplies layout params. A null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.adapter_sub_price_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(root, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.price_bottom;
      TextView priceBottom = ViewBindings.findChildViewById(root, id);
      if (priceBottom == null) {
        break missingId;
      }

      id = R.id.price_layout;
      // The price_layout view must be a MaterialCardView to be assigned here.
      MaterialCardView priceLayout = ViewBindings.findChildViewById(root, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.price_top;
      TextView priceTop = ViewBindings.findChildViewById(root, id);
      if (priceTop == null) {
        break missingId;
      }

      id = R.id.tags;
      FrameLayout tags = ViewBindings.findChildViewById(root, id);
      if (tags == null) {
        break missingId;
      }

      id = R.id.tags_tips;
      TextView tagsTips = ViewBindings.findChildViewById(root, id);
      if (tagsTips == null) {
        break missingId;
      }

      return new AdapterSubPriceItemBinding((RelativeLayout) root, price, priceBottom,
          priceLayout, priceTop, tags, tagsTips);
    }
    // For a layout missing only tags_tips, the first five lookups pass and id is left at
    // R.id.tags_tips, so that name goes into the message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
