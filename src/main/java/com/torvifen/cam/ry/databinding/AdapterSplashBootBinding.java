/*
 * Inflates the splash boot layout and exposes its constraint-layout root, an image, and the tips
 * and title texts. The three-argument inflate checks image, tips and title in that order and
 * throws a NullPointerException naming the first id it cannot find. The one-argument form inflates
 * with no parent and leaves the view detached.
 */
package com.torvifen.cam.ry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallero.cam.ry.R;

public final class AdapterSplashBootBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView tips;

  @NonNull
  public final TextView title;

  public AdapterSplashBootBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
      @NonNull TextView tips, @NonNull TextView title) {
    this.rootView = rootView;
    this.image = image;
    this.tips = tips;
    this.title = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSplashBootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSplashBootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so inflate returns the layout root. The optional addView below does
    // the attaching, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_splash_boot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The image view in this layout must carry this id, or the lookup returns null and inflate
      // throws.
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(root, id);
      if (image == null) {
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

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new AdapterSplashBootBinding((ConstraintLayout) root, image, tips, title);
    }
    // getResourceName turns the stored id into a package:id/name string for the message, naming
    // whichever lookup failed.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
