/*
 * Inflates the privacy-agreement dialog layout and returns typed references to its card and two
 * text views. The one-argument inflate forwards to the three-argument form with no parent and no
 * attachment. That form inflates the tree and adds it to the parent when asked. It then looks up
 * each required id in a fixed order and either builds the object or throws NullPointerException
 * naming the first id it could not find. getRoot returns the top RelativeLayout, the view a caller
 * shows as the dialog content.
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

public final class DialogPrivacyAgreementBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CardView firstCard;

  @NonNull
  public final TextView msgText;

  @NonNull
  public final TextView second;

  public DialogPrivacyAgreementBinding(@NonNull RelativeLayout rootView, @NonNull CardView first,
      @NonNull TextView msg, @NonNull TextView second) {
    this.rootView = rootView;
    // firstCard and msgText hold the views with ids first and msg, so these field names differ
    // from the ids.
    this.firstCard = first;
    this.msgText = msg;
    this.second = second;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrivacyAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container, so the caller must set
    // them or rely on defaults when adding it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivacyAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root from it, while false stops
    // the inflater from adding it so that adding happens in exactly one place below.
    View root = inflater.inflate(R.layout.dialog_privacy_agreement, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, because addView is called on it directly.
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

      id = R.id.msg;
      TextView msg = ViewBindings.findChildViewById(root, id);
      if (msg == null) {
        break missingId;
      }

      id = R.id.second;
      TextView second = ViewBindings.findChildViewById(root, id);
      if (second == null) {
        break missingId;
      }

      // title must exist but is not kept in a field.
      id = R.id.title;
      // A missing title still makes the whole inflate fail, so removing it from the layout
      // requires removing this check too.
      TextView title = ViewBindings.findChildViewById(root, id);
      if (title == null) {
        break missingId;
      }

      // The layout's top element must be a RelativeLayout, otherwise this cast throws
      // ClassCastException.
      return new DialogPrivacyAgreementBinding((RelativeLayout) root, first, msg, second);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows a
    // readable id rather than a number.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
