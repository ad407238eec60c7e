/*
 * Binds a bookshelf group cell whose ConstraintLayout root holds four background ImageViews, four
 * CoverImageViews, a view under iv_cover, a book-name label and a label under tv_new. inflate
 * loads item_bookshelf_grid_group and delegates to bind. bind looks up all eleven children in
 * field order and passes them to the private constructor. The numbered backgrounds and covers are
 * separate fields rather than an array, so code that fills them in turn must address bg1 to bg4
 * and ivC1 to ivC4 by name. A missing child stops the binding with an exception naming it.
 */
package com.lanrolor.fantasyhouse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolor.fantasyhouse.R;
import com.lanrolor.fantasyhouse.ui.widget.image.CoverImageView;

public final class ItemBookshelfGridGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bg1;

  @NonNull
  public final ImageView bg2;

  @NonNull
  public final ImageView bg3;

  @NonNull
  public final ImageView bg4;

  @NonNull
  public final CoverImageView ivC1;

  @NonNull
  public final CoverImageView ivC2;

  @NonNull
  public final CoverImageView ivC3;

  @NonNull
  public final CoverImageView ivC4;

  /**
   * ivCover is typed as plain View, unlike the CoverImageView fields, so any widget with that ID
   * satisfies bind.
   */
  @NonNull
  public final View ivCover;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvNew;

  private ItemBookshelfGridGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bg1, @NonNull ImageView bg2, @NonNull ImageView bg3,
      @NonNull ImageView bg4, @NonNull CoverImageView ivC1, @NonNull CoverImageView ivC2,
      @NonNull CoverImageView ivC3, @NonNull CoverImageView ivC4, @NonNull View ivCover,
      @NonNull TextView tvBookName, @NonNull TextView tvNew) {
    this.rootView = rootView;
    this.bg1 = bg1;
    this.bg2 = bg2;
    this.bg3 = bg3;
    this.bg4 = bg4;
    this.ivC1 = ivC1;
    this.ivC2 = ivC2;
    this.ivC3 = ivC3;
    this.ivC4 = ivC4;
    this.ivCover = ivCover;
    this.tvBookName = tvBookName;
    this.tvNew = tvNew;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookshelfGridGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookshelfGridGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Setting attach to false keeps the cell root as the inflated result; a true attachToParent
    // then adds it to parent, which must be non-null.
    View root = inflater.inflate(R.layout.item_bookshelf_grid_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookshelfGridGroupBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the exception below can name the missing view.
    int id;
    // The eleven lookups run bg1 through bg4, then iv_c1 through iv_c4, then iv_cover,
    // tv_book_name and tv_new. If bg3 is absent, bind throws naming bg3 after only three searches.
    missingId: {
      id = R.id.bg1;
      ImageView bg1 = ViewBindings.findChildViewById(rootView, id);
      if (bg1 == null) {
        break missingId;
      }

      id = R.id.bg2;
      ImageView bg2 = ViewBindings.findChildViewById(rootView, id);
      if (bg2 == null) {
        break missingId;
      }

      id = R.id.bg3;
      ImageView bg3 = ViewBindings.findChildViewById(rootView, id);
      if (bg3 == null) {
        break missingId;
      }

      id = R.id.bg4;
      ImageView bg4 = ViewBindings.findChildViewById(rootView, id);
      if (bg4 == null) {
        break missingId;
      }

      // The four cover views must be CoverImageView instances; a plain ImageView carrying iv_c1
      // would fail the typed assignment with ClassCastException.
      id = R.id.iv_c1;
      CoverImageView ivC1 = ViewBindings.findChildViewById(rootView, id);
      if (ivC1 == null) {
        break missingId;
      }

      id = R.id.iv_c2;
      CoverImageView ivC2 = ViewBindings.findChildViewById(rootView, id);
      if (ivC2 == null) {
        break missingId;
      }

      id = R.id.iv_c3;
      CoverImageView ivC3 = ViewBindings.findChildViewById(rootView, id);
      if (ivC3 == null) {
        break missingId;
      }

      id = R.id.iv_c4;
      CoverImageView ivC4 = ViewBindings.findChildViewById(rootView, id);
      if (ivC4 == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      View ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_book_name;
      TextView tvBookName = ViewBindings.findChildViewById(rootView, id);
      if (tvBookName == null) {
        break missingId;
      }

      id = R.id.tv_new;
      TextView tvNew = ViewBindings.findChildViewById(rootView, id);
      if (tvNew == null) {
        break missingId;
      }

      // Arguments must follow the constructor's order exactly. Swapping two views of the same
      // type, such as bg1 and bg2, still compiles but binds the wrong widgets.
      return new ItemBookshelfGridGroupBinding((ConstraintLayout) rootView, bg1, bg2, bg3, bg4, ivC1,
          ivC2, ivC3, ivC4, ivCover, tvBookName, tvNew);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
