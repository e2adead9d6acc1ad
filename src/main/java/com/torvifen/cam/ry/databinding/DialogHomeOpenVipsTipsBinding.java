/*
 * Inflates the home VIP tips dialog layout and exposes its constraint-layout root, a close image,
 * a tips text and a try card. inflate requires close, dialog_content, tips and try_btn in that
 * order and throws a NullPointerException naming the first id missing. The dialog_content card
 * must exist, though no field keeps it. The one-argument inflate gives no parent and leaves the
 * view detached.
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

public final class DialogHomeOpenVipsTipsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView tips;

  @NonNull
  public final CardView tryBtn;

  public DialogHomeOpenVipsTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView close, @NonNull TextView tips, @NonNull CardView tryBtn) {
    this.rootView = rootView;
    this.close = close;
    this.tips = tips;
    this.tryBtn = tryBtn;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHomeOpenVipsTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHomeOpenVipsTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the layout root, and the parent only contributes
    // layout params. The addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_home_open_vips_tips, parent, false);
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

      id = R.id.tips;
      TextView tips = ViewBindings.findChildViewById(root, id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.try_btn;
      CardView tryBtn = ViewBindings.findChildViewById(root, id);
      if (tryBtn == null) {
        break missingId;
      }

      // The layout's root element must be a ConstraintLayout for this cast.
      return new DialogHomeOpenVipsTipsBinding((ConstraintLayout) root, close, tips, tryBtn);
    }
    // id still holds the last id assigned, which is the one whose lookup failed; for example, it
    // is R.id.tips when only tips is absent.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
