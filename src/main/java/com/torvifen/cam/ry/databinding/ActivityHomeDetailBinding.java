/*
 * Inflates the activity_home_detail layout and wraps it in an object whose final fields hold the
 * album and camera cards, the back and image views and the title text. The three-argument inflate
 * builds the view tree, looks up every required ID, and either returns a filled binding or throws
 * naming the first missing ID. The one-argument inflate passes no parent. getRoot gives back the
 * top ConstraintLayout.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallero.cam.ry.R;

public final class ActivityHomeDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardView album;

  @NonNull
  public final ImageView back;

  @NonNull
  public final CardView camera;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  /**
   * Stores the views exactly as passed, with no checks; going through inflate is what ensures they
   * are non-null and belong to one tree.
   */
  public ActivityHomeDetailBinding(@NonNull ConstraintLayout rootView, @NonNull CardView album,
      @NonNull ImageView back, @NonNull CardView camera, @NonNull ImageView image,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.album = album;
    this.back = back;
    this.camera = camera;
    this.image = image;
    this.title = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout parameters from parent
    // without adding the view; adding is done by hand below, so a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_home_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every required view must be present; otherwise the missing ID is reported.
    int id;
    // id is set before each lookup, so a break leaves it holding the first missing ID in the order
    // album, back, camera, image, middle, title, toolbar.
    missingId: {
      id = R.id.album;
      CardView album = ViewBindings.findChildViewById(root, id);
      if (album == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(root, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.camera;
      CardView camera = ViewBindings.findChildViewById(root, id);
      if (camera == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(root, id);
      if (image == null) {
        break missingId;
      }

      // middle and toolbar must exist for inflate to succeed, even though the binding keeps no
      // field for either.
      id = R.id.middle;
      CardView middle = ViewBindings.findChildViewById(root, id);
      if (middle == null) {
        break missingId;
      }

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
      return new ActivityHomeDetailBinding((ConstraintLayout) root, album, back, camera, image,
          title);
    }
    // getResourceName turns the numeric ID into its full name, so a layout lacking the middle card
    // gives a message ending in id/middle.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
