/*
 * Inflates the account-change settings dialog and returns references to its close icon, text input
 * and confirm card. Either inflate method returns a binding only when the required ids are all
 * found. The ids are checked in the order close, dialog_content, input, ok. The first absent one
 * stops the search: if both input and ok are absent, the exception names input, because input is
 * checked first. The binding keeps the views it returns and does not look anything up again, so
 * later layout changes are not reflected.
 */
package com.torvifen.cam.ry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallero.cam.ry.R;

public final class DialogSettingsUseAccountChangeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final EditText input;

  @NonNull
  public final CardView ok;

  public DialogSettingsUseAccountChangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView close, @NonNull EditText input, @NonNull CardView ok) {
    this.rootView = rootView;
    this.close = close;
    this.input = input;
    this.ok = ok;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSettingsUseAccountChangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached tree, so the caller decides where getRoot is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSettingsUseAccountChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_settings_use_account_change, parent, false);
    if (attachToParent) {
      // Only reached with attachToParent true, which requires a non-null parent or addView throws
      // NullPointerException.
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

      // dialog_content must exist for inflate to succeed, yet no field keeps it, so it is not
      // reachable through this binding.
      id = R.id.dialog_content;
      CardView dialogContent = ViewBindings.findChildViewById(root, id);
      if (dialogContent == null) {
        break missingId;
      }

      id = R.id.input;
      EditText input = ViewBindings.findChildViewById(root, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.ok;
      // ok is a CardView, not a Button, so a click listener is set on the card itself.
      CardView ok = ViewBindings.findChildViewById(root, id);
      if (ok == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new DialogSettingsUseAccountChangeBinding((ConstraintLayout) root, close, input,
          ok);
    }
    // The id here is whichever lookup last failed, since each step overwrites id before searching.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
