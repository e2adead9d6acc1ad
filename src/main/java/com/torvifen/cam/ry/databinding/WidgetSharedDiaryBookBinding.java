/*
 * Binds the shared diary book layout, whose root is a ConstraintLayout. inflate looks up eight
 * child IDs in a fixed order (date, emoji, message, message_tips, shared_book_icon, status_tips,
 * title, toolbar) and throws naming the first one absent. Only date, emoji and message are kept as
 * fields alongside the root, which getRoot returns; the other five are checked for presence but
 * not stored. The one-argument inflate passes no parent and never attaches.
 */
package com.torvifen.cam.ry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallero.cam.ry.R;

public final class WidgetSharedDiaryBookBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView emoji;

  @NonNull
  public final TextView message;

  public WidgetSharedDiaryBookBinding(@NonNull ConstraintLayout rootLayout, @NonNull TextView date,
      @NonNull TextView emoji, @NonNull TextView message) {
    this.rootLayout = rootLayout;
    this.date = date;
    this.emoji = emoji;
    this.message = message;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static WidgetSharedDiaryBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetSharedDiaryBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the root joins the parent before the checks, so if a later lookup
    // throws, the partly bound view stays attached.
    View root = inflater.inflate(R.layout.widget_shared_diary_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(root, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.emoji;
      TextView emoji = ViewBindings.findChildViewById(root, id);
      if (emoji == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(root, id);
      if (message == null) {
        break missingId;
      }

      // From here on the found views are held only in locals. inflate still fails unless each of
      // these IDs exists, so taking one out of the layout means taking its check out here too.
      id = R.id.message_tips;
      FrameLayout messageTips = ViewBindings.findChildViewById(root, id);
      if (messageTips == null) {
        break missingId;
      }

      id = R.id.shared_book_icon;
      ImageView sharedBookIcon = ViewBindings.findChildViewById(root, id);
      if (sharedBookIcon == null) {
        break missingId;
      }

      id = R.id.status_tips;
      TextView statusTips = ViewBindings.findChildViewById(root, id);
      if (statusTips == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(root, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(root, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast relies on the layout's outermost element being a ConstraintLayout.
      return new WidgetSharedDiaryBookBinding((ConstraintLayout) root, date, emoji, message);
    }
    // Example: if message_tips is missing, id was last set to R.id.message_tips, so its resource
    // name goes into the NullPointerException message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
