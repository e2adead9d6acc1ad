/*
 * Inflates the adapter_home_banner layout and binds its ConstraintLayout root to two ImageViews
 * and a CardView. Children are resolved by id in the order image, not_vip_icon, root. The first
 * one missing ends the search and is reported by resource name in a NullPointerException. When all
 * three exist, they are passed to the constructor.
 */
package com.torvifen.cam.ry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallero.cam.ry.R;

public final class AdapterHomeBannerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView notVipIcon;

  @NonNull
  public final CardView rootCard;

  public AdapterHomeBannerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
      @NonNull ImageView notVipIcon, @NonNull CardView rootCard) {
    this.rootView = rootView;
    this.image = image;
    this.notVipIcon = notVipIcon;
    this.rootCard = rootCard;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterHomeBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHomeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_home_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(root, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.not_vip_icon;
      ImageView notVipIcon = ViewBindings.findChildViewById(root, id);
      if (notVipIcon == null) {
        break missingId;
      }

      // The id R.id.root names a child CardView, not the layout's root. It is stored as rootCard,
      // apart from the rootView field that getRoot returns.
      id = R.id.root;
      CardView rootCard = ViewBindings.findChildViewById(root, id);
      if (rootCard == null) {
        break missingId;
      }

      return new AdapterHomeBannerBinding((ConstraintLayout) root, image, notVipIcon, rootCard);
    }
    // Reached only through a break, so id holds the one id that was not found. For example, it is
    // R.id.not_vip_icon when the first lookup succeeded and the second returned null.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
