/*
 * Inflates the swap compose layout and exposes its video view, progress bar, progress text and
 * tips text as final fields. The static inflate methods look up each of the four children in
 * order. They throw on the first missing id, so every field of a returned instance is set.
 */
package com.torvifen.cam.ry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallero.cam.ry.R;
import com.torvifen.cam.ry.swap.widget.FaceSwapVideoView;

public final class ActivitySplashSwapComposeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A FaceSwapVideoView, the same widget type as the video field in the swap splash holder.
   */
  @NonNull
  public final FaceSwapVideoView play;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressBarTxt;

  @NonNull
  public final TextView tips;

  public ActivitySplashSwapComposeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FaceSwapVideoView play, @NonNull ProgressBar progressBar,
      @NonNull TextView progressBarTxt, @NonNull TextView tips) {
    this.rootView = rootView;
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
  public static ActivitySplashSwapComposeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashSwapComposeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_splash_swap_compose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every child below is required; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.play;
      FaceSwapVideoView play = ViewBindings.findChildViewById(root, id);
      if (play == null) {
        break missingId;
      }

      // Declared as a ProgressBar, so a progress_bar child of another type fails the cast inside
      // the lookup.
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

      // Uses R.id.tips, the same id constant the swap splash layout checks. Each holder searches
      // only its own inflated tree, so the two lookups do not interfere.
      id = R.id.tips;
      TextView tips = ViewBindings.findChildViewById(root, id);
      if (tips == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout. The four children are passed in the order the
      // constructor declares them.
      return new ActivitySplashSwapComposeBinding((ConstraintLayout) root, play, progressBar,
          progressBarTxt, tips);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
