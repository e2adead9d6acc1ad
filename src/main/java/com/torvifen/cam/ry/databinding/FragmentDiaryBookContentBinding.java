/*
 * Inflates the diary book content fragment layout and returns its add widget, its date and emoji
 * texts, an emoji picker panel, and a nested binding for the input area. Inflation checks eleven
 * ids in a fixed order and keeps ten of them. The input area is found as a plain View and then
 * handed to WidgetDiaryBookInputBinding.bind, so its inner views are reached through the input
 * field. The last check, status_tips, only gates success. Any missing id, including one inside the
 * input area that bind requires, ends inflation with an exception.
 */
package com.torvifen.cam.ry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallero.cam.ry.R;
import com.torvifen.cam.ry.book.widget.DiaryBookAddView;

public final class FragmentDiaryBookContentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final DiaryBookAddView add;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView emoji;

  /**
   * Typed as plain View, so the element with id emoji_bg_click may be any view class.
   */
  @NonNull
  public final View emojiBgClick;

  @NonNull
  public final CardView emojiDialog;

  @NonNull
  public final ImageView emojiDialogClose;

  @NonNull
  public final ImageView emojiDialogDel;

  /**
   * A GridView that needs an adapter set by the caller before it shows any items.
   */
  @NonNull
  public final GridView emojiDialogList;

  @NonNull
  public final ImageView emojiSanJiao;

  /**
   * A binding rather than a view; its getRoot is the view found under R.id.input.
   */
  @NonNull
  public final WidgetDiaryBookInputBinding input;

  /**
   * The constructor stores the given references without checking them, so only inflate guarantees
   * they are non-null.
   */
  public FragmentDiaryBookContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull DiaryBookAddView add, @NonNull TextView date, @NonNull TextView emoji,
      @NonNull View emojiBgClick, @NonNull CardView emojiDialog,
      @NonNull ImageView emojiDialogClose, @NonNull ImageView emojiDialogDel,
      @NonNull GridView emojiDialogList, @NonNull ImageView emojiSanJiao,
      @NonNull WidgetDiaryBookInputBinding input) {
    this.rootView = rootView;
    this.add = add;
    this.date = date;
    this.emoji = emoji;
    this.emojiBgClick = emojiBgClick;
    this.emojiDialog = emojiDialog;
    this.emojiDialogClose = emojiDialogClose;
    this.emojiDialogDel = emojiDialogDel;
    this.emojiDialogList = emojiDialogList;
    this.emojiSanJiao = emojiSanJiao;
    this.input = input;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiaryBookContentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned tree is unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiaryBookContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_diary_book_content, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The view found must be a DiaryBookAddView, or the assignment throws ClassCastException.
      id = R.id.add;
      DiaryBookAddView add = ViewBindings.findChildViewById(root, id);
      if (add == null) {
        break missingId;
      }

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

      id = R.id.emoji_bg_click;
      // Because the type is View, this lookup only checks that the id exists.
      View emojiBgClick = ViewBindings.findChildViewById(root, id);
      if (emojiBgClick == null) {
        break missingId;
      }

      id = R.id.emoji_dialog;
      CardView emojiDialog = ViewBindings.findChildViewById(root, id);
      if (emojiDialog == null) {
        break missingId;
      }

      id = R.id.emoji_dialog_close;
      ImageView emojiDialogClose = ViewBindings.findChildViewById(root, id);
      if (emojiDialogClose == null) {
        break missingId;
      }

      id = R.id.emoji_dialog_del;
      ImageView emojiDialogDel = ViewBindings.findChildViewById(root, id);
      if (emojiDialogDel == null) {
        break missingId;
      }

      id = R.id.emoji_dialog_list;
      // The found view must be a GridView, otherwise the assignment throws ClassCastException.
      GridView emojiDialogList = ViewBindings.findChildViewById(root, id);
      if (emojiDialogList == null) {
        break missingId;
      }

      id = R.id.emoji_san_jiao;
      ImageView emojiSanJiao = ViewBindings.findChildViewById(root, id);
      if (emojiSanJiao == null) {
        break missingId;
      }

      id = R.id.input;
      // input is fetched as View because it is passed to another binding rather than stored
      // directly.
      View input = ViewBindings.findChildViewById(root, id);
      if (input == null) {
        break missingId;
      }
      // bind runs before status_tips is checked, so a missing status_tips throws even though the
      // input binding was already built.
      WidgetDiaryBookInputBinding inputBinding = WidgetDiaryBookInputBinding.bind(input);

      id = R.id.status_tips;
      // status_tips only has to be present and is not kept.
      TextView statusTips = ViewBindings.findChildViewById(root, id);
      if (statusTips == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast.
      return new FragmentDiaryBookContentBinding((ConstraintLayout) root, add, date, emoji,
          emojiBgClick, emojiDialog, emojiDialogClose, emojiDialogDel, emojiDialogList, emojiSanJiao,
          inputBinding);
    }
    // Reports whichever id failed last, which may be status_tips after every stored view was
    // found.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
