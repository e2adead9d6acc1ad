/*
 * Inflates or binds the diary book input layout, whose root is a DiaryBookInputLayout, and stores
 * only that root. The inflate overloads inflate the layout without attaching, optionally add the
 * root to the parent, and delegate to bind. bind requires four children: an editor icon, a click
 * area, a message editor and a tips text. It throws NullPointerException naming the first of these
 * it cannot find. Because the children are not stored, callers reach them through the root.
 */
package com.torvifen.cam.ry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallero.cam.ry.R;
import com.torvifen.cam.ry.book.widget.DiaryBookInputLayout;

public final class WidgetDiaryBookInputBinding implements ViewBinding {
  @NonNull
  public final DiaryBookInputLayout rootView;

  public WidgetDiaryBookInputBinding(@NonNull DiaryBookInputLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetDiaryBookInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetDiaryBookInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach the view; attaching is done explicitly below and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.widget_diary_book_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose root is a DiaryBookInputLayout and that contains the four IDs. The
   * checks run in the order editor, editor_click_view, message, message_tips.
   */
  @NonNull
  public static WidgetDiaryBookInputBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.editor;
      ImageView editorIcon = ViewBindings.findChildViewById(rootView, id);
      if (editorIcon == null) {
        break missingId;
      }

      id = R.id.editor_click_view;
      View editorClickView = ViewBindings.findChildViewById(rootView, id);
      if (editorClickView == null) {
        break missingId;
      }

      id = R.id.message;
      EditText messageEdit = ViewBindings.findChildViewById(rootView, id);
      if (messageEdit == null) {
        break missingId;
      }

      id = R.id.message_tips;
      TextView messageTips = ViewBindings.findChildViewById(rootView, id);
      if (messageTips == null) {
        break missingId;
      }

      // The views found above are checked but not stored. The cast fails with ClassCastException
      // if the bound view is not a DiaryBookInputLayout.
      return new WidgetDiaryBookInputBinding((DiaryBookInputLayout) rootView);
    }
    // For example, if editor and editor_click_view are found but message is not, id is
    // R.id.message, and that is the name reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
