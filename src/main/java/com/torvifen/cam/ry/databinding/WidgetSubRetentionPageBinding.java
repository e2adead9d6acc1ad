/*
 * Binds the sub retention page layout, a LinearLayout root holding two CardView buttons and the
 * try button's label. inflate walks six child IDs in order (cancel_btn, tips1, tips2, tips3,
 * try_btn, try_btn_txt) and throws with the first absent one's resource name. The three tips views
 * must exist but are not kept; cancelBtn, tryBtn and tryBtnTxt become fields, and getRoot returns
 * the stored root. The short inflate overload uses a null parent and no attaching.
 */
package com.torvifen.cam.ry.databinding;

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

import com.jallero.cam.ry.R;

public final class WidgetSubRetentionPageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final CardView cancelBtn;

  @NonNull
  public final CardView tryBtn;

  @NonNull
  public final TextView tryBtnTxt;

  public WidgetSubRetentionPageBinding(@NonNull LinearLayout rootLayout,
      @NonNull CardView cancelBtn, @NonNull CardView tryBtn, @NonNull TextView tryBtnTxt) {
    this.rootLayout = rootLayout;
    this.cancelBtn = cancelBtn;
    this.tryBtn = tryBtn;
    this.tryBtnTxt = tryBtnTxt;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static WidgetSubRetentionPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetSubRetentionPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the root by hand keeps attaching separate from inflation. The
    // parent, if any, still supplies layout params.
    View root = inflater.inflate(R.layout.widget_sub_retention_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.cancel_btn;
      CardView cancelBtn = ViewBindings.findChildViewById(root, id);
      if (cancelBtn == null) {
        break missingId;
      }

      // The three tips lookups only confirm presence. Their results go out of scope once the
      // binding is built, so callers reach those views through getRoot.
      id = R.id.tips1;
      TextView tips1 = ViewBindings.findChildViewById(root, id);
      if (tips1 == null) {
        break missingId;
      }

      id = R.id.tips2;
      TextView tips2 = ViewBindings.findChildViewById(root, id);
      if (tips2 == null) {
        break missingId;
      }

      id = R.id.tips3;
      TextView tips3 = ViewBindings.findChildViewById(root, id);
      if (tips3 == null) {
        break missingId;
      }

      id = R.id.try_btn;
      CardView tryBtn = ViewBindings.findChildViewById(root, id);
      if (tryBtn == null) {
        break missingId;
      }

      id = R.id.try_btn_txt;
      TextView tryBtnTxt = ViewBindings.findChildViewById(root, id);
      if (tryBtnTxt == null) {
        break missingId;
      }

      // Constructor order is root, cancel card, try card, try label. This differs from the lookup
      // order because the tips views are skipped.
      return new WidgetSubRetentionPageBinding((LinearLayout) root, cancelBtn, tryBtn,
          tryBtnTxt);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
