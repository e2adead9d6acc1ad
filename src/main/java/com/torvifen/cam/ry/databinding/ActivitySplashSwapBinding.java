/*
 * Inflates the swap splash layout and exposes three of its children as fields: the next widget,
 * the store tips card and the video view. The static inflate methods check five children in order
 * and throw on the first missing id. tips and tips_top must exist too, but are not kept.
 */
package com.torvifen.cam.ry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallero.cam.ry.R;
import com.torvifen.cam.ry.purchase.widget.SubscribeNextWidget;
import com.torvifen.cam.ry.swap.widget.FaceSwapVideoView;

public final class ActivitySplashSwapBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SubscribeNextWidget next;

  @NonNull
  public final CardView storeTips;

  @NonNull
  public final FaceSwapVideoView video;

  public ActivitySplashSwapBinding(@NonNull ConstraintLayout rootView,
      @NonNull SubscribeNextWidget next, @NonNull CardView storeTips,
      @NonNull FaceSwapVideoView video) {
    this.rootView = rootView;
    this.next = next;
    this.storeTips = storeTips;
    this.video = video;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashSwapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashSwapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_splash_swap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every child below is required; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.next;
      SubscribeNextWidget next = ViewBindings.findChildViewById(root, id);
      if (next == null) {
        break missingId;
      }

      // Declared as a CardView, so the child with id store_tips must be one.
      id = R.id.store_tips;
      CardView storeTips = ViewBindings.findChildViewById(root, id);
      if (storeTips == null) {
        break missingId;
      }

      // tips and tips_top are required for inflation to succeed but are not passed to the
      // constructor. A caller needing them must look them up from getRoot.
      id = R.id.tips;
      TextView tips = ViewBindings.findChildViewById(root, id);
      if (tips == null) {
        break missingId;
      }

      // Looked up as a plain View, so a widget of any type with this id passes.
      id = R.id.tips_top;
      View tipsTop = ViewBindings.findChildViewById(root, id);
      if (tipsTop == null) {
        break missingId;
      }

      id = R.id.video;
      FaceSwapVideoView video = ViewBindings.findChildViewById(root, id);
      if (video == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout and passes only the three kept views. tips and tipsTop
      // go out of scope here.
      return new ActivitySplashSwapBinding((ConstraintLayout) root, next, storeTips, video);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
