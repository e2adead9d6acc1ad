/*
 * Ties the face swap result layout to typed references for its back button, download and share
 * cards, and video view. inflate builds the tree, optionally adds it to a parent, then resolves
 * six children by id in order; title and toolbar must be present but are not kept. The constructor
 * runs only once all six are found, otherwise a NullPointerException names the first missing id.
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
import com.torvifen.cam.ry.swap.widget.FaceSwapVideoView;

public final class ActivityFaceSwapResultBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * A CardView rather than an ImageView, so click handling attaches to the card; shared below has
   * the same type.
   */
  @NonNull
  public final androidx.cardview.widget.CardView download;

  @NonNull
  public final FaceSwapVideoView play;

  @NonNull
  public final androidx.cardview.widget.CardView shared;

  /**
   * download and shared share a type, so swapping them in the call from inflate would compile yet
   * bind each card to the other's field.
   */
  public ActivityFaceSwapResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView back,
      @NonNull androidx.cardview.widget.CardView download,
      @NonNull FaceSwapVideoView play,
      @NonNull androidx.cardview.widget.CardView shared) {
    this.rootView = rootView;
    this.back = back;
    this.download = download;
    this.play = play;
    this.shared = shared;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFaceSwapResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaceSwapResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_face_swap_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Example: if shared is missing, back, download and play pass, id is R.id.shared, and title
    // and toolbar are never looked up.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(root, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.download;
      androidx.cardview.widget.CardView download = ViewBindings.findChildViewById(root, id);
      if (download == null) {
        break missingId;
      }

      id = R.id.play;
      FaceSwapVideoView play = ViewBindings.findChildViewById(root, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.shared;
      androidx.cardview.widget.CardView shared = ViewBindings.findChildViewById(root, id);
      if (shared == null) {
        break missingId;
      }

      // Title and toolbar are looked up only so their absence fails inflation; neither reaches the
      // constructor.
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

      return new ActivityFaceSwapResultBinding((ConstraintLayout) root, back, download, play,
          shared);
    }
    // getResourceName gives the package:type/name form, so the message identifies the id by name
    // rather than by number.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
