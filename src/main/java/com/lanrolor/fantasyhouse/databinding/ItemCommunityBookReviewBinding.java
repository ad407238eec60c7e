/*
 * Binds a community book-review card layout: a background view, a book cover, a circular user
 * avatar, and text views for book name, content, date and user name. inflate creates the view from
 * the layout resource and delegates to bind. bind resolves the seven children in turn and builds
 * the holder only if every one is found; otherwise it throws NullPointerException naming the first
 * missing ID.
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
import com.lanrolor.fantasyhouse.ui.widget.image.CircleImageView;
import com.lanrolor.fantasyhouse.ui.widget.image.CoverImageView;

public final class ItemCommunityBookReviewBinding implements ViewBinding {

  /**
   * The root is private; getRoot is the only way to reach the whole card.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bg is typed as a plain View, so callers get only View methods through it, whatever class the
   * layout uses.
   */
  @NonNull
  public final View bg;

  @NonNull
  public final CoverImageView civBook;

  @NonNull
  public final CircleImageView ivUserAvatar;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvUserName;

  private ItemCommunityBookReviewBinding(@NonNull ConstraintLayout rootView, @NonNull View bg,
      @NonNull CoverImageView civBook, @NonNull CircleImageView ivUserAvatar,
      @NonNull TextView tvBookName, @NonNull TextView tvContent, @NonNull TextView tvDate,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.bg = bg;
    this.civBook = civBook;
    this.ivUserAvatar = ivUserAvatar;
    this.tvBookName = tvBookName;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommunityBookReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommunityBookReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the card root, not the parent, comes back. parent must be non-null
    // when attachToParent is true, since addView is then called on it.
    View root = inflater.inflate(R.layout.item_community_book_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommunityBookReviewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The first lookup whose result is null ends the search. If bg and tv_date are both missing,
      // only bg is reported, because it is checked first.
      id = R.id.bg;
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.civ_book;
      CoverImageView civBook = ViewBindings.findChildViewById(rootView, id);
      if (civBook == null) {
        break missingId;
      }

      id = R.id.iv_user_avatar;
      CircleImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.tv_book_name;
      TextView tvBookName = ViewBindings.findChildViewById(rootView, id);
      if (tvBookName == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Runs only when all seven views were found. The cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new ItemCommunityBookReviewBinding((ConstraintLayout) rootView, bg, civBook,
          ivUserAvatar, tvBookName, tvContent, tvDate, tvUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
