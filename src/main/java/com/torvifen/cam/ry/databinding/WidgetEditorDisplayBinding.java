/*
 * Inflates the editor display layout and exposes its hair display, original image and template
 * display widgets, with a FrameLayout as the root. inflate optionally adds the root to the parent,
 * then looks up the three widget IDs in a fixed order. It throws NullPointerException naming the
 * first ID it cannot find. Every view it looks up becomes a field, so the binding covers all the
 * children it checks. There is no separate bind method in this class.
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
import com.torvifen.cam.ry.editor.widget.EditorImageView;
import com.torvifen.cam.ry.editor.widget.HairDisplayWidget;
import com.torvifen.cam.ry.editor.widget.TemplateDisplayWidget;

public final class WidgetEditorDisplayBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final HairDisplayWidget hairDisplay;

  @NonNull
  public final EditorImageView originalImage;

  @NonNull
  public final TemplateDisplayWidget templateDisplay;

  /**
   * Stores the three widgets and the root without looking anything up, so no presence checks run
   * when it is called directly.
   */
  public WidgetEditorDisplayBinding(@NonNull FrameLayout rootView,
      @NonNull HairDisplayWidget hairDisplay, @NonNull EditorImageView originalImage,
      @NonNull TemplateDisplayWidget templateDisplay) {
    this.rootView = rootView;
    this.hairDisplay = hairDisplay;
    this.originalImage = originalImage;
    this.templateDisplay = templateDisplay;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetEditorDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetEditorDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the parent's layout parameters without attaching. attachToParent with a
    // null parent makes addView fail.
    View root = inflater.inflate(R.layout.widget_editor_display, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Leaves the block at the first required child view that is missing.
    int id;
    missingId: {
      // Each lookup returns the requested widget type. A view with the right ID but a different
      // class would fail at this assignment with ClassCastException, not with the missing-view
      // exception.
      id = R.id.hair;
      HairDisplayWidget hairDisplay = ViewBindings.findChildViewById(root, id);
      if (hairDisplay == null) {
        break missingId;
      }

      id = R.id.original_image;
      EditorImageView originalImage = ViewBindings.findChildViewById(root, id);
      if (originalImage == null) {
        break missingId;
      }

      id = R.id.template;
      TemplateDisplayWidget templateDisplay = ViewBindings.findChildViewById(root, id);
      if (templateDisplay == null) {
        break missingId;
      }

      // The layout root must be a FrameLayout for this cast to succeed.
      return new WidgetEditorDisplayBinding((FrameLayout) root, hairDisplay, originalImage,
          templateDisplay);
    }
    // For example, if hair is found but original_image is not, id is R.id.original_image, and the
    // message names it.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
