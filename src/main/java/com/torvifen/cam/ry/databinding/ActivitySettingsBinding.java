/*
 * Inflates the settings screen layout and gathers its child views into one holder of final fields,
 * so callers use fields instead of repeated lookups. Callers use one of the two static inflate
 * methods: it inflates the layout, optionally attaches it to a parent, then checks each required
 * child in a fixed order. Only when all are found does it call the constructor. A missing child
 * makes inflate throw, so every field of a returned instance is non-null.
 */
package com.torvifen.cam.ry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallero.cam.ry.R;
import com.torvifen.cam.ry.settings.widget.SettingsItemWidget;

public final class ActivitySettingsBinding implements ViewBinding {
  /**
   * The layout's top view, which getRoot returns. Its type means the layout's top element has to
   * be a ConstraintLayout, because inflate casts it to this type.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final SettingsItemWidget customerService;

  @NonNull
  public final ConstraintLayout customerServiceLayout;

  @NonNull
  public final TextView phone;

  @NonNull
  public final TextView qq;

  @NonNull
  public final SettingsItemWidget settingsBook;

  @NonNull
  public final SettingsItemWidget settingsCancelSub;

  @NonNull
  public final SettingsItemWidget settingsFeedback;

  @NonNull
  public final SettingsItemWidget settingsPrivacy;

  @NonNull
  public final SettingsItemWidget settingsSub;

  @NonNull
  public final SettingsItemWidget settingsTerms;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout use;

  @NonNull
  public final TextView useAccount;

  @NonNull
  public final TextView useDevice;

  @NonNull
  public final TextView version;

  @NonNull
  public final TextView wechat;

  /**
   * Stores the given views as they are, with no lookups or checks. Inflate calls it only after
   * every view has been found, and a direct caller must keep the same non-null contract.
   */
  public ActivitySettingsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull TextView cancel, @NonNull SettingsItemWidget customerService,
      @NonNull ConstraintLayout customerServiceLayout, @NonNull TextView phone,
      @NonNull TextView qq, @NonNull SettingsItemWidget settingsBook,
      @NonNull SettingsItemWidget settingsCancelSub, @NonNull SettingsItemWidget settingsFeedback,
      @NonNull SettingsItemWidget settingsPrivacy, @NonNull SettingsItemWidget settingsSub,
      @NonNull SettingsItemWidget settingsTerms, @NonNull TextView title,
      @NonNull ConstraintLayout use, @NonNull TextView useAccount, @NonNull TextView useDevice,
      @NonNull TextView version, @NonNull TextView wechat) {
    this.rootView = rootView;
    this.back = back;
    this.cancel = cancel;
    this.customerService = customerService;
    this.customerServiceLayout = customerServiceLayout;
    this.phone = phone;
    this.qq = qq;
    this.settingsBook = settingsBook;
    this.settingsCancelSub = settingsCancelSub;
    this.settingsFeedback = settingsFeedback;
    this.settingsPrivacy = settingsPrivacy;
    this.settingsSub = settingsSub;
    this.settingsTerms = settingsTerms;
    this.title = title;
    this.use = use;
    this.useAccount = useAccount;
    this.useDevice = useDevice;
    this.version = version;
    this.wechat = wechat;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached. Same as calling the three-argument form with null and false.
   */
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because the attach step calls
   * parent.addView directly.
   */
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // while the attach decision is left to the step below. The returned view is therefore the
    // layout root, not parent.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every child below is required; the first one missing is reported by its id.
    int id;
    // Each step stores its id in id before the lookup and breaks out of this labeled block on a
    // null result. The break skips the return, so control falls to the throw with id still naming
    // the failed view. For example, if cancel is absent: back passes, id becomes R.id.cancel, and
    // the break leaves it there.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(root, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(root, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.customer_service;
      SettingsItemWidget customerService = ViewBindings.findChildViewById(root, id);
      if (customerService == null) {
        break missingId;
      }

      id = R.id.customer_service_layout;
      ConstraintLayout customerServiceLayout = ViewBindings.findChildViewById(root, id);
      if (customerServiceLayout == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(root, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.qq;
      TextView qq = ViewBindings.findChildViewById(root, id);
      if (qq == null) {
        break missingId;
      }

      id = R.id.settings_book;
      SettingsItemWidget settingsBook = ViewBindings.findChildViewById(root, id);
      if (settingsBook == null) {
        break missingId;
      }

      id = R.id.settings_cancel_sub;
      SettingsItemWidget settingsCancelSub = ViewBindings.findChildViewById(root, id);
      if (settingsCancelSub == null) {
        break missingId;
      }

      id = R.id.settings_feedback;
      SettingsItemWidget settingsFeedback = ViewBindings.findChildViewById(root, id);
      if (settingsFeedback == null) {
        break missingId;
      }

      id = R.id.settings_privacy;
      SettingsItemWidget settingsPrivacy = ViewBindings.findChildViewById(root, id);
      if (settingsPrivacy == null) {
        break missingId;
      }

      id = R.id.settings_sub;
      SettingsItemWidget settingsSub = ViewBindings.findChildViewById(root, id);
      if (settingsSub == null) {
        break missingId;
      }

      id = R.id.settings_terms;
      SettingsItemWidget settingsTerms = ViewBindings.findChildViewById(root, id);
      if (settingsTerms == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(root, id);
      if (title == null) {
        break missingId;
      }

      // toolbar, use_icon and use_line are checked but not passed to the constructor. Removing any
      // of them from the layout still fails inflation, even though no field refers to them.
      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(root, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.use;
      ConstraintLayout use = ViewBindings.findChildViewById(root, id);
      if (use == null) {
        break missingId;
      }

      id = R.id.use_account;
      TextView useAccount = ViewBindings.findChildViewById(root, id);
      if (useAccount == null) {
        break missingId;
      }

      id = R.id.use_device;
      TextView useDevice = ViewBindings.findChildViewById(root, id);
      if (useDevice == null) {
        break missingId;
      }

      id = R.id.use_icon;
      ImageView useIcon = ViewBindings.findChildViewById(root, id);
      if (useIcon == null) {
        break missingId;
      }

      // Looked up as a plain View, so a widget of any type with this id passes the check.
      id = R.id.use_line;
      View useLine = ViewBindings.findChildViewById(root, id);
      if (useLine == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = ViewBindings.findChildViewById(root, id);
      if (version == null) {
        break missingId;
      }

      id = R.id.wechat;
      TextView wechat = ViewBindings.findChildViewById(root, id);
      if (wechat == null) {
        break missingId;
      }

      // If the layout's top element is another type, this cast fails with a ClassCastException
      // instead of the missing-view message.
      return new ActivitySettingsBinding((ConstraintLayout) root, back, cancel,
          customerService, customerServiceLayout, phone, qq, settingsBook, settingsCancelSub,
          settingsFeedback, settingsPrivacy, settingsSub, settingsTerms, title, use, useAccount,
          useDevice, version, wechat);
    }
    // getResourceName turns the int id back into its package:type/entry name, so the message shows
    // a name ending in id/cancel rather than a number.
    String missingId = root.getResources().getResourceName(id);
    // By this point the layout has been inflated and, when attachToParent was true, added to
    // parent; throwing does not remove it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
