/*
 * Binds the home toolbar layout's date text and two icons to typed fields, with a ConstraintLayout
 * as the root. The inflate overloads inflate the layout without attaching, optionally add the root
 * to the parent, and pass it to bind. bind checks four IDs in a fixed order and stores three of
 * them. It throws NullPointerException naming the first ID it cannot find. Callers holding an
 * already-inflated toolbar view can call bind directly.
 */
package com.torvifen.cam.ry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallero.cam.ry.R;

public final class ToolbarHomeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView currentDate;

  @NonNull
  public final ImageView settingsIcon;

  @NonNull
  public final ImageView subIcon;

  /**
   * Stores the views without checking them; use bind or inflate to get the presence checks.
   */
  public ToolbarHomeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView currentDate,
      @NonNull ImageView settingsIcon, @NonNull ImageView subIcon) {
    this.rootView = rootView;
    this.currentDate = currentDate;
    this.settingsIcon = settingsIcon;
    this.subIcon = subIcon;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters, but attachment waits for the explicit addView. If
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.toolbar_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is reassigned before each lookup, so when the block is exited early it names the view that
   * was not found.
   */
  @NonNull
  public static ToolbarHomeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.current_date;
      TextView currentDate = ViewBindings.findChildViewById(rootView, id);
      if (currentDate == null) {
        break missingId;
      }

      // The home_toolbar_title view is required, but it is only checked for presence and is not
      // exposed. A layout without it cannot be bound, even though no field uses it.
      id = R.id.home_toolbar_title;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.settings;
      ImageView settingsIcon = ViewBindings.findChildViewById(rootView, id);
      if (settingsIcon == null) {
        break missingId;
      }

      id = R.id.sub_icon;
      ImageView subIcon = ViewBindings.findChildViewById(rootView, id);
      if (subIcon == null) {
        break missingId;
      }

      // The root passed to bind must be a ConstraintLayout; otherwise this cast throws
      // ClassCastException after all the lookups have passed.
      return new ToolbarHomeBinding((ConstraintLayout) rootView, currentDate, settingsIcon,
          subIcon);
    }
    // For example, if current_date and home_toolbar_title are found but settings is not, id is
    // R.id.settings, and its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
