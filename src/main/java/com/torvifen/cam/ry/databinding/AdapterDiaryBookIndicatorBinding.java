/*
 * Inflates a small item layout and returns a holder with its root FrameLayout and a single
 * indicator child. The static inflate methods look up that one child. When it is missing they
 * throw, naming its id, so the returned field is always set.
 */
package com.torvifen.cam.ry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallero.cam.ry.R;

public final class AdapterDiaryBookIndicatorBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Kept as a plain View, so the child may be of any widget type; callers wanting a subtype must
   * cast it.
   */
  @NonNull
  public final View indicator;

  public AdapterDiaryBookIndicatorBinding(@NonNull FrameLayout rootView,
      @NonNull View indicator) {
    this.rootView = rootView;
    this.indicator = indicator;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterDiaryBookIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterDiaryBookIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_diary_book_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The indicator child is required; report its id when missing.
    int id;
    missingId: {
      id = R.id.indicator;
      View indicator = ViewBindings.findChildViewById(root, id);
      if (indicator == null) {
        break missingId;
      }

      // Casts the root to FrameLayout and passes the indicator found just above, which the null
      // check has already confirmed.
      return new AdapterDiaryBookIndicatorBinding((FrameLayout) root, indicator);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
