/*
 * Inflates a widget layout whose root is a LinearLayout and binds two CardViews and one TextView.
 * It fails fast with a NullPointerException if any of six required children is absent. Both
 * inflate overloads end in the same lookup sequence, and getRoot returns the inflated root.
 */
package com.jallero.cam.ry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WidgetSubRetentionPageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CardView first;

  @NonNull
  public final CardView second;

  @NonNull
  public final TextView textView2;

  public WidgetSubRetentionPageBinding(@NonNull LinearLayout rootView, @NonNull CardView first,
      @NonNull CardView second, @NonNull TextView textView2) {
    this.rootView = rootView;
    this.first = first;
    this.second = second;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetSubRetentionPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetSubRetentionPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout parameters. When attachToParent is true the view is
    // added explicitly, so the parent must then be non-null.
    View root = inflater.inflate(2131558778, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every required child must exist; the id of the first missing one is reported.
    int id;
    // The lookups run in a fixed order and each stores its id first. On a break, id identifies the
    // first missing view, and getResourceName turns it into the exception message.
    missingId: {
      id = 2131361908;
      CardView first = ViewBindings.findChildViewById(root, id);
      if (first == null) {
        break missingId;
      }

      // These three text views must exist but are not stored in the binding.
      id = 2131363140;
      TextView seOpenVipBtn = ViewBindings.findChildViewById(root, id);
      if (seOpenVipBtn == null) {
        break missingId;
      }

      id = 2131363141;
      TextView seOpenVipBtn1 = ViewBindings.findChildViewById(root, id);
      if (seOpenVipBtn1 == null) {
        break missingId;
      }

      id = 2131363142;
      TextView seOpenVipBtn2 = ViewBindings.findChildViewById(root, id);
      if (seOpenVipBtn2 == null) {
        break missingId;
      }

      id = 2131363161;
      CardView second = ViewBindings.findChildViewById(root, id);
      if (second == null) {
        break missingId;
      }

      id = 2131363162;
      TextView textView2 = ViewBindings.findChildViewById(root, id);
      if (textView2 == null) {
        break missingId;
      }

      // The cast requires the layout's top-level view to be a LinearLayout.
      return new WidgetSubRetentionPageBinding((LinearLayout) root, first, second, textView2);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
