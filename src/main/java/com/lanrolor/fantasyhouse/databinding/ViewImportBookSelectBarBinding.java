/*
 * Binds view_import_book_select_bar, a ConstraintLayout holding three text views:
 * tvAddToBookshelf, tvDelete and tvSelectAll. inflate builds the root without attaching it, adds
 * it to the parent when asked, and passes it to bind. bind looks up the three texts in order and
 * returns a binding only if all of them exist; otherwise it throws a NullPointerException naming
 * the first missing id.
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

public final class ViewImportBookSelectBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAddToBookshelf;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvSelectAll;

  private ViewImportBookSelectBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvAddToBookshelf, @NonNull TextView tvDelete,
      @NonNull TextView tvSelectAll) {
    this.rootView = rootView;
    this.tvAddToBookshelf = tvAddToBookshelf;
    this.tvDelete = tvDelete;
    this.tvSelectAll = tvSelectAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewImportBookSelectBarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and attachToParent false, this returns a free-standing bar that the caller
    // must add to a layout itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewImportBookSelectBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_import_book_select_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewImportBookSelectBarBinding bind(@NonNull View rootView) {
    // On a missing child, breaks out with the id of that child for the error below.
    int id;
    missingId: {
      id = R.id.tv_add_to_bookshelf;
      TextView tvAddToBookshelf = ViewBindings.findChildViewById(rootView, id);
      if (tvAddToBookshelf == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      // Reached only when the first two texts were found, so a layout missing both tv_delete and
      // tv_select_all gets an error naming only tv_delete.
      id = R.id.tv_select_all;
      TextView tvSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAll == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and throws a ClassCastException for any other
      // root type.
      return new ViewImportBookSelectBarBinding((ConstraintLayout) rootView, tvAddToBookshelf,
          tvDelete, tvSelectAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
