/*
 * Inflates the adapter_home_list layout, whose root is a CardView, and binds it to image, love,
 * notVipIcon, tips and title. The full inflate optionally attaches the root, checks six child ids
 * in order, and builds the binding from five of them. The first id that resolves to nothing is
 * named in a NullPointerException. The short inflate passes a null parent and false.
 */
package com.torvifen.cam.ry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallero.cam.ry.R;

public final class AdapterHomeListBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView love;

  @NonNull
  public final ImageView notVipIcon;

  @NonNull
  public final TextView tips;

  @NonNull
  public final TextView title;

  public AdapterHomeListBinding(@NonNull CardView rootView, @NonNull ImageView image,
      @NonNull TextView love, @NonNull ImageView notVipIcon, @NonNull TextView tips,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.image = image;
    this.love = love;
    this.notVipIcon = notVipIcon;
    this.tips = tips;
    this.title = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterHomeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHomeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false, so the parent only lends layout params. The explicit addView below
    // does any attaching.
    View root = inflater.inflate(R.layout.adapter_home_list, parent, false);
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

      // image_layout has to exist for the binding to be built, yet only the presence check uses
      // it.
      id = R.id.image_layout;
      CardView imageLayout = ViewBindings.findChildViewById(root, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.love;
      TextView love = ViewBindings.findChildViewById(root, id);
      if (love == null) {
        break missingId;
      }

      id = R.id.not_vip_icon;
      ImageView notVipIcon = ViewBindings.findChildViewById(root, id);
      if (notVipIcon == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = ViewBindings.findChildViewById(root, id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(root, id);
      if (title == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a CardView; getRoot returns that same
      // object.
      return new AdapterHomeListBinding((CardView) root, image, love, notVipIcon, tips, title);
    }
    // Resolving the name uses the root's Resources, which is available because the root was
    // inflated before any check.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
