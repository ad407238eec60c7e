/*
 * Holds the cover image and four text views of one item_toplist row under a ConstraintLayout root.
 * Inflating with either overload, or binding a root that already exists, goes through bind. bind
 * resolves the five children in a fixed order and returns an instance only when none is missing;
 * otherwise it throws and names the first absent id. The public final fields give an adapter
 * direct access for filling in the cover, rank number, book name, author and content.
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

public final class ItemToplistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CoverImageView imgViewBookCover;

  @NonNull
  public final TextView textViewAuthor;

  @NonNull
  public final TextView textViewBookName;

  @NonNull
  public final TextView textViewContent;

  @NonNull
  public final TextView textViewNo;

  private ItemToplistBinding(@NonNull ConstraintLayout rootView,
      @NonNull CoverImageView imgViewBookCover, @NonNull TextView textViewAuthor,
      @NonNull TextView textViewBookName, @NonNull TextView textViewContent,
      @NonNull TextView textViewNo) {
    this.rootView = rootView;
    this.imgViewBookCover = imgViewBookCover;
    this.textViewAuthor = textViewAuthor;
    this.textViewBookName = textViewBookName;
    this.textViewContent = textViewContent;
    this.textViewNo = textViewNo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemToplistBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, no container layout params are applied and the row is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemToplistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so bind can check it first. Adding it by hand afterwards
    // means attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_toplist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemToplistBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the error.
    int id;
    missingId: {
      // The checks run in this order, so if both the cover and text_view_no are absent, only
      // img_view_book_cover is reported.
      id = R.id.img_view_book_cover;
      CoverImageView imgViewBookCover = ViewBindings.findChildViewById(rootView, id);
      if (imgViewBookCover == null) {
        break missingId;
      }

      id = R.id.text_view_author;
      TextView textViewAuthor = ViewBindings.findChildViewById(rootView, id);
      if (textViewAuthor == null) {
        break missingId;
      }

      id = R.id.text_view_book_name;
      TextView textViewBookName = ViewBindings.findChildViewById(rootView, id);
      if (textViewBookName == null) {
        break missingId;
      }

      id = R.id.text_view_content;
      TextView textViewContent = ViewBindings.findChildViewById(rootView, id);
      if (textViewContent == null) {
        break missingId;
      }

      id = R.id.text_view_no;
      TextView textViewNo = ViewBindings.findChildViewById(rootView, id);
      if (textViewNo == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout; a different root type throws
      // ClassCastException here.
      return new ItemToplistBinding((ConstraintLayout) rootView, imgViewBookCover, textViewAuthor,
          textViewBookName, textViewContent, textViewNo);
    }
    // The recorded id is turned into a readable name such as <package>:id/text_view_no, so the
    // message reads "Missing required view with ID: <package>:id/text_view_no".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
