/*
 * Ties the face swap compose layout to typed references for its back button, video view, progress
 * bar with its text, and tips text. inflate builds the tree, optionally adds it to a parent, and
 * resolves six children by id, keeping five plus the ConstraintLayout root; the toolbar is
 * required to exist but gets no field. If any lookup returns null, a NullPointerException names
 * that id and no binding is made.
 */
package com.torvifen.cam.ry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallero.cam.ry.R;
import com.torvifen.cam.ry.swap.widget.FaceSwapVideoView;

public final class ActivityFaceSwapComposeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final FaceSwapVideoView play;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressBarTxt;

  @NonNull
  public final TextView tips;

  /**
   * progressBarTxt and tips are both TextView, so their order here and in the call from inflate
   * must stay matched or each would be bound to the other.
   */
  public ActivityFaceSwapComposeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView back, @NonNull FaceSwapVideoView play, @NonNull ProgressBar progressBar,
      @NonNull TextView progressBarTxt, @NonNull TextView tips) {
    this.rootView = rootView;
    this.back = back;
    this.play = play;
    this.progressBar = progressBar;
    this.progressBarTxt = progressBarTxt;
    this.tips = tips;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFaceSwapComposeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaceSwapComposeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_face_swap_compose, parent, false);
    // Attaching needs a real parent, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Example: if tips is missing, back, play, progress_bar and progress_bar_txt pass, id becomes
    // R.id.tips, and the exception reports tips without checking toolbar.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(root, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.play;
      FaceSwapVideoView play = ViewBindings.findChildViewById(root, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(root, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_bar_txt;
      TextView progressBarTxt = ViewBindings.findChildViewById(root, id);
      if (progressBarTxt == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = ViewBindings.findChildViewById(root, id);
      if (tips == null) {
        break missingId;
      }

      // The toolbar is checked only so a layout without it fails here; its reference is not kept.
      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(root, id);
      if (toolbar == null) {
        break missingId;
      }

      // Needs a ConstraintLayout as the layout's outer element for this cast to succeed.
      return new ActivityFaceSwapComposeBinding((ConstraintLayout) root, back, play,
          progressBar, progressBarTxt, tips);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
