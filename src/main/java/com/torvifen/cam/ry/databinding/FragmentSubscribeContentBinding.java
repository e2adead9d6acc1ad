/*
 * Inflates the subscription content layout and exposes its required children as typed fields, with
 * a lockable nested scroll view as the root. The one-argument inflate passes no parent and no
 * attach to the three-argument inflate. That method inflates, optionally adds the root to the
 * parent, then looks up six child IDs in a fixed order. The first absent ID ends the lookups with
 * a NullPointerException naming that resource. Otherwise a binding is built from the root and five
 * of the found views.
 */
package com.torvifen.cam.ry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallero.cam.ry.R;
import com.torvifen.cam.ry.purchase.widget.LockableNestedScrollView;
import com.torvifen.cam.ry.purchase.widget.SubscribeNextWidget;

public final class FragmentSubscribeContentBinding implements ViewBinding {
  @NonNull
  public final LockableNestedScrollView rootView;

  @NonNull
  public final ImageView agreeIcon;

  @NonNull
  public final TextView agreeTips;

  @NonNull
  public final TextView bottomService;

  @NonNull
  public final SubscribeNextWidget nextWidget;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Only stores the given views and runs no lookups, so a binding built here directly skips the
   * presence checks that inflate performs.
   */
  public FragmentSubscribeContentBinding(@NonNull LockableNestedScrollView rootView,
      @NonNull ImageView agreeIcon, @NonNull TextView agreeTips, @NonNull TextView bottomService,
      @NonNull SubscribeNextWidget nextWidget, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.agreeIcon = agreeIcon;
    this.agreeTips = agreeTips;
    this.bottomService = bottomService;
    this.nextWidget = nextWidget;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubscribeContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubscribeContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToRoot false so that the attach step below stays under this
    // method's control. When attachToParent is true, parent must be non-null, or addView fails.
    View root = inflater.inflate(R.layout.fragment_subscribe_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Leaves the block at the first required child view that is missing.
    int id;
    missingId: {
      // The agree view must exist for inflation to succeed, but only its presence is checked; it
      // is not kept as a field.
      id = R.id.agree;
      LinearLayout agree = ViewBindings.findChildViewById(root, id);
      if (agree == null) {
        break missingId;
      }

      id = R.id.agree_icon;
      ImageView agreeIcon = ViewBindings.findChildViewById(root, id);
      if (agreeIcon == null) {
        break missingId;
      }

      id = R.id.agree_tips;
      TextView agreeTips = ViewBindings.findChildViewById(root, id);
      if (agreeTips == null) {
        break missingId;
      }

      id = R.id.bottom_service;
      TextView bottomService = ViewBindings.findChildViewById(root, id);
      if (bottomService == null) {
        break missingId;
      }

      id = R.id.next;
      SubscribeNextWidget nextWidget = ViewBindings.findChildViewById(root, id);
      if (nextWidget == null) {
        break missingId;
      }

      id = R.id.recycle;
      RecyclerView recycler = ViewBindings.findChildViewById(root, id);
      if (recycler == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LockableNestedScrollView; a different
      // root type throws ClassCastException here.
      return new FragmentSubscribeContentBinding((LockableNestedScrollView) root, agreeIcon,
          agreeTips, bottomService, nextWidget, recycler);
    }
    // id still holds the last ID assigned before the break. For example, if agree and agree_icon
    // are found but agree_tips is not, id is R.id.agree_tips, and the message ends with that
    // resource's full name.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
