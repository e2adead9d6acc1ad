/*
 * Ties the feedback layout to typed references for its back button, message input, phone input and
 * send button. inflate builds the tree, optionally adds it to a parent, and resolves six children
 * by id; the msg card and the toolbar must exist but are not kept. Only when every lookup succeeds
 * does it construct the binding around the ConstraintLayout root, otherwise a NullPointerException
 * names the first missing id.
 */
package com.torvifen.cam.ry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallero.cam.ry.R;

public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final EditText input;

  @NonNull
  public final EditText phone;

  @NonNull
  public final ImageView send;

  /**
   * input and phone are both EditText, so the argument order in inflate alone decides which field
   * holds which box.
   */
  public ActivityFeedbackBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull EditText input, @NonNull EditText phone, @NonNull ImageView send) {
    this.rootView = rootView;
    this.back = back;
    this.input = input;
    this.phone = phone;
    this.send = send;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Example: if phone is missing, back, input and msg pass, id becomes R.id.phone, and send and
    // toolbar are never checked.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(root, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.input;
      EditText input = ViewBindings.findChildViewById(root, id);
      if (input == null) {
        break missingId;
      }

      // The msg card is required so the layout fails early without it, but it gets no field.
      id = R.id.msg;
      androidx.cardview.widget.CardView msg = ViewBindings.findChildViewById(root, id);
      if (msg == null) {
        break missingId;
      }

      id = R.id.phone;
      EditText phone = ViewBindings.findChildViewById(root, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.send;
      ImageView send = ViewBindings.findChildViewById(root, id);
      if (send == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(root, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout's outer element to be a ConstraintLayout.
      return new ActivityFeedbackBinding((ConstraintLayout) root, back, input, phone, send);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
