/*
 * Inflates the confirm dialog layout and exposes its constraint-layout root, a title text, and two
 * card buttons, first and second, each with its own text view. The three-argument inflate resolves
 * first, first_text, second, second_text and title in that order. It throws a NullPointerException
 * naming the first id it cannot find. The one-argument form passes no parent and does not attach.
 */
package com.torvifen.cam.ry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallero.cam.ry.R;

public final class DialogConfirmBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardView first;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final CardView second;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView title;

  public DialogConfirmBinding(@NonNull ConstraintLayout rootView, @NonNull CardView first,
      @NonNull TextView firstText, @NonNull CardView second, @NonNull TextView secondText,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.first = first;
    this.firstText = firstText;
    this.second = second;
    this.secondText = secondText;
    this.title = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root comes back detached, and its layout_ attributes are not turned
    // into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the call returns the layout root. addView then attaches it only on
    // request, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_confirm, parent, false);
    if (attachToParent) {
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

      id = R.id.first_text;
      TextView firstText = ViewBindings.findChildViewById(root, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.second;
      CardView second = ViewBindings.findChildViewById(root, id);
      if (second == null) {
        break missingId;
      }

      id = R.id.second_text;
      TextView secondText = ViewBindings.findChildViewById(root, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(root, id);
      if (title == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout.
      return new DialogConfirmBinding((ConstraintLayout) root, first, firstText, second,
          secondText, title);
    }
    // If second were missing, id holds R.id.second here, so the message names it even though first
    // and first_text were found.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
