/*
 * Inflates the photo guard dialog layout and exposes only its constraint-layout root and a
 * progress bar. inflate still requires a text view with id close and a Lottie animation view with
 * id top_icon. It checks close, progress_bar and top_icon in that order and throws a
 * NullPointerException naming the first one missing.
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
import com.airbnb.lottie.LottieAnimationView;

public final class DialogHomePhotoGuardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  public DialogHomePhotoGuardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHomePhotoGuardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHomePhotoGuardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching returns the layout root. attachToParent true
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_home_photo_guard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.close;
      // In this layout the close id must be on a TextView, unlike the image views the other
      // dialogs bind under the same name.
      TextView close = ViewBindings.findChildViewById(root, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(root, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.top_icon;
      LottieAnimationView topIcon = ViewBindings.findChildViewById(root, id);
      if (topIcon == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast.
      return new DialogHomePhotoGuardBinding((ConstraintLayout) root, progressBar);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
