/*
 * Inflates the home fragment layout and returns its banner, native ad banner, list widget and a
 * nested toolbar binding. Eight ids are checked in order: banner, banner_native_ads,
 * iv_listitem_express, list, list_tips, tab, tab_layout, toolbar. Four of them only gate success
 * and are not kept: iv_listitem_express, list_tips, tab and tab_layout. The toolbar view is found
 * as a plain View and wrapped by ToolbarHomeBinding.bind, so its children are reached through the
 * toolbar field. If any id is absent, the first one in this order is named in a
 * NullPointerException.
 */
package com.torvifen.cam.ry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallero.cam.ry.R;
import com.torvifen.cam.ry.home.widget.HomeBannerNativeWidget;
import com.torvifen.cam.ry.home.widget.HomeBannerWidget;
import com.torvifen.cam.ry.home.widget.HomeListWidget;
import com.torvifen.cam.ry.home.widget.HomeTabWidget;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final HomeBannerWidget banner;

  @NonNull
  public final HomeBannerNativeWidget bannerNativeAds;

  @NonNull
  public final HomeListWidget list;

  /**
   * A binding, not a view; its root is the element with id toolbar.
   */
  @NonNull
  public final ToolbarHomeBinding toolbar;

  public FragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull HomeBannerWidget banner,
      @NonNull HomeBannerNativeWidget bannerNativeAds, @NonNull HomeListWidget list,
      @NonNull ToolbarHomeBinding toolbar) {
    this.rootView = rootView;
    this.banner = banner;
    this.bannerNativeAds = bannerNativeAds;
    this.list = list;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      // parent must be non-null here, since addView is called on it.
      parent.addView(root);
    }
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.banner;
      HomeBannerWidget banner = ViewBindings.findChildViewById(root, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.banner_native_ads;
      HomeBannerNativeWidget bannerNativeAds = ViewBindings.findChildViewById(root, id);
      if (bannerNativeAds == null) {
        break missingId;
      }

      id = R.id.iv_listitem_express;
      // Checked only for presence; the FrameLayout is not stored.
      FrameLayout ivListitemExpress = ViewBindings.findChildViewById(root, id);
      if (ivListitemExpress == null) {
        break missingId;
      }

      id = R.id.list;
      HomeListWidget list = ViewBindings.findChildViewById(root, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.list_tips;
      TextView listTips = ViewBindings.findChildViewById(root, id);
      if (listTips == null) {
        break missingId;
      }

      id = R.id.tab;
      // tab is required and must be a HomeTabWidget, but no field keeps it, so callers cannot
      // reach it through this binding.
      HomeTabWidget tab = ViewBindings.findChildViewById(root, id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      LinearLayout tabLayout = ViewBindings.findChildViewById(root, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Fetched as View so that any view class with this id passes, then handed to bind.
      View toolbar = ViewBindings.findChildViewById(root, id);
      if (toolbar == null) {
        break missingId;
      }
      // bind runs last, after all other ids are confirmed, so it only runs once every other lookup
      // has succeeded.
      ToolbarHomeBinding toolbarBinding = ToolbarHomeBinding.bind(toolbar);

      // The root must be a ConstraintLayout, or this cast throws.
      return new FragmentHomeBinding((ConstraintLayout) root, banner, bannerNativeAds, list,
          toolbarBinding);
    }
    // For example, if tab and tab_layout are both absent, the message names tab, the first one
    // checked.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
