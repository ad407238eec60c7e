/*
 * Holds one inflated bookshelf row with a ConstraintLayout root and handles to six children: a
 * check box, a cover image, a plain marker view and three text views. The inflate overloads create
 * the row and pass it to bind. bind resolves every child and returns a binding only if all six
 * exist. Otherwise it throws, naming the first child that is missing.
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

public final class ItemBookshelfListAkakaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbCheck;

  @NonNull
  public final CoverImageView ivCover;

  /**
   * Typed only as View, so callers get no widget-specific methods on it, and any view type in the
   * layout satisfies the lookup.
   */
  @NonNull
  public final View redHost;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvBookReadingChapter;

  @NonNull
  public final TextView tvUpdated;

  private ItemBookshelfListAkakaBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbCheck, @NonNull CoverImageView ivCover, @NonNull View redHost,
      @NonNull TextView tvBookName, @NonNull TextView tvBookReadingChapter,
      @NonNull TextView tvUpdated) {
    this.rootView = rootView;
    this.cbCheck = cbCheck;
    this.ivCover = ivCover;
    this.redHost = redHost;
    this.tvBookName = tvBookName;
    this.tvBookReadingChapter = tvBookReadingChapter;
    this.tvUpdated = tvUpdated;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookshelfListAkakaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookshelfListAkakaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params. Attaching is done
    // separately, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_bookshelf_list_akaka, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookshelfListAkakaBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and its id is reported.
    int id;
    missingId: {
      // The lookups run in a fixed order: cb_check, iv_cover, red_host, tv_book_name,
      // tv_book_reading_chapter, tv_updated. If both iv_cover and tv_updated are missing, id still
      // holds iv_cover when the block is left, so only iv_cover is named in the error.
      id = R.id.cb_check;
      CheckBox cbCheck = ViewBindings.findChildViewById(rootView, id);
      if (cbCheck == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      // The lookup result is assigned straight to the declared type. If the layout had a different
      // widget under iv_cover, the cast would fail here rather than later.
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

      id = R.id.tv_book_reading_chapter;
      TextView tvBookReadingChapter = ViewBindings.findChildViewById(rootView, id);
      if (tvBookReadingChapter == null) {
        break missingId;
      }

      id = R.id.tv_updated;
      TextView tvUpdated = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdated == null) {
        break missingId;
      }

      // The root is cast, not looked up. A root that is not a ConstraintLayout throws
      // ClassCastException even when all six children are present.
      return new ItemBookshelfListAkakaBinding((ConstraintLayout) rootView, cbCheck, ivCover,
          redHost, tvBookName, tvBookReadingChapter, tvUpdated);
    }
    // getResourceName gives the full form package:type/name, so the message names the exact id,
    // such as one ending in id/tv_updated.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
