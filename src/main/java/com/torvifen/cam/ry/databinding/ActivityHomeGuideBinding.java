/*
 * Inflates the activity_home_guide layout and exposes its cartoon, hair and old rows, the
 * BeforeAfterSliderWidget content view and the try button with its text. The three-argument
 * inflate creates the tree, checks each required ID in a fixed order and builds the binding only
 * when all are found. Otherwise it throws with the resource name of the first missing view. The
 * one-argument inflate passes a null parent and no attachment.
 */
package com.torvifen.cam.ry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallero.cam.ry.R;
import com.torvifen.cam.ry.home.widget.BeforeAfterSliderWidget;

public final class ActivityHomeGuideBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout cartoon;

  @NonNull
  public final BeforeAfterSliderWidget content;

  @NonNull
  public final LinearLayout hair;

  @NonNull
  public final LinearLayout old;

  @NonNull
  public final CardView tryButton;

  @NonNull
  public final TextView tryButtonText;

  /**
   * The tryButton and tryButtonText fields receive the views with IDs try_btn and try_btn_txt, so
   * field names differ from the layout IDs.
   */
  public ActivityHomeGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout cartoon, @NonNull BeforeAfterSliderWidget content,
      @NonNull LinearLayout hair, @NonNull LinearLayout old, @NonNull CardView tryButton,
      @NonNull TextView tryButtonText) {
    this.rootView = rootView;
    this.cartoon = cartoon;
    this.content = content;
    this.hair = hair;
    this.old = old;
    this.tryButton = tryButton;
    this.tryButtonText = tryButtonText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attachment happens in the next step, and
    // that step calls addView on parent, so attachToParent true with a null parent cannot work.
    View root = inflater.inflate(R.layout.activity_home_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every required view must be present; otherwise the missing ID is reported.
    int id;
    // Lookups run bottom, cartoon, content, hair, old, tab, try_btn, try_btn_txt; the first null
    // breaks out with id still set to that view's ID.
    missingId: {
      // bottom and tab are checked for presence only; inflate fails without them, but the binding
      // stores neither.
      id = R.id.bottom;
      LinearLayout bottom = ViewBindings.findChildViewById(root, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.cartoon;
      LinearLayout cartoon = ViewBindings.findChildViewById(root, id);
      if (cartoon == null) {
        break missingId;
      }

      id = R.id.content;
      // findChildViewById is generic, so a content view of another class fails the assignment with
      // a ClassCastException rather than the missing-view error.
      BeforeAfterSliderWidget content = ViewBindings.findChildViewById(root, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.hair;
      LinearLayout hair = ViewBindings.findChildViewById(root, id);
      if (hair == null) {
        break missingId;
      }

      id = R.id.old;
      LinearLayout old = ViewBindings.findChildViewById(root, id);
      if (old == null) {
        break missingId;
      }

      id = R.id.tab;
      LinearLayout tab = ViewBindings.findChildViewById(root, id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.try_btn;
      CardView tryBtn = ViewBindings.findChildViewById(root, id);
      if (tryBtn == null) {
        break missingId;
      }

      id = R.id.try_btn_txt;
      TextView tryBtnTxt = ViewBindings.findChildViewById(root, id);
      if (tryBtnTxt == null) {
        break missingId;
      }

      return new ActivityHomeGuideBinding((ConstraintLayout) root, cartoon, content, hair, old,
          tryBtn, tryBtnTxt);
    }
    // Reached only through a break, so id always names a view that was not found.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
