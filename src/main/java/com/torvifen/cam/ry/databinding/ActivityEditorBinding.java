/*
 * Ties the editor screen layout to typed references for its banner container, bottom panel, close
 * and save cards, display view, scrolling shared layout and mask layout. inflate builds the tree,
 * optionally adds it to a parent, and resolves nine children by id in a fixed order; the two
 * SmoothRecycleView children, content and indicator, must exist but get no field. Only after every
 * lookup succeeds is the constructor called with the FrameLayout root and seven views; otherwise a
 * NullPointerException names the first missing id.
 */
package com.torvifen.cam.ry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallero.cam.ry.R;
import com.torvifen.cam.ry.editor.widget.EditorBottomLayout;
import com.torvifen.cam.ry.editor.widget.EditorDisplayView;
import com.torvifen.cam.ry.editor.widget.EditorDisplayVipMaskLayout;
import com.torvifen.cam.ry.editor.widget.SmoothRecycleView;

public final class ActivityEditorBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout bannerLayout;

  @NonNull
  public final EditorBottomLayout bottomLayout;

  @NonNull
  public final CardView close;

  @NonNull
  public final EditorDisplayView editorDisplay;

  @NonNull
  public final CardView save;

  @NonNull
  public final NestedScrollView sharedLayout;

  @NonNull
  public final EditorDisplayVipMaskLayout vipMaskLayout;

  /**
   * Parameter names follow the layout ids (bottom, editor, vipMask) while the fields use longer
   * names; close and save are both CardView, so their argument order in inflate alone decides
   * which field gets which card.
   */
  public ActivityEditorBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout bannerLayout,
      @NonNull EditorBottomLayout bottom, @NonNull CardView close, @NonNull EditorDisplayView editor,
      @NonNull CardView save, @NonNull NestedScrollView sharedLayout,
      @NonNull EditorDisplayVipMaskLayout vipMask) {
    this.rootView = rootView;
    this.bannerLayout = bannerLayout;
    this.bottomLayout = bottom;
    this.close = close;
    this.editorDisplay = editor;
    this.save = save;
    this.sharedLayout = sharedLayout;
    this.vipMaskLayout = vipMask;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the root is added by the explicit addView
    // below and this call still returns the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Example: if vip_mask is absent, the eight earlier lookups pass, id ends as R.id.vip_mask,
    // and the break skips the constructor so that name is reported.
    missingId: {
      id = R.id.banner_layout;
      FrameLayout bannerLayout = ViewBindings.findChildViewById(root, id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.bottom;
      EditorBottomLayout bottom = ViewBindings.findChildViewById(root, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.close;
      CardView close = ViewBindings.findChildViewById(root, id);
      if (close == null) {
        break missingId;
      }

      // content is fetched only to prove it exists; it is dropped afterwards, as indicator is
      // below.
      id = R.id.content;
      SmoothRecycleView content = ViewBindings.findChildViewById(root, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.editor;
      EditorDisplayView editor = ViewBindings.findChildViewById(root, id);
      if (editor == null) {
        break missingId;
      }

      id = R.id.indicator;
      SmoothRecycleView indicator = ViewBindings.findChildViewById(root, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.save;
      CardView save = ViewBindings.findChildViewById(root, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.shared_layout;
      NestedScrollView sharedLayout = ViewBindings.findChildViewById(root, id);
      if (sharedLayout == null) {
        break missingId;
      }

      id = R.id.vip_mask;
      EditorDisplayVipMaskLayout vipMask = ViewBindings.findChildViewById(root, id);
      if (vipMask == null) {
        break missingId;
      }

      // The cast needs the outer element to be a FrameLayout, or ClassCastException is thrown
      // instead of the missing-view error.
      return new ActivityEditorBinding((FrameLayout) root, bannerLayout, bottom, close, editor,
          save, sharedLayout, vipMask);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
