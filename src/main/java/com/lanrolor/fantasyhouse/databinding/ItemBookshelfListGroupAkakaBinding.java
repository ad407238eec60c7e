/*
 * Holds one inflated group row with a ConstraintLayout root and handles to eleven children: four
 * background images, four cover images, a main image and two text views. The inflate overloads
 * build the row and pass it to bind. bind looks up all eleven children by id and casts the root.
 * It returns a binding only if every child exists; otherwise it throws, naming the first missing
 * id.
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

public final class ItemBookshelfListGroupAkakaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bg1 to bg4 are plain ImageViews, unlike ivC1 to ivC4, which are CoverImageView. The types here
   * must match the widgets in the layout, or the lookups in bind fail on cast.
   */
  @NonNull
  public final ImageView bg1;

  @NonNull
  public final ImageView bg2;

  @NonNull
  public final ImageView bg3;

  @NonNull
  public final ImageView bg4;

  /**
   * The four cover slots are found and stored separately, not as an array, so code that handles
   * them by position must name each field.
   */
  @NonNull
  public final CoverImageView ivC1;

  @NonNull
  public final CoverImageView ivC2;

  @NonNull
  public final CoverImageView ivC3;

  @NonNull
  public final CoverImageView ivC4;

  /**
   * Here iv_cover is an ordinary ImageView, while other row bindings in this package type the same
   * id as CoverImageView. Each binding follows its own layout, so a view of one cannot be passed
   * to another's bind.
   */
  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvBookReadingChapter;

  private ItemBookshelfListGroupAkakaBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bg1, @NonNull ImageView bg2, @NonNull ImageView bg3,
      @NonNull ImageView bg4, @NonNull CoverImageView ivC1, @NonNull CoverImageView ivC2,
      @NonNull CoverImageView ivC3, @NonNull CoverImageView ivC4, @NonNull ImageView ivCover,
      @NonNull TextView tvBookName, @NonNull TextView tvBookReadingChapter) {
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
    this.tvBookReadingChapter = tvBookReadingChapter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookshelfListGroupAkakaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookshelfListGroupAkakaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. Attaching is a separate step, and
    // it requires a non-null parent.
    View root = inflater.inflate(R.layout.item_bookshelf_list_group_akaka, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookshelfListGroupAkakaBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and its id is reported.
    int id;
    missingId: {
      // Lookups run bg1 to bg4, then iv_c1 to iv_c4, then iv_cover, tv_book_name and
      // tv_book_reading_chapter. If bg3 is missing, bg4 and everything after it are never
      // searched, and bg3 is the id reported.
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
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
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

      // Eleven children plus the cast root go to the constructor in the same order as its
      // parameters. Reordering either side would put views under the wrong fields, since several
      // arguments share a type.
      return new ItemBookshelfListGroupAkakaBinding((ConstraintLayout) rootView, bg1, bg2, bg3, bg4,
          ivC1, ivC2, ivC3, ivC4, ivCover, tvBookName, tvBookReadingChapter);
    }
    // The resource name comes from the root's resources, so the message reads as the full
    // package:id/name of the child that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
