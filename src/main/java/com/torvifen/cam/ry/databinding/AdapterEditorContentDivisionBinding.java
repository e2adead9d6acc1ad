/*
 * Inflates the adapter_editor_content_division layout, whose FrameLayout root has no bound
 * children, and wraps that root. The short inflate forwards to the full one with no parent and no
 * attachment.
 */
package com.torvifen.cam.ry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jallero.cam.ry.R;

import java.util.Objects;

public final class AdapterEditorContentDivisionBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public AdapterEditorContentDivisionBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterEditorContentDivisionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterEditorContentDivisionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_editor_content_division, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is only checked for null before the cast, and there are no child lookups, so this
    // is the whole check. A root of another type would fail the FrameLayout cast with
    // ClassCastException.
    Objects.requireNonNull(root, "rootView");

    return new AdapterEditorContentDivisionBinding((FrameLayout) root);
  }
}
