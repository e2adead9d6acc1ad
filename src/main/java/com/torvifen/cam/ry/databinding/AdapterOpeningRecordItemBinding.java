/*
 * Inflates the opening-record item layout and exposes its card root, a card button with its text,
 * and the order number and price texts as final fields. Both inflate methods end in the
 * three-argument one. It looks up each required child by id in a fixed order and throws a
 * NullPointerException naming the first one that is absent. The two tip texts are required too,
 * though no field keeps them.
 */
package com.torvifen.cam.ry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallero.cam.ry.R;

public final class AdapterOpeningRecordItemBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final CardView btn;

  @NonNull
  public final TextView btnTxt;

  @NonNull
  public final TextView orderNum;

  @NonNull
  public final TextView orderPrice;

  public AdapterOpeningRecordItemBinding(@NonNull CardView rootView, @NonNull CardView btn,
      @NonNull TextView btnTxt, @NonNull TextView orderNum, @NonNull TextView orderPrice) {
    this.rootView = rootView;
    this.btn = btn;
    this.btnTxt = btnTxt;
    this.orderNum = orderNum;
    this.orderPrice = orderPrice;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterOpeningRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterOpeningRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the parent shape the root's layout params, while
    // the call still returns the layout root rather than the parent. When attachToParent is true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.adapter_opening_record_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn;
      CardView btn = ViewBindings.findChildViewById(root, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.btn_txt;
      TextView btnTxt = ViewBindings.findChildViewById(root, id);
      if (btnTxt == null) {
        break missingId;
      }

      id = R.id.order_num;
      TextView orderNum = ViewBindings.findChildViewById(root, id);
      if (orderNum == null) {
        break missingId;
      }

      id = R.id.order_num_tips;
      TextView orderNumTips = ViewBindings.findChildViewById(root, id);
      if (orderNumTips == null) {
        break missingId;
      }

      id = R.id.order_price;
      TextView orderPrice = ViewBindings.findChildViewById(root, id);
      if (orderPrice == null) {
        break missingId;
      }

      id = R.id.order_price_tips;
      TextView orderPriceTips = ViewBindings.findChildViewById(root, id);
      if (orderPriceTips == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a CardView.
      return new AdapterOpeningRecordItemBinding((CardView) root, btn, btnTxt, orderNum,
          orderPrice);
    }
    // If btn_txt were absent, id still holds R.id.btn_txt from the last assignment, so the message
    // ends in its resource name, id/btn_txt.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
