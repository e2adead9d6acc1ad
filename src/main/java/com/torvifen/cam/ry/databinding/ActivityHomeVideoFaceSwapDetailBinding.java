/*
 * Inflates the activity_home_video_face_swap_detail layout and holds its back button and the
 * VideoSwapListView list. inflate checks back, recycle and toolbar in that order and throws with
 * the full resource name of the first one not found. getRoot returns the top ConstraintLayout.
 */
package com.torvifen.cam.ry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallero.cam.ry.R;
import com.torvifen.cam.ry.swap.widget.VideoSwapListView;

public final class ActivityHomeVideoFaceSwapDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final VideoSwapListView recycle;

  public ActivityHomeVideoFaceSwapDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView back, @NonNull VideoSwapListView recycle) {
    this.rootView = rootView;
    this.back = back;
    this.recycle = recycle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeVideoFaceSwapDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeVideoFaceSwapDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only lends layout parameters; when attachToParent is
    // true the view is added below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_home_video_face_swap_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every required view must be present; otherwise the missing ID is reported.
    int id;
    // A break from any lookup skips the return and leaves id at the missing view's ID for the
    // message below.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(root, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.recycle;
      VideoSwapListView recycle = ViewBindings.findChildViewById(root, id);
      if (recycle == null) {
        break missingId;
      }

      // toolbar is required to exist but is not kept as a field.
      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(root, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast needs the layout's top element to be a ConstraintLayout.
      return new ActivityHomeVideoFaceSwapDetailBinding((ConstraintLayout) root, back, recycle);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
