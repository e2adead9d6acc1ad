/*
 * Inflates the editor's VIP mask overlay and returns the editor image view and two unlock cards on
 * a FrameLayout root. The two inflate methods share one path, and the shorter one passes no
 * parent. Lookups run in the order image, unlock_ads, unlock_sub, and all three are kept. If the
 * image is missing or of another class, no binding is returned. A missing id becomes a
 * NullPointerException naming it.
 */
package com.torvifen.cam.ry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallero.cam.ry.R;
import com.torvifen.cam.ry.editor.widget.EditorImageView;

public final class EditorDisplayVipMaskBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Typed as EditorImageView, so callers can use that class's methods without casting.
   */
  @NonNull
  public final EditorImageView image;

  @NonNull
  public final CardView unlockAds;

  @NonNull
  public final CardView unlockSub;

  public EditorDisplayVipMaskBinding(@NonNull FrameLayout rootView,
      @NonNull EditorImageView image, @NonNull CardView unlockAds, @NonNull CardView unlockSub) {
    this.rootView = rootView;
    this.image = image;
    this.unlockAds = unlockAds;
    this.unlockSub = unlockSub;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static EditorDisplayVipMaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves attaching to the caller, since no parent is given.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditorDisplayVipMaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.editor_display_vip_mask, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true makes this call throw.
      parent.addView(root);
    }
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The view found must be an EditorImageView, or the assignment throws ClassCastException.
      id = R.id.image;
      EditorImageView image = ViewBindings.findChildViewById(root, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.unlock_ads;
      // unlockAds and unlockSub are separate CardViews, so each needs its own click handling.
      CardView unlockAds = ViewBindings.findChildViewById(root, id);
      if (unlockAds == null) {
        break missingId;
      }

      id = R.id.unlock_sub;
      CardView unlockSub = ViewBindings.findChildViewById(root, id);
      if (unlockSub == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new EditorDisplayVipMaskBinding((FrameLayout) root, image, unlockAds, unlockSub);
    }
    // Names the first missing id, for example unlock_sub when image and unlock_ads are found.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
