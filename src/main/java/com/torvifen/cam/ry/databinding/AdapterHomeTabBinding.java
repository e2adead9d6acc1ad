/*
 * Inflates the adapter_home_tab layout and binds its ConstraintLayout root to an ImageView and a
 * CardView. The full inflate looks up image, then root, and throws a NullPointerException with the
 * resource name of the first missing id. Otherwise every field of the result is non-null. The
 * short inflate forwards with no parent and no attachment.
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

public final class AdapterHomeTabBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final CardView rootCard;

  public AdapterHomeTabBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
      @NonNull CardView rootCard) {
    this.rootView = rootView;
    this.image = image;
    this.rootCard = rootCard;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterHomeTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHomeTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_home_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(root, id);
      if (image == null) {
        break missingId;
      }

      // R.id.root identifies a child card inside the layout, kept as rootCard; getRoot still
      // returns the ConstraintLayout.
      id = R.id.root;
      CardView rootCard = ViewBindings.findChildViewById(root, id);
      if (rootCard == null) {
        break missingId;
      }

      return new AdapterHomeTabBinding((ConstraintLayout) root, image, rootCard);
    }
    // Only a break out of the block reaches this point, with id left on the lookup that failed.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
