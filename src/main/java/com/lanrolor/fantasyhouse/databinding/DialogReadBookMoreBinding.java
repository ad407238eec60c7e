/*
 * Gives typed access to the views of the dialog_read_book_more layout. The ConstraintLayout root
 * holds a CoverImageView, a plain View, a RecyclerView and two TextViews. Inflating and binding
 * follow the same path as the other bindings: inflate builds the tree, then bind finds each child
 * and builds the instance, or throws naming the first missing ID.
 */
package com.lanrolor.fantasyhouse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolor.fantasyhouse.R;
import com.lanrolor.fantasyhouse.ui.widget.image.CoverImageView;

public final class DialogReadBookMoreBinding implements ViewBinding {
  /**
   * The only reference to the root, since this binding has no public root field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CoverImageView ivCover;

  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final TextView tvBookAuthor;

  @NonNull
  public final TextView tvBookName;

  private DialogReadBookMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull CoverImageView ivCover, @NonNull View line, @NonNull RecyclerView rvItems,
      @NonNull TextView tvBookAuthor, @NonNull TextView tvBookName) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.line = line;
    this.rvItems = rvItems;
    this.tvBookAuthor = tvBookAuthor;
    this.tvBookName = tvBookName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReadBookMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReadBookMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; attaching happens below so that bind gets the
    // layout root.
    View root = inflater.inflate(R.layout.dialog_read_book_more, parent, false);
    // A true attachToParent with a null parent fails in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReadBookMoreBinding bind(@NonNull View rootView) {
    // Looks up each required child view; breaks out with the ID of the first one missing.
    int id;
    // Lookups run in the order cover, line, list, author, name, so when several views are absent,
    // the first in that order is the one reported.
    missingId: {
      id = R.id.iv_cover;
      CoverImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.rv_items;
      RecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
      if (rvItems == null) {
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

      // The root is cast only after all five children are found, so a missing child is reported
      // before a wrong root type would be.
      return new DialogReadBookMoreBinding((ConstraintLayout) rootView, ivCover, line, rvItems,
          tvBookAuthor, tvBookName);
    }
    // Turns the id left by the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
