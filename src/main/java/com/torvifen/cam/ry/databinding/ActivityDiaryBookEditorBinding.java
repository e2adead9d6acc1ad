/*
 * Ties the diary book editor layout to typed references for its back, download and share buttons,
 * page indicator, shared layout and view pager. The static inflate pair builds the tree from the
 * layout resource, optionally adds it to a parent, then resolves eight children by id in a fixed
 * order. Only when all are found does it call the constructor, which stores six of them plus the
 * root in final fields. A missing child ends inflation with a NullPointerException naming its
 * resource, so any instance returned by inflate holds non-null views.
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
import com.torvifen.cam.ry.book.widget.DiaryBookIndicator;
import com.torvifen.cam.ry.book.widget.DiaryBookSharedLayout;
import com.torvifen.cam.ry.book.widget.DiaryBookViewPager;

public final class ActivityDiaryBookEditorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final DiaryBookIndicator diaryBookIndicator;

  @NonNull
  public final ImageView download;

  @NonNull
  public final ImageView shared;

  @NonNull
  public final DiaryBookSharedLayout sharedLayout;

  @NonNull
  public final DiaryBookViewPager viewPager;

  /**
   * Only assigns; it neither looks up nor checks the views, so a direct caller must supply the
   * views that inflate would have found.
   */
  public ActivityDiaryBookEditorBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull DiaryBookIndicator diaryBookIndicator, @NonNull ImageView download,
      @NonNull ImageView shared, @NonNull DiaryBookSharedLayout sharedLayout,
      @NonNull DiaryBookViewPager viewPager) {
    this.rootView = rootView;
    this.back = back;
    this.diaryBookIndicator = diaryBookIndicator;
    this.download = download;
    this.shared = shared;
    this.sharedLayout = sharedLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so the root gets no parent-derived layout parameters and
   * the caller must add it somewhere itself.
   */
  @NonNull
  public static ActivityDiaryBookEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDiaryBookEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_diary_book_editor, parent, false);
    // With attachToParent true the parent has to be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // A null lookup breaks out of this block with id still set to that lookup's resource; for
    // example, if download is absent, back and diary_book_indicator pass, id is R.id.download, and
    // the error names download.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(root, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.diary_book_indicator;
      DiaryBookIndicator diaryBookIndicator = ViewBindings.findChildViewById(root, id);
      if (diaryBookIndicator == null) {
        break missingId;
      }

      id = R.id.download;
      ImageView download = ViewBindings.findChildViewById(root, id);
      if (download == null) {
        break missingId;
      }

      id = R.id.shared;
      ImageView shared = ViewBindings.findChildViewById(root, id);
      if (shared == null) {
        break missingId;
      }

      id = R.id.shared_layout;
      DiaryBookSharedLayout sharedLayout = ViewBindings.findChildViewById(root, id);
      if (sharedLayout == null) {
        break missingId;
      }

      // Title and toolbar get no field, yet if either is absent inflate still fails.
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

      id = R.id.view_pager;
      DiaryBookViewPager viewPager = ViewBindings.findChildViewById(root, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the layout's outer element to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new ActivityDiaryBookEditorBinding((ConstraintLayout) root, back,
          diaryBookIndicator, download, shared, sharedLayout, viewPager);
    }
    // getResourceName turns the int id into its package:type/name form for the message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
