/*
 * Inflates the splash screen layout and returns a holder whose only child field is the loading
 * image. Both static inflate methods reach the same lookup sequence. It requires two children and
 * throws, naming the missing id, if either is absent.
 */
package com.torvifen.cam.ry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallero.cam.ry.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView splashLoading;

  public ActivitySplashBinding(@NonNull FrameLayout rootView, @NonNull ImageView splashLoading) {
    this.rootView = rootView;
    this.splashLoading = splashLoading;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every child below is required; the first one missing is reported by its id.
    int id;
    missingId: {
      // splash_ads must exist, but it is not handed to the constructor, so callers cannot reach it
      // through this holder.
      id = R.id.splash_ads;
      FrameLayout splashAds = ViewBindings.findChildViewById(root, id);
      if (splashAds == null) {
        break missingId;
      }

      id = R.id.splash_loading;
      ImageView splashLoading = ViewBindings.findChildViewById(root, id);
      if (splashLoading == null) {
        break missingId;
      }

      // The root is cast to FrameLayout; a layout with another top element fails here with a
      // ClassCastException.
      return new ActivitySplashBinding((FrameLayout) root, splashLoading);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
