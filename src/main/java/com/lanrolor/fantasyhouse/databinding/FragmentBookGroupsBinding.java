/*
 * Wraps the fragment_book_groups layout, whose ConstraintLayout root holds a single RecyclerView,
 * rv_bookshelf. inflate builds the tree and delegates to bind. If that list view is not found,
 * bind fails with a NullPointerException naming the id, so a returned binding always holds both
 * views.
 */
package com.lanrolor.fantasyhouse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolor.fantasyhouse.R;

public final class FragmentBookGroupsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvBookshelf;

  private FragmentBookGroupsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvBookshelf) {
    this.rootView = rootView;
    this.rvBookshelf = rvBookshelf;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookGroupsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookGroupsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater derive the root's LayoutParams from the
    // parent while still returning the layout's own root. The view is added only when asked, and a
    // null parent with attachToParent true fails in addView.
    View root = inflater.inflate(R.layout.fragment_book_groups, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookGroupsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.rv_bookshelf;
      RecyclerView rvBookshelf = ViewBindings.findChildViewById(rootView, id);
      if (rvBookshelf == null) {
        break missingId;
      }

      // The cast requires the bound view to be a ConstraintLayout; calling bind on any other root
      // throws ClassCastException.
      return new FragmentBookGroupsBinding((ConstraintLayout) rootView, rvBookshelf);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
