/*
 * Holds one inflated bookshelf row with a ConstraintLayout root and typed handles to eleven parts:
 * a badge, a check box, a content container, a new-item frame, a cover, a loading spinner, three
 * text views and two plain overlay views. The inflate overloads build the row and pass it to bind.
 * bind resolves ten of the handles by id. The content container is not looked up; it is the root
 * itself. The binding is returned only when all ten lookups succeed; otherwise bind throws, naming
 * the first id that failed.
 */
package com.lanrolor.fantasyhouse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolor.fantasyhouse.R;
import com.lanrolor.fantasyhouse.ui.widget.anima.RotateLoading;
import com.lanrolor.fantasyhouse.ui.widget.image.CoverImageView;
import com.lanrolor.fantasyhouse.ui.widget.text.BadgeView;

public final class ItemBookshelfListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BadgeView bvUnread;

  @NonNull
  public final CheckBox cbItem;

  /**
   * This refers to the same object as rootView, as set in bind, so changing it changes the whole
   * row.
   */
  @NonNull
  public final ConstraintLayout cvContent;

  @NonNull
  public final FrameLayout flHasNew;

  @NonNull
  public final CoverImageView ivCover;

  @NonNull
  public final RotateLoading rlLoading;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRead;

  /**
   * This and vwSelect are typed as plain View, so any widget in the layout under these ids is
   * accepted.
   */
  @NonNull
  public final View vwForeground;

  @NonNull
  public final View vwSelect;

  private ItemBookshelfListBinding(@NonNull ConstraintLayout rootView,
      @NonNull BadgeView bvUnread, @NonNull CheckBox cbItem, @NonNull ConstraintLayout cvContent,
      @NonNull FrameLayout flHasNew, @NonNull CoverImageView ivCover,
      @NonNull RotateLoading rlLoading, @NonNull TextView tvAuthor, @NonNull TextView tvName,
      @NonNull TextView tvRead, @NonNull View vwForeground, @NonNull View vwSelect) {
    this.rootView = rootView;
    this.bvUnread = bvUnread;
    this.cbItem = cbItem;
    this.cvContent = cvContent;
    this.flHasNew = flHasNew;
    this.ivCover = ivCover;
    this.rlLoading = rlLoading;
    this.tvAuthor = tvAuthor;
    this.tvName = tvName;
    this.tvRead = tvRead;
    this.vwForeground = vwForeground;
    this.vwSelect = vwSelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookshelfListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookshelfListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params, and the view is added afterwards only on
    // request. A null parent works only with attachToParent false.
    View root = inflater.inflate(R.layout.item_bookshelf_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookshelfListBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and its id is reported.
    int id;
    missingId: {
      // Lookup order is bv_unread, cb_item, fl_has_new, iv_cover, rl_loading, tv_author, tv_name,
      // tv_read, vw_foreground, vw_select. If fl_has_new and tv_read are both absent, the error
      // names fl_has_new, and the later lookups are never tried.
      id = R.id.bv_unread;
      BadgeView bvUnread = ViewBindings.findChildViewById(rootView, id);
      if (bvUnread == null) {
        break missingId;
      }

      id = R.id.cb_item;
      CheckBox cbItem = ViewBindings.findChildViewById(rootView, id);
      if (cbItem == null) {
        break missingId;
      }

      // The content container is taken from the root by cast, not found by id, so id still holds
      // cb_item here and this step can never be the reported failure. A non-ConstraintLayout root
      // throws ClassCastException at this point, before fl_has_new is checked.
      ConstraintLayout cvContent = (ConstraintLayout) rootView;

      id = R.id.fl_has_new;
      FrameLayout flHasNew = ViewBindings.findChildViewById(rootView, id);
      if (flHasNew == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      CoverImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.rl_loading;
      RotateLoading rlLoading = ViewBindings.findChildViewById(rootView, id);
      if (rlLoading == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_read;
      TextView tvRead = ViewBindings.findChildViewById(rootView, id);
      if (tvRead == null) {
        break missingId;
      }

      id = R.id.vw_foreground;
      View vwForeground = ViewBindings.findChildViewById(rootView, id);
      if (vwForeground == null) {
        break missingId;
      }

      id = R.id.vw_select;
      View vwSelect = ViewBindings.findChildViewById(rootView, id);
      if (vwSelect == null) {
        break missingId;
      }

      // rootView and cvContent are passed the same object, so getRoot() and cvContent return one
      // view. The second cast of rootView cannot fail, because the first one already succeeded.
      return new ItemBookshelfListBinding((ConstraintLayout) rootView, bvUnread, cbItem, cvContent,
          flHasNew, ivCover, rlLoading, tvAuthor, tvName, tvRead, vwForeground, vwSelect);
    }
    // id holds the last id tried, so the message names the lookup that returned null, in the
    // package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
