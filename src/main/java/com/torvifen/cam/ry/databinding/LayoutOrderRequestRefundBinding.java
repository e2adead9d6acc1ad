/*
 * Binds the refund request layout's input fields, order labels and submit card to typed fields,
 * with a LinearLayout as the root. Both inflate overloads end in inflate with a parent. That
 * method inflates, optionally attaches the root, and hands it to bind. bind checks eight child IDs
 * in a fixed order and stores seven of them. When a child is absent, bind stops at the first such
 * ID and throws NullPointerException with that ID's resource name. Because bind is public, a view
 * that is already inflated can be bound without going through inflate.
 */
package com.torvifen.cam.ry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallero.cam.ry.R;

public final class LayoutOrderRequestRefundBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View causeView;

  @NonNull
  public final EditText causeInput;

  @NonNull
  public final EditText nikeNameInput;

  @NonNull
  public final TextView orderNum;

  @NonNull
  public final TextView orderPrice;

  @NonNull
  public final EditText phoneInput;

  @NonNull
  public final CardView submitButton;

  /**
   * Assigns the given views as they are and checks nothing, so the non-null guarantees hold only
   * when the caller supplies real views, as bind does.
   */
  public LayoutOrderRequestRefundBinding(@NonNull LinearLayout rootView, @NonNull View causeView,
      @NonNull EditText causeInput, @NonNull EditText nikeNameInput, @NonNull TextView orderNum,
      @NonNull TextView orderPrice, @NonNull EditText phoneInput,
      @NonNull CardView submitButton) {
    this.rootView = rootView;
    this.causeView = causeView;
    this.causeInput = causeInput;
    this.nikeNameInput = nikeNameInput;
    this.orderNum = orderNum;
    this.orderPrice = orderPrice;
    this.phoneInput = phoneInput;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderRequestRefundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderRequestRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps attaching under the attachToParent flag below.
    // Setting that flag with a null parent makes addView fail.
    View root = inflater.inflate(R.layout.layout_order_request_refund, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Splitting lookup into bind lets the same checks run on a view from any source, as long as
    // its root is a LinearLayout that contains the expected IDs.
    return bind(root);
  }

  /**
   * Each lookup assigns id before the search, so the throw below can report the exact ID that
   * failed.
   */
  @NonNull
  public static LayoutOrderRequestRefundBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.cause;
      View causeView = ViewBindings.findChildViewById(rootView, id);
      if (causeView == null) {
        break missingId;
      }

      id = R.id.cause_input;
      EditText causeInput = ViewBindings.findChildViewById(rootView, id);
      if (causeInput == null) {
        break missingId;
      }

      id = R.id.nike_name;
      EditText nikeNameInput = ViewBindings.findChildViewById(rootView, id);
      if (nikeNameInput == null) {
        break missingId;
      }

      id = R.id.order_num;
      TextView orderNum = ViewBindings.findChildViewById(rootView, id);
      if (orderNum == null) {
        break missingId;
      }

      id = R.id.order_price;
      TextView orderPrice = ViewBindings.findChildViewById(rootView, id);
      if (orderPrice == null) {
        break missingId;
      }

      // The other field is required to exist but is not stored. Removing it from the layout still
      // fails binding, even though no field refers to it.
      id = R.id.other;
      EditText other = ViewBindings.findChildViewById(rootView, id);
      if (other == null) {
        break missingId;
      }

      id = R.id.phone;
      EditText phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.submit;
      CardView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // The cast assumes the root element of the bound view is a LinearLayout; any other type
      // throws ClassCastException rather than the missing-view exception.
      return new LayoutOrderRequestRefundBinding((LinearLayout) rootView, causeView, causeInput,
          nikeNameInput, orderNum, orderPrice, phoneInput, submitButton);
    }
    // For example, if every view up to order_price is found but phone is absent, id is R.id.phone,
    // and that is the name that appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
