/*
 * Binds a bookshelf grid cell whose ConstraintLayout root has five children: a check box, a
 * CoverImageView, a plain view under red_host, the book name and an updated label. inflate loads
 * item_bookshelf_grid_akaka and passes the root to bind. bind resolves the children in field order
 * and hands them to the private constructor. Every field is final and set once, so callers read
 * the check box, cover and labels straight from the holder with no further tree searches.
 */
package com.lanrolor.fantasyhouse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolor.fantasyhouse.R;
import com.lanrolor.fantasyhouse.ui.widget.image.CoverImageView;

public final class ItemBookshelfGridAkakaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbCheck;

  @NonNull
  public final CoverImageView ivCover;

  /**
   * Typed as plain View, so bind accepts any widget with the red_host ID.
   */
  @NonNull
  public final View redHost;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvUpdated;

  private ItemBookshelfGridAkakaBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbCheck, @NonNull CoverImageView ivCover, @NonNull View redHost,
      @NonNull TextView tvBookName, @NonNull TextView tvUpdated) {
    this.rootView = rootView;
    this.cbCheck = cbCheck;
    this.ivCover = ivCover;
    this.redHost = redHost;
    this.tvBookName = tvBookName;
    this.tvUpdated = tvUpdated;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookshelfGridAkakaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookshelfGridAkakaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Setting attach to false returns the cell root rather than parent; if attaching is requested,
    // it happens on the next lines.
    View root = inflater.inflate(R.layout.item_bookshelf_grid_akaka, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookshelfGridAkakaBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the exception below can name the missing view.
    int id;
    // The five lookups run cb_check, iv_cover, red_host, tv_book_name, then tv_updated. A null at
    // the third step, for example, ends the search before the two text views are checked.
    missingId: {
      id = R.id.cb_check;
      CheckBox cbCheck = ViewBindings.findChildViewById(rootView, id);
      if (cbCheck == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      CoverImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.red_host;
      View redHost = ViewBindings.findChildViewById(rootView, id);
      if (redHost == null) {
        break missingId;
      }

      id = R.id.tv_book_name;
      TextView tvBookName = ViewBindings.findChildViewById(rootView, id);
      if (tvBookName == null) {
        break missingId;
      }

      id = R.id.tv_updated;
      TextView tvUpdated = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdated == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; all five children have been confirmed non-null by
      // this point.
      return new ItemBookshelfGridAkakaBinding((ConstraintLayout) rootView, cbCheck, ivCover,
          redHost, tvBookName, tvUpdated);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
