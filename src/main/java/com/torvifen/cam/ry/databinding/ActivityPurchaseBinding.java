/*
 * Inflates the activity_purchase layout and exposes its close button, tips and title texts, the
 * VideoPlayView, and the MaskCoreLayout, SubRetentionPage and SubRetentionSwapPage views with a
 * background view. The three-argument inflate creates the tree, then looks up ten IDs in a fixed
 * order. It returns a binding holding eight of those views, or throws with the resource name of
 * the first ID it could not find. The one-argument inflate uses no parent and no attachment.
 * getRoot returns the top ConstraintLayout, which is the view a caller installs as content.
 */
package com.torvifen.cam.ry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallero.cam.ry.R;
import com.torvifen.cam.ry.purchase.retention.MaskCoreLayout;
import com.torvifen.cam.ry.purchase.retention.SubRetentionPage;
import com.torvifen.cam.ry.purchase.retention.SubRetentionSwapPage;
import com.torvifen.cam.ry.purchase.widget.VideoPlayView;

public final class ActivityPurchaseBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final MaskCoreLayout subCancel;

  @NonNull
  public final SubRetentionPage subRetention;

  /**
   * Filled from the view with ID sub_retention_bg, so the field name and the layout ID differ.
   */
  @NonNull
  public final View subRetentionBackground;

  @NonNull
  public final SubRetentionSwapPage subRetentionSwap;

  @NonNull
  public final TextView tips;

  @NonNull
  public final TextView title;

  @NonNull
  public final VideoPlayView videoPlay;

  /**
   * Assigns the given views as they are; only inflate checks that none are null.
   */
  public ActivityPurchaseBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close,
      @NonNull MaskCoreLayout subCancel, @NonNull SubRetentionPage subRetention,
      @NonNull View subRetentionBackground, @NonNull SubRetentionSwapPage subRetentionSwap,
      @NonNull TextView tips, @NonNull TextView title, @NonNull VideoPlayView videoPlay) {
    this.rootView = rootView;
    this.close = close;
    this.subCancel = subCancel;
    this.subRetention = subRetention;
    this.subRetentionBackground = subRetentionBackground;
    this.subRetentionSwap = subRetentionSwap;
    this.tips = tips;
    this.title = title;
    this.videoPlay = videoPlay;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater only reads layout parameters from parent; the addView
    // below does any attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every required view must be present; otherwise the missing ID is reported.
    int id;
    // Lookups run close, fragment_layout, sub_cancel, sub_retention, sub_retention_bg,
    // sub_retention_swap, tips, title, toolbar, video_play; a break leaves id at the first missing
    // one.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(root, id);
      if (close == null) {
        break missingId;
      }

      // fragment_layout and toolbar must be present for inflate to succeed, yet neither is kept in
      // a field.
      id = R.id.fragment_layout;
      FrameLayout fragmentLayout = ViewBindings.findChildViewById(root, id);
      if (fragmentLayout == null) {
        break missingId;
      }

      id = R.id.sub_cancel;
      // Each lookup's declared type must match the layout; for example, a sub_cancel view that is
      // not a MaskCoreLayout fails with a ClassCastException instead of the missing-view error.
      MaskCoreLayout subCancel = ViewBindings.findChildViewById(root, id);
      if (subCancel == null) {
        break missingId;
      }

      id = R.id.sub_retention;
      SubRetentionPage subRetention = ViewBindings.findChildViewById(root, id);
      if (subRetention == null) {
        break missingId;
      }

      id = R.id.sub_retention_bg;
      View subRetentionBg = ViewBindings.findChildViewById(root, id);
      if (subRetentionBg == null) {
        break missingId;
      }

      id = R.id.sub_retention_swap;
      SubRetentionSwapPage subRetentionSwap = ViewBindings.findChildViewById(root, id);
      if (subRetentionSwap == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = ViewBindings.findChildViewById(root, id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(root, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // In this layout the toolbar must be a FrameLayout.
      FrameLayout toolbar = ViewBindings.findChildViewById(root, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.video_play;
      VideoPlayView videoPlay = ViewBindings.findChildViewById(root, id);
      if (videoPlay == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout.
      return new ActivityPurchaseBinding((ConstraintLayout) root, close, subCancel,
          subRetention, subRetentionBg, subRetentionSwap, tips, title, videoPlay);
    }
    // getResourceName gives the full name, so a layout without video_play yields a message ending
    // in id/video_play.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
