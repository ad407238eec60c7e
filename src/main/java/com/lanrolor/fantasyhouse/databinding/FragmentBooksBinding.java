/*
 * Binds the fragment_books layout, whose root is a FrameLayout rather than a ConstraintLayout. The
 * root holds a SwipeRefreshLayout, a RecyclerView and an included empty panel exposed as
 * ViewBookshelfEmptyBinding. inflate builds the tree and passes it to bind. bind resolves empty,
 * then refresh_layout, then rv_bookshelf, and creates the holder only when all three are found.
 */
package com.lanrolor.fantasyhouse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolor.fantasyhouse.R;

public final class FragmentBooksBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewBookshelfEmptyBinding empty;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvBookshelf;

  private FragmentBooksBinding(@NonNull FrameLayout rootView, @NonNull ViewBookshelfEmptyBinding empty,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView rvBookshelf) {
    this.rootView = rootView;
    this.empty = empty;
    this.refreshLayout = refreshLayout;
    this.rvBookshelf = rvBookshelf;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBooksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBooksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the returned view is this layout's root rather than
    // parent. When attachToParent is true, the view is added by hand, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_books, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBooksBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.empty;
      View empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }
      // Bound immediately, so a failure inside the empty panel's bind throws before refresh_layout
      // is looked up.
      ViewBookshelfEmptyBinding binding_empty = ViewBookshelfEmptyBinding.bind(empty);

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_bookshelf;
      RecyclerView rvBookshelf = ViewBindings.findChildViewById(rootView, id);
      if (rvBookshelf == null) {
        break missingId;
      }

      // Each of the three views is found by its own id, so where they sit relative to one another
      // in the layout does not affect which is reported missing; only the lookup order does.
      return new FragmentBooksBinding((FrameLayout) rootView, binding_empty, refreshLayout,
          rvBookshelf);
    }
    // For example, with refresh_layout absent but empty present, id holds R.id.refresh_layout
    // here. The message then ends in its name, of the form package:id/refresh_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
