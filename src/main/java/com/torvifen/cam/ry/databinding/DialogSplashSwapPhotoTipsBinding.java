/*
 * Inflates the splash swap-photo tips dialog and returns its close icon and two cards. Inflation
 * must find eight ids before a binding is returned: close, first, msg, second, swap_error_1,
 * swap_error_2, swap_error_3 and swap_right, checked in that order. Only three of them are kept in
 * fields besides the root. The other five only gate success, so a layout without any of them makes
 * both inflate methods throw NullPointerException. For example, if swap_error_2 and swap_error_3
 * are both absent, the message names swap_error_2, the first one checked.
 */
package com.torvifen.cam.ry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallero.cam.ry.R;

public final class DialogSplashSwapPhotoTipsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final CardView first;

  /**
   * Here second is a CardView, whereas the privacy dialog binding types its second field as a
   * TextView, so code that shares the name must use the matching type.
   */
  @NonNull
  public final CardView second;

  public DialogSplashSwapPhotoTipsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView close, @NonNull CardView first, @NonNull CardView second) {
    this.rootView = rootView;
    this.close = close;
    this.first = first;
    this.second = second;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSplashSwapPhotoTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // The forwarded call uses null as parent, so this form never attaches.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSplashSwapPhotoTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_splash_swap_photo_tips, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, because it is dereferenced here.
      parent.addView(root);
    }
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(root, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.first;
      CardView first = ViewBindings.findChildViewById(root, id);
      if (first == null) {
        break missingId;
      }

      id = R.id.msg;
      // msg is required, but its reference is dropped once the check passes, so its text cannot be
      // set through this binding.
      TextView msg = ViewBindings.findChildViewById(root, id);
      if (msg == null) {
        break missingId;
      }

      id = R.id.second;
      CardView second = ViewBindings.findChildViewById(root, id);
      if (second == null) {
        break missingId;
      }

      id = R.id.swap_error_1;
      // The three error images and the right image are looked up only as presence checks and are
      // not stored.
      ImageView swapError1 = ViewBindings.findChildViewById(root, id);
      if (swapError1 == null) {
        break missingId;
      }

      id = R.id.swap_error_2;
      ImageView swapError2 = ViewBindings.findChildViewById(root, id);
      if (swapError2 == null) {
        break missingId;
      }

      id = R.id.swap_error_3;
      ImageView swapError3 = ViewBindings.findChildViewById(root, id);
      if (swapError3 == null) {
        break missingId;
      }

      id = R.id.swap_right;
      ImageView swapRight = ViewBindings.findChildViewById(root, id);
      if (swapRight == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a RelativeLayout.
      return new DialogSplashSwapPhotoTipsBinding((RelativeLayout) root, close, first, second);
    }
    // The lookup order decides which id is reported when several are absent.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
