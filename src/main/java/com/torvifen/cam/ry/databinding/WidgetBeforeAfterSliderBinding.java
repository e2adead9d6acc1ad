/*
 * Inflates the seek-bar variant of the before/after slider and wraps only its RelativeLayout root.
 * inflate adds the root to the parent when asked, then requires three children: two image views
 * and a seek bar. If any of them is absent, it throws NullPointerException naming the first one
 * not found. None of the three is kept as a field.
 */
package com.torvifen.cam.ry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallero.cam.ry.R;

public final class WidgetBeforeAfterSliderBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public WidgetBeforeAfterSliderBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetBeforeAfterSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetBeforeAfterSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that attaching happens only through attachToParent, which requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.widget_before_after_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Leaves the block at the first required child view that is missing.
    int id;
    missingId: {
      // These lookups only check presence. The found views are discarded, so callers that need
      // them must find them again from the root.
      id = R.id.after_image_view_id;
      ImageView afterImageView = ViewBindings.findChildViewById(root, id);
      if (afterImageView == null) {
        break missingId;
      }

      id = R.id.before_image_view_id;
      ImageView beforeImageView = ViewBindings.findChildViewById(root, id);
      if (beforeImageView == null) {
        break missingId;
      }

      id = R.id.seekbar_id;
      SeekBar seekbarId = ViewBindings.findChildViewById(root, id);
      if (seekbarId == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout, or it throws ClassCastException.
      return new WidgetBeforeAfterSliderBinding((RelativeLayout) root);
    }
    // For example, if both images are found but seekbar_id is not, id is R.id.seekbar_id, and that
    // name ends the message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
