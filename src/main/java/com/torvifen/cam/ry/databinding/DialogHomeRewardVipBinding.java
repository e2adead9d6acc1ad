/*
 * Inflates the home reward VIP dialog layout and exposes its relative-layout root, a close image,
 * a tips text and two cards, unlock_ads and unlock_sub. The three-argument inflate checks those
 * four ids in that order and throws a NullPointerException naming the first it cannot find, so a
 * returned binding has all five fields set. The one-argument form inflates with no parent and
 * leaves the result detached.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallero.cam.ry.R;

public final class DialogHomeRewardVipBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView tips;

  @NonNull
  public final CardView unlockAds;

  @NonNull
  public final CardView unlockSub;

  public DialogHomeRewardVipBinding(@NonNull RelativeLayout rootView, @NonNull ImageView close,
      @NonNull TextView tips, @NonNull CardView unlockAds, @NonNull CardView unlockSub) {
    this.rootView = rootView;
    this.close = close;
    this.tips = tips;
    this.unlockAds = unlockAds;
    this.unlockSub = unlockSub;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHomeRewardVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHomeRewardVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, shapes the root's layout params without being returned. Attaching
    // happens only through the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_home_reward_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(root, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = ViewBindings.findChildViewById(root, id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.unlock_ads;
      CardView unlockAds = ViewBindings.findChildViewById(root, id);
      if (unlockAds == null) {
        break missingId;
      }

      id = R.id.unlock_sub;
      CardView unlockSub = ViewBindings.findChildViewById(root, id);
      if (unlockSub == null) {
        break missingId;
      }

      // Unlike the constraint-layout dialogs, this layout's root must be a RelativeLayout for the
      // cast.
      return new DialogHomeRewardVipBinding((RelativeLayout) root, close, tips, unlockAds,
          unlockSub);
    }
    // If only unlock_sub is absent, the first three lookups pass and id is R.id.unlock_sub here.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
