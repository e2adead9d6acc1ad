/*
 * Inflates the boot screen layout and exposes its indicator list, next widget and view pager as
 * final fields. The static inflate methods look up the three children in order and throw, naming
 * the first missing id. Only when all three are found do they build the holder.
 */
package com.torvifen.cam.ry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallero.cam.ry.R;
import com.torvifen.cam.ry.purchase.widget.SubscribeNextWidget;
import com.torvifen.cam.ry.splash.widget.NoSwapViewPager;

public final class ActivitySplashBootBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Declared as a RecyclerView, so the child with id indicator must be one.
   */
  @NonNull
  public final RecyclerView indicator;

  @NonNull
  public final SubscribeNextWidget next;

  @NonNull
  public final NoSwapViewPager viewPager;

  public ActivitySplashBootBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView indicator, @NonNull SubscribeNextWidget next,
      @NonNull NoSwapViewPager viewPager) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.next = next;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_splash_boot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every child below is required; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.indicator;
      RecyclerView indicator = ViewBindings.findChildViewById(root, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.next;
      SubscribeNextWidget next = ViewBindings.findChildViewById(root, id);
      if (next == null) {
        break missingId;
      }

      // Looked up last, so when both indicator and next are present, a missing pager is the one
      // reported.
      id = R.id.view_pager;
      NoSwapViewPager viewPager = ViewBindings.findChildViewById(root, id);
      if (viewPager == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout. Every constructor argument comes from a lookup above
      // that has already passed its null check.
      return new ActivitySplashBootBinding((ConstraintLayout) root, indicator, next, viewPager);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
