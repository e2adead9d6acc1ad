/*
 * Inflates the home guard dialog layout and exposes its constraint-layout root, a close image, and
 * a try card with its text. The three-argument inflate checks six ids in order: close,
 * dialog_content, dialog_top, top_icon, try_btn, try_btn_txt. It throws a NullPointerException
 * naming the first one absent. The content card, top view and top icon are required although the
 * binding keeps no field for them.
 */
package com.torvifen.cam.ry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallero.cam.ry.R;

public final class DialogHomeGuardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final CardView tryBtn;

  @NonNull
  public final TextView tryBtnTxt;

  public DialogHomeGuardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close,
      @NonNull CardView tryBtn, @NonNull TextView tryBtnTxt) {
    this.rootView = rootView;
    this.close = close;
    this.tryBtn = tryBtn;
    this.tryBtnTxt = tryBtnTxt;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHomeGuardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHomeGuardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params without being returned. attachToParent true
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_home_guard, parent, false);
    if (attachToParent) {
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

      id = R.id.dialog_content;
      CardView dialogContent = ViewBindings.findChildViewById(root, id);
      if (dialogContent == null) {
        break missingId;
      }

      id = R.id.dialog_top;
      // Declared as plain View, so dialog_top may be any view type as long as the id exists.
      View dialogTop = ViewBindings.findChildViewById(root, id);
      if (dialogTop == null) {
        break missingId;
      }

      id = R.id.top_icon;
      ImageView topIcon = ViewBindings.findChildViewById(root, id);
      if (topIcon == null) {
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

      // The root must be a ConstraintLayout for this cast to succeed.
      return new DialogHomeGuardBinding((ConstraintLayout) root, close, tryBtn, tryBtnTxt);
    }
    // With dialog_top missing, id is R.id.dialog_top here and the message names it.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
