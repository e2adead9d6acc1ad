/*
 * Inflates a widget layout, checks that eight required child views exist, and binds three of its
 * text views. A caller uses either inflate overload and then reads the public fields or getRoot.
 * If a child is missing, inflate throws a NullPointerException naming the first missing view's
 * resource, so a binding returned by inflate holds non-null views.
 */
package com.jallero.cam.ry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallero.cam.ry.R;

public final class WidgetSharedDiaryBookBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView textView;

  public WidgetSharedDiaryBookBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView firstText, @NonNull TextView secondText, @NonNull TextView textView) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.textView = textView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetSharedDiaryBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetSharedDiaryBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters, but attaching happens separately below. That step
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(2131558777, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every required child must exist; the id of the first missing one is reported.
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the view that was not
    // found. For example, if the third lookup fails, id is R.id.message and the exception names
    // that resource.
    missingId: {
      id = 2131361956;
      TextView firstText = ViewBindings.findChildViewById(root, id);
      if (firstText == null) {
        break missingId;
      }

      id = 2131361994;
      TextView secondText = ViewBindings.findChildViewById(root, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.message;
      TextView textView = ViewBindings.findChildViewById(root, id);
      if (textView == null) {
        break missingId;
      }

      // This lookup and the next four only verify that the view is present; the found views are
      // not kept in the binding.
      id = 2131362890;
      FrameLayout contentFrame = ViewBindings.findChildViewById(root, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = 2131363039;
      ImageView vipIcon = ViewBindings.findChildViewById(root, id);
      if (vipIcon == null) {
        break missingId;
      }

      id = 2131363076;
      TextView vipText = ViewBindings.findChildViewById(root, id);
      if (vipText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(root, id);
      if (title == null) {
        break missingId;
      }

      id = 2131363148;
      RelativeLayout vipPanel = ViewBindings.findChildViewById(root, id);
      if (vipPanel == null) {
        break missingId;
      }

      // The root is cast, so the layout's top-level view must be a ConstraintLayout or this throws
      // ClassCastException.
      return new WidgetSharedDiaryBookBinding((ConstraintLayout) root, firstText, secondText,
          textView);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
