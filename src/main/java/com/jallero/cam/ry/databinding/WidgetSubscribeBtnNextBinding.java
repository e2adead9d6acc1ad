/*
 * Inflates a layout whose root is a CardView and binds its right-hand icon and its title. If
 * either child is missing, it throws a NullPointerException that names the first absent one.
 */
package com.jallero.cam.ry.databinding;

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
  public final CardView rootView;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final TextView title;

  public WidgetSubscribeBtnNextBinding(@NonNull CardView rootView, @NonNull ImageView rightIcon,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.rightIcon = rightIcon;
    this.title = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetSubscribeBtnNextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetSubscribeBtnNextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated against the parent without attaching. It is added by hand only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(2131558779, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every required child must exist; the id of the first missing one is reported.
    int id;
    missingId: {
      // The icon is checked before the title, so if both are missing the message names
      // R.id.right_icon.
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

      // Both looked-up views are kept, and the root must be a CardView for the cast to succeed.
      return new WidgetSubscribeBtnNextBinding((CardView) root, rightIcon, title);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
