/*
 * Inflates the video swap tips dialog and returns a card, its text and a message and title text.
 * Every id this class looks up is kept in a field, so a layout change that removes any of first,
 * first_txt, msg or title makes inflate throw. The ids are checked in that order. The first absent
 * one is named in the NullPointerException message. getRoot returns the RelativeLayout at the top
 * of the layout.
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

public final class DialogVideoSwapTipsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CardView first;

  /**
   * firstTxt holds the TextView with id first_txt, which the layout places separately from the
   * first card view.
   */
  @NonNull
  public final TextView firstTxt;

  @NonNull
  public final TextView msg;

  @NonNull
  public final TextView title;

  public DialogVideoSwapTipsBinding(@NonNull RelativeLayout rootView, @NonNull CardView first,
      @NonNull TextView firstTxt, @NonNull TextView msg, @NonNull TextView title) {
    this.rootView = rootView;
    this.first = first;
    this.firstTxt = firstTxt;
    this.msg = msg;
    this.title = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVideoSwapTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies no parent, so nothing is attached and the root has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoSwapTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding below keeps one path for both cases.
    View root = inflater.inflate(R.layout.dialog_video_swap_tips, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.first;
      CardView first = ViewBindings.findChildViewById(root, id);
      if (first == null) {
        break missingId;
      }

      id = R.id.first_txt;
      TextView firstTxt = ViewBindings.findChildViewById(root, id);
      if (firstTxt == null) {
        break missingId;
      }

      id = R.id.msg;
      TextView msg = ViewBindings.findChildViewById(root, id);
      if (msg == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(root, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a RelativeLayout.
      return new DialogVideoSwapTipsBinding((RelativeLayout) root, first, firstTxt, msg, title);
    }
    // Reports the id of the lookup that failed, for example first_txt if the card exists but its
    // text does not.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
