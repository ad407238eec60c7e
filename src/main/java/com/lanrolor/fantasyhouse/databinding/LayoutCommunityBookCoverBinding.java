/*
 * Binds layout_community_book_cover, a ConstraintLayout pairing a cover image with a book-name
 * text. Both inflate overloads funnel into bind, which looks up the two children in order and
 * throws, naming the missing id, if either is absent. The final fields let callers load the cover
 * and set the title directly.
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

public final class LayoutCommunityBookCoverBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CoverImageView civBook;

  @NonNull
  public final TextView tvBookName;

  private LayoutCommunityBookCoverBinding(@NonNull ConstraintLayout rootView,
      @NonNull CoverImageView civBook, @NonNull TextView tvBookName) {
    this.rootView = rootView;
    this.civBook = civBook;
    this.tvBookName = tvBookName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommunityBookCoverBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommunityBookCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by hand below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_community_book_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommunityBookCoverBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the error.
    int id;
    missingId: {
      // civ_book is checked first, so when both children are absent, the error names civ_book
      // rather than tv_book_name.
      id = R.id.civ_book;
      CoverImageView civBook = ViewBindings.findChildViewById(rootView, id);
      if (civBook == null) {
        break missingId;
      }

      id = R.id.tv_book_name;
      TextView tvBookName = ViewBindings.findChildViewById(rootView, id);
      if (tvBookName == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout, or it throws ClassCastException.
      return new LayoutCommunityBookCoverBinding((ConstraintLayout) rootView, civBook, tvBookName);
    }
    // For example, if only the name text is absent, this gives <package>:id/tv_book_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
