/*
 * Inflates the mask core layout, a ConstraintLayout that exposes a close button and a subscribe
 * next widget as fields. inflate optionally adds the root to the parent, then checks six child IDs
 * in a fixed order. It throws NullPointerException naming the first ID not found. When all are
 * present, only the root, the close button and the next widget are kept. The background views, the
 * tips image and the HTML tips text are required to exist but are not stored.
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
import com.torvifen.cam.ry.purchase.widget.HtmlTextView;
import com.torvifen.cam.ry.purchase.widget.SubscribeNextWidget;

public final class WidgetMaskCoreBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final SubscribeNextWidget nextWidget;

  /**
   * Assigns the views directly and performs none of the presence checks that inflate applies.
   */
  public WidgetMaskCoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeButton, @NonNull SubscribeNextWidget nextWidget) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.nextWidget = nextWidget;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetMaskCoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetMaskCoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached. When attachToParent is true, parent must be non-null for
    // the addView call.
    View root = inflater.inflate(R.layout.widget_mask_core, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Leaves the block at the first required child view that is missing.
    int id;
    missingId: {
      // The cancel_bg view is required but is only checked for presence. A layout without it fails
      // binding even though no field uses it.
      id = R.id.cancel_bg;
      View cancelBg = ViewBindings.findChildViewById(root, id);
      if (cancelBg == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView closeButton = ViewBindings.findChildViewById(root, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.image_bg;
      ImageView imageBg = ViewBindings.findChildViewById(root, id);
      if (imageBg == null) {
        break missingId;
      }

      id = R.id.image_tips;
      ImageView imageTips = ViewBindings.findChildViewById(root, id);
      if (imageTips == null) {
        break missingId;
      }

      id = R.id.next;
      SubscribeNextWidget nextWidget = ViewBindings.findChildViewById(root, id);
      if (nextWidget == null) {
        break missingId;
      }

      // The cancel tips view is looked up as an HtmlTextView. It is required, but it is not
      // exposed as a field.
      id = R.id.sub_cancel_tips1;
      HtmlTextView subCancelTips1 = ViewBindings.findChildViewById(root, id);
      if (subCancelTips1 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other type throws
      // ClassCastException after all six checks pass.
      return new WidgetMaskCoreBinding((ConstraintLayout) root, closeButton, nextWidget);
    }
    // For example, if every view up to next is found but sub_cancel_tips1 is not, id is
    // R.id.sub_cancel_tips1, and its resource name appears in the message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
