/*
 * Gives typed access to the fragment_bookmark layout: a FastScrollRecyclerView and an included
 * empty panel bound as ViewBookmarkEmptyBinding, under a ConstraintLayout root. inflate builds the
 * tree and delegates to bind. bind resolves the empty panel first and binds it, then finds
 * recycler_view. The holder is constructed only after both succeed.
 */
package com.lanrolor.fantasyhouse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolor.fantasyhouse.R;
import com.lanrolor.fantasyhouse.ui.widget.recycler.scroller.FastScrollRecyclerView;

public final class FragmentBookmarkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding over the view with id empty, so callers reach the panel's children through its
   * fields.
   */
  @NonNull
  public final ViewBookmarkEmptyBinding empty;

  @NonNull
  public final FastScrollRecyclerView recyclerView;

  private FragmentBookmarkBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewBookmarkEmptyBinding empty, @NonNull FastScrollRecyclerView recyclerView) {
    this.rootView = rootView;
    this.empty = empty;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookmarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so that the layout's own root comes back. parent only shapes the layout
    // parameters, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_bookmark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookmarkBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.empty;
      View empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }
      // A failure inside the nested bind throws before recycler_view is looked up.
      ViewBookmarkEmptyBinding binding_empty = ViewBookmarkEmptyBinding.bind(empty);

      id = R.id.recycler_view;
      FastScrollRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentBookmarkBinding((ConstraintLayout) rootView, binding_empty, recyclerView);
    }
    // If both empty and recycler_view are missing, the message names empty, the first id tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
