/*
 * Inflates the adapter_face_swap_detail layout and binds its ConstraintLayout root to a
 * FaceSwapVideoView, a ProgressBar and a CardView. The full inflate checks four child ids in order
 * and builds the binding only when all of them are found. Otherwise it throws a
 * NullPointerException carrying the resource name of the first absent one. The short inflate
 * forwards with no parent and no attachment.
 */
package com.torvifen.cam.ry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallero.cam.ry.R;
import com.torvifen.cam.ry.swap.widget.FaceSwapVideoView;

public final class AdapterFaceSwapDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FaceSwapVideoView play;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CardView tryBtn;

  public AdapterFaceSwapDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull FaceSwapVideoView play, @NonNull ProgressBar progressBar, @NonNull CardView tryBtn) {
    this.rootView = rootView;
    this.play = play;
    this.progressBar = progressBar;
    this.tryBtn = tryBtn;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterFaceSwapDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterFaceSwapDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_face_swap_detail, parent, false);
    // Attaching happens before the child checks, so a failed check still leaves the root added to
    // the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    missingId: {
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

      // The tips TextView is looked up only to confirm the layout has it. The constructor takes no
      // reference to it, yet a layout without it still makes inflate throw.
      id = R.id.tips;
      TextView tips = ViewBindings.findChildViewById(root, id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.try_btn;
      CardView tryBtn = ViewBindings.findChildViewById(root, id);
      if (tryBtn == null) {
        break missingId;
      }

      return new AdapterFaceSwapDetailBinding((ConstraintLayout) root, play, progressBar,
          tryBtn);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
