/*
 * Binds the group-books dialog, a ConstraintLayout holding a title, a book list and a bottom edit
 * area. inflate builds R.layout.dialog_group_books and calls bind, which finds each child by id.
 * The view with id frame is not stored raw: it is passed to ViewBookshelfBottomEditBinding.bind,
 * so this holder nests that binding.
 */
package com.lanrolor.fantasyhouse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolor.fantasyhouse.R;

public final class DialogGroupBooksBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout editBottom;

  /**
   * Holds the nested binding built from the frame view, not the view itself.
   */
  @NonNull
  public final ViewBookshelfBottomEditBinding frame;

  @NonNull
  public final RecyclerView rvBooks;

  @NonNull
  public final TextView tvTitle;

  private DialogGroupBooksBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout editBottom, @NonNull ViewBookshelfBottomEditBinding frame,
      @NonNull RecyclerView rvBooks, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.editBottom = editBottom;
    this.frame = frame;
    this.rvBooks = rvBooks;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGroupBooksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGroupBooksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_group_books, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGroupBooksBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.edit_bottom;
      FrameLayout editBottom = ViewBindings.findChildViewById(rootView, id);
      if (editBottom == null) {
        break missingId;
      }

      id = R.id.frame;
      // Typed as a plain View because it is only handed on to the nested bind. A null here is
      // caught before that call.
      View frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }
      // Whatever the nested bind does happens before rv_books and tv_title are checked.
      ViewBookshelfBottomEditBinding binding_frame = ViewBookshelfBottomEditBinding.bind(frame);

      id = R.id.rv_books;
      RecyclerView rvBooks = ViewBindings.findChildViewById(rootView, id);
      if (rvBooks == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if the root has another type.
      return new DialogGroupBooksBinding((ConstraintLayout) rootView, editBottom, binding_frame,
          rvBooks, tvTitle);
    }
    // The message names the first id missing in the order edit_bottom, frame, rv_books, tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
