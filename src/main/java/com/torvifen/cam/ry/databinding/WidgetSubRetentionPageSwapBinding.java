/*
 * Binds the swap retention page layout: a RelativeLayout root holding a cancel CardView, a
 * FaceSwapVideoView named play, a try CardView and its label. inflate resolves these four children
 * in that order and hands them, with the root, to the constructor. A missing child ends the
 * lookup, and its resource name is thrown in a NullPointerException. The one-argument overload
 * inflates without a parent, and getRoot returns the stored root.
 */
package com.torvifen.cam.ry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallero.cam.ry.R;
import com.torvifen.cam.ry.swap.widget.FaceSwapVideoView;

public final class WidgetSubRetentionPageSwapBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final CardView cancelBtn;

  /**
   * Typed as the app's FaceSwapVideoView rather than a platform view, so the layout's play element
   * must be that class or the lookup's assignment throws ClassCastException.
   */
  @NonNull
  public final FaceSwapVideoView play;

  @NonNull
  public final CardView tryBtn;

  @NonNull
  public final TextView tryBtnTxt;

  public WidgetSubRetentionPageSwapBinding(@NonNull RelativeLayout rootLayout,
      @NonNull CardView cancelBtn, @NonNull FaceSwapVideoView play, @NonNull CardView tryBtn,
      @NonNull TextView tryBtnTxt) {
    this.rootLayout = rootLayout;
    this.cancelBtn = cancelBtn;
    this.play = play;
    this.tryBtn = tryBtn;
    this.tryBtnTxt = tryBtnTxt;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static WidgetSubRetentionPageSwapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetSubRetentionPageSwapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, a parent must be given; the root is added before the lookups
    // run.
    View root = inflater.inflate(R.layout.widget_sub_retention_page_swap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.cancel_btn;
      CardView cancelBtn = ViewBindings.findChildViewById(root, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.play;
      FaceSwapVideoView play = ViewBindings.findChildViewById(root, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.try_btn;
      CardView tryBtn = ViewBindings.findChildViewById(root, id);
      if (tryBtn == null) {
        break missingId;
      }

      id = R.id.try_btn_txt;
      TextView tryBtnTxt = ViewBindings.findChildViewById(root, id);
      if (tryBtnTxt == null) {
        break missingId;
      }

      return new WidgetSubRetentionPageSwapBinding((RelativeLayout) root, cancelBtn, play,
          tryBtn, tryBtnTxt);
    }
    // For instance, with cancel_btn and play present but try_btn absent, id holds R.id.try_btn
    // here.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
