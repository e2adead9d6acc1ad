/*
 * Inflates the adapter_editor_content layout and keeps its ConstraintLayout root and five child
 * views as final fields, so callers reach them without repeated lookups. The single-argument
 * inflate forwards to the full one. The full inflate inflates the layout, optionally attaches it
 * to the parent, then resolves each child by id in a fixed order. A missing child ends the build
 * with a NullPointerException that names the resource, so every field of a returned binding is
 * non-null.
 */
package com.torvifen.cam.ry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallero.cam.ry.R;
import com.torvifen.cam.ry.editor.widget.ContentItemProgressBar;
import com.torvifen.cam.ry.editor.widget.ContentItemView;

public final class AdapterEditorContentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardView clickView;

  @NonNull
  public final ContentItemView content;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView notVipIcon;

  @NonNull
  public final ImageView vipIcon;

  public AdapterEditorContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView clickView, @NonNull ContentItemView content, @NonNull ImageView image,
      @NonNull ImageView notVipIcon, @NonNull ImageView vipIcon) {
    this.rootView = rootView;
    this.clickView = clickView;
    this.content = content;
    this.image = image;
    this.notVipIcon = notVipIcon;
    this.vipIcon = vipIcon;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterEditorContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterEditorContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view. A given parent still supplies the
    // root's layout params. The addView call below does any attaching, before any child is looked
    // up.
    View root = inflater.inflate(R.layout.adapter_editor_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the view that was
    // not found. For example, if R.id.content is absent, id holds R.id.content and the code after
    // the block reports it.
    missingId: {
      id = R.id.click_view;
      CardView clickView = ViewBindings.findChildViewById(root, id);
      if (clickView == null) {
        break missingId;
      }

      id = R.id.content;
      ContentItemView content = ViewBindings.findChildViewById(root, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(root, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.not_vip_icon;
      ImageView notVipIcon = ViewBindings.findChildViewById(root, id);
      if (notVipIcon == null) {
        break missingId;
      }

      // The progress view takes part in the presence check only; the constructor receives no
      // reference to it.
      id = R.id.progress;
      ContentItemProgressBar progress = ViewBindings.findChildViewById(root, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.vip_icon;
      ImageView vipIcon = ViewBindings.findChildViewById(root, id);
      if (vipIcon == null) {
        break missingId;
      }

      return new AdapterEditorContentBinding((ConstraintLayout) root, clickView, content, image,
          notVipIcon, vipIcon);
    }
    // getResourceName turns the numeric id into a package:type/entry name, so the message ends in
    // something like id/content.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
