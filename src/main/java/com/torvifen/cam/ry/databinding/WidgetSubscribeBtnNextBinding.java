/*
 * Binds the subscribe next button layout, whose root is a CardView containing a right-side
 * ImageView and a title TextView. inflate finds right_icon, then title, and throws a
 * NullPointerException with the resource name of whichever is missing first. Otherwise it wraps
 * all three views, and getRoot returns the CardView.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallero.cam.ry.R;

public final class WidgetSubscribeBtnNextBinding implements ViewBinding {
  @NonNull
  public final CardView rootLayout;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final TextView title;

  public WidgetSubscribeBtnNextBinding(@NonNull CardView rootLayout, @NonNull ImageView rightIcon,
      @NonNull TextView title) {
    this.rootLayout = rootLayout;
    this.rightIcon = rightIcon;
    this.title = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static WidgetSubscribeBtnNextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetSubscribeBtnNextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here. Attaching happens below and only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.widget_subscribe_btn_next, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.right_icon;
      ImageView rightIcon = ViewBindings.findChildViewById(root, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(root, id);
      if (title == null) {
        break missingId;
      }

      // The layout's outermost element has to be a CardView for this cast to pass.
      return new WidgetSubscribeBtnNextBinding((CardView) root, rightIcon, title);
    }
    // Resource names come back in package:type/entry form, so a missing title shows up as its full
    // id name.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
