/*
 * Inflates one variant of the before/after slider layout and exposes the after image, the before
 * image and the thumb touch area as typed fields, with a ConstraintLayout as the root. inflate
 * adds the root to the parent only when asked, then checks seven child IDs in a fixed order. The
 * first ID not found stops the checks, and the method throws NullPointerException with that ID's
 * resource name. If all seven are present, a binding is built from the root and three of the found
 * views. There is no separate bind method, so the checks run only inside inflate.
 */
package com.torvifen.cam.ry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallero.cam.ry.R;

public final class WidgetBeforeAfterSlider1Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView afterImage;

  @NonNull
  public final ImageView beforeImage;

  @NonNull
  public final View thumbTouch;

  /**
   * Stores the views as given, with no lookups, so it does not enforce the layout's
   * required-children rule.
   */
  public WidgetBeforeAfterSlider1Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView afterImage, @NonNull ImageView beforeImage, @NonNull View thumbTouch) {
    this.rootView = rootView;
    this.afterImage = afterImage;
    this.beforeImage = beforeImage;
    this.thumbTouch = thumbTouch;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetBeforeAfterSlider1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetBeforeAfterSlider1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot defers attachment to the flag below, which requires a
    // non-null parent when it is true.
    View root = inflater.inflate(R.layout.widget_before_after_slider_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Leaves the block at the first required child view that is missing.
    int id;
    missingId: {
      // The lookups run in layout ID order: after, before, then the four thumb views, ending with
      // thumb_touch. A missing view is reported as the first absent ID in this order.
      id = R.id.after;
      ImageView afterImage = ViewBindings.findChildViewById(root, id);
      if (afterImage == null) {
        break missingId;
      }

      id = R.id.before;
      ImageView beforeImage = ViewBindings.findChildViewById(root, id);
      if (beforeImage == null) {
        break missingId;
      }

      // The thumb, thumb_bg, thumb_left and thumb_right views must all exist, but only their
      // presence is checked. Of the thumb views, only thumb_touch becomes a field.
      id = R.id.thumb;
      ImageView thumb = ViewBindings.findChildViewById(root, id);
      if (thumb == null) {
        break missingId;
      }

      id = R.id.thumb_bg;
      View thumbBg = ViewBindings.findChildViewById(root, id);
      if (thumbBg == null) {
        break missingId;
      }

      id = R.id.thumb_left;
      View thumbLeft = ViewBindings.findChildViewById(root, id);
      if (thumbLeft == null) {
        break missingId;
      }

      id = R.id.thumb_right;
      View thumbRight = ViewBindings.findChildViewById(root, id);
      if (thumbRight == null) {
        break missingId;
      }

      id = R.id.thumb_touch;
      View thumbTouch = ViewBindings.findChildViewById(root, id);
      if (thumbTouch == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new WidgetBeforeAfterSlider1Binding((ConstraintLayout) root, afterImage,
          beforeImage, thumbTouch);
    }
    // For example, if after, before, thumb and thumb_bg are found but thumb_left is not, id is
    // R.id.thumb_left, and the exception names that resource.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
