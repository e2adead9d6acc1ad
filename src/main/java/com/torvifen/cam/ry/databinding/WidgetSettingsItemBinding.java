/*
 * Binds the settings row layout. inflate checks for an icon ImageView and a title TextView under
 * the root RelativeLayout and wraps all three views, throwing if either child is absent. The short
 * inflate variant passes a null parent without attaching, and getRoot returns the stored
 * RelativeLayout.
 */
package com.torvifen.cam.ry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallero.cam.ry.R;

public final class WidgetSettingsItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  public WidgetSettingsItemBinding(@NonNull RelativeLayout rootLayout, @NonNull ImageView icon,
      @NonNull TextView title) {
    this.rootLayout = rootLayout;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static WidgetSettingsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetSettingsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, which runs before the child lookups, so a parent may
    // already hold the root when a missing child throws.
    View root = inflater.inflate(R.layout.widget_settings_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(root, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(root, id);
      if (title == null) {
        break missingId;
      }

      // Requires the layout's outermost element to be a RelativeLayout; otherwise this cast throws
      // ClassCastException.
      return new WidgetSettingsItemBinding((RelativeLayout) root, icon, title);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
