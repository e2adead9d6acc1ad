/*
 * Inflates the home video face-swap fragment and returns its list widget on a ConstraintLayout
 * root. Inflation checks recycle, title and toolbar in that order but keeps only recycle. The
 * title and toolbar must still exist, or inflate throws NullPointerException naming the first one
 * missing. The shorter inflate forwards with no parent.
 */
package com.torvifen.cam.ry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallero.cam.ry.R;
import com.torvifen.cam.ry.home.widget.HomeListWidget;

public final class FragmentHomeVideoFaceSwapBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * recycle holds a HomeListWidget, the same class FragmentHomeBinding keeps as list.
   */
  @NonNull
  public final HomeListWidget recycle;

  public FragmentHomeVideoFaceSwapBinding(@NonNull ConstraintLayout rootView,
      @NonNull HomeListWidget recycle) {
    this.rootView = rootView;
    this.recycle = recycle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeVideoFaceSwapBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a tree with no parent attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeVideoFaceSwapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home_video_face_swap, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.recycle;
      HomeListWidget recycle = ViewBindings.findChildViewById(root, id);
      if (recycle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(root, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Here toolbar must be a RelativeLayout and is a presence check only, unlike the home
      // fragment, which binds its toolbar.
      RelativeLayout toolbar = ViewBindings.findChildViewById(root, id);
      if (toolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentHomeVideoFaceSwapBinding((ConstraintLayout) root, recycle);
    }
    // If recycle exists but title does not, the message names title.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
