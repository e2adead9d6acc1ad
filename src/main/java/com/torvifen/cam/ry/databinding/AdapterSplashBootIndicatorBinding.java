/*
 * Inflates the splash indicator layout, a relative-layout root holding one card, pointView, and
 * exposes both. inflate fails with a NullPointerException naming point_view when that card is
 * absent.
 */
package com.torvifen.cam.ry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallero.cam.ry.R;

public final class AdapterSplashBootIndicatorBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CardView pointView;

  public AdapterSplashBootIndicatorBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView pointView) {
    this.rootView = rootView;
    this.pointView = pointView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSplashBootIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned view is detached and its root layout_ attributes are not
    // turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSplashBootIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching returns the root itself. When attachToParent is true,
    // parent must be non-null for the addView.
    View root = inflater.inflate(R.layout.adapter_splash_boot_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.point_view;
      CardView pointView = ViewBindings.findChildViewById(root, id);
      if (pointView == null) {
        break missingId;
      }

      // The layout's root must be a RelativeLayout for this cast.
      return new AdapterSplashBootIndicatorBinding((RelativeLayout) root, pointView);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
