/*
 * Ties the home screen layout to typed references for the kefu icon, network error panel, view
 * pager, splash ads container, and a tab bar with two items, each split into container, icon and
 * title. inflate builds the tree, optionally adds it to a parent, and resolves twelve children by
 * id in a fixed order; the refresh icon must exist but is not kept. Only after all twelve are
 * found does the constructor store eleven of them with the ConstraintLayout root, otherwise a
 * NullPointerException names the first missing id.
 */
package com.torvifen.cam.ry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.jallero.cam.ry.R;

public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView kefu;

  @NonNull
  public final LinearLayout networkErrorLayout;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final FrameLayout splashAds;

  @NonNull
  public final LinearLayout tab;

  /**
   * Each tab item's container, icon and title are resolved from the root by their own ids rather
   * than through the container, so these fields do not depend on the container's child order.
   */
  @NonNull
  public final LinearLayout tabItem1;

  @NonNull
  public final ImageView tabItem1Icon;

  @NonNull
  public final TextView tabItem1Title;

  @NonNull
  public final LinearLayout tabItem2;

  @NonNull
  public final ImageView tabItem2Icon;

  @NonNull
  public final TextView tabItem2Title;

  /**
   * Four LinearLayout, three ImageView and two TextView parameters share types, so only the
   * matching order in the call from inflate keeps, say, tabItem1Icon from receiving tabItem2Icon.
   */
  public ActivityHomeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView kefu,
      @NonNull LinearLayout networkErrorLayout, @NonNull ViewPager pager,
      @NonNull FrameLayout splashAds, @NonNull LinearLayout tab, @NonNull LinearLayout tabItem1,
      @NonNull ImageView tabItem1Icon, @NonNull TextView tabItem1Title,
      @NonNull LinearLayout tabItem2, @NonNull ImageView tabItem2Icon,
      @NonNull TextView tabItem2Title) {
    this.rootView = rootView;
    this.kefu = kefu;
    this.networkErrorLayout = networkErrorLayout;
    this.pager = pager;
    this.splashAds = splashAds;
    this.tab = tab;
    this.tabItem1 = tabItem1;
    this.tabItem1Icon = tabItem1Icon;
    this.tabItem1Title = tabItem1Title;
    this.tabItem2 = tabItem2;
    this.tabItem2Icon = tabItem2Icon;
    this.tabItem2Title = tabItem2Title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes the root's layout parameters here; adding happens below
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Example: with both refresh and tab absent, kefu, network_error_layout and pager pass,
    // refresh fails as the fourth lookup, id is R.id.refresh, and the break means tab is never
    // reached or reported.
    missingId: {
      id = R.id.kefu;
      ImageView kefu = ViewBindings.findChildViewById(root, id);
      if (kefu == null) {
        break missingId;
      }

      id = R.id.network_error_layout;
      LinearLayout networkErrorLayout = ViewBindings.findChildViewById(root, id);
      if (networkErrorLayout == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(root, id);
      if (pager == null) {
        break missingId;
      }

      // refresh is checked only so its absence stops inflation; no field keeps it.
      id = R.id.refresh;
      ImageView refresh = ViewBindings.findChildViewById(root, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.splash_ads;
      FrameLayout splashAds = ViewBindings.findChildViewById(root, id);
      if (splashAds == null) {
        break missingId;
      }

      id = R.id.tab;
      LinearLayout tab = ViewBindings.findChildViewById(root, id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.tab_item1;
      LinearLayout tabItem1 = ViewBindings.findChildViewById(root, id);
      if (tabItem1 == null) {
        break missingId;
      }

      id = R.id.tab_item1_icon;
      ImageView tabItem1Icon = ViewBindings.findChildViewById(root, id);
      if (tabItem1Icon == null) {
        break missingId;
      }

      id = R.id.tab_item1_title;
      TextView tabItem1Title = ViewBindings.findChildViewById(root, id);
      if (tabItem1Title == null) {
        break missingId;
      }

      id = R.id.tab_item2;
      LinearLayout tabItem2 = ViewBindings.findChildViewById(root, id);
      if (tabItem2 == null) {
        break missingId;
      }

      id = R.id.tab_item2_icon;
      ImageView tabItem2Icon = ViewBindings.findChildViewById(root, id);
      if (tabItem2Icon == null) {
        break missingId;
      }

      id = R.id.tab_item2_title;
      TextView tabItem2Title = ViewBindings.findChildViewById(root, id);
      if (tabItem2Title == null) {
        break missingId;
      }

      // The cast needs the layout's outer element to be a ConstraintLayout.
      return new ActivityHomeBinding((ConstraintLayout) root, kefu, networkErrorLayout, pager,
          splashAds, tab, tabItem1, tabItem1Icon, tabItem1Title, tabItem2, tabItem2Icon,
          tabItem2Title);
    }
    // getResourceName turns the int id into its package:type/name form for the message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
