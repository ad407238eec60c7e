/*
 * Binds a community-details book row: a cover image plus author, name, bookshelf and intro text
 * views under a ConstraintLayout root. inflate builds the view and calls bind. bind looks up the
 * five children in order and builds the holder only when all are present, so every public field of
 * a returned instance is non-null.
 */
package com.lanrolor.fantasyhouse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolor.fantasyhouse.R;
import com.lanrolor.fantasyhouse.ui.widget.image.CoverImageView;

public final class ItemCommunityDetailsBookBinding implements ViewBinding {

  /**
   * The root is private and handed out only by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CoverImageView ivBookCover;

  @NonNull
  public final TextView tvBookAuthor;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvBookshelf;

  @NonNull
  public final TextView tvIntro;

  private ItemCommunityDetailsBookBinding(@NonNull ConstraintLayout rootView,
      @NonNull CoverImageView ivBookCover, @NonNull TextView tvBookAuthor, @NonNull
      TextView tvBookName, @NonNull TextView tvBookshelf, @NonNull TextView tvIntro) {
    this.rootView = rootView;
    this.ivBookCover = ivBookCover;
    this.tvBookAuthor = tvBookAuthor;
    this.tvBookName = tvBookName;
    this.tvBookshelf = tvBookshelf;
    this.tvIntro = tvIntro;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommunityDetailsBookBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false gives a detached root with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommunityDetailsBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached, so the row root is what bind receives. The manual
    // addView needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_community_details_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommunityDetailsBookBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // id tracks the lookup in progress. If tv_book_author and tv_intro were both absent, the
      // break at tv_book_author would fire first, so the message names only that ID.
      id = R.id.iv_book_cover;
      CoverImageView ivBookCover = ViewBindings.findChildViewById(rootView, id);
      if (ivBookCover == null) {
        break missingId;
      }

      id = R.id.tv_book_author;
      TextView tvBookAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvBookAuthor == null) {
        break missingId;
      }

      id = R.id.tv_book_name;
      TextView tvBookName = ViewBindings.findChildViewById(rootView, id);
      if (tvBookName == null) {
        break missingId;
      }

      id = R.id.tv_bookshelf;
      TextView tvBookshelf = ViewBindings.findChildViewById(rootView, id);
      if (tvBookshelf == null) {
        break missingId;
      }

      id = R.id.tv_intro;
      TextView tvIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvIntro == null) {
        break missingId;
      }

      // Only reached with all five views found. The cast fails with ClassCastException if the
      // layout root is another type.
      return new ItemCommunityDetailsBookBinding((ConstraintLayout) rootView, ivBookCover,
          tvBookAuthor, tvBookName, tvBookshelf, tvIntro);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
