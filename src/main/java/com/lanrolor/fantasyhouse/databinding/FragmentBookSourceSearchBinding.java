/*
 * Binds the fragment_book_source_search layout: a RecyclerView for results plus two included
 * panels, one exposed as ViewSearchResultEmptyBinding and one as ViewNoNetworkBinding. inflate
 * creates the tree and hands it to bind. bind finds each panel, binds it through its own class,
 * and then finds rv_books. The holder is built only after all three are resolved.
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

public final class FragmentBookSourceSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding over the view with id empty; the panel's children are reached through its
   * fields.
   */
  @NonNull
  public final ViewSearchResultEmptyBinding empty;

  @NonNull
  public final ViewNoNetworkBinding noNetwork;

  @NonNull
  public final RecyclerView rvBooks;

  private FragmentBookSourceSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewSearchResultEmptyBinding empty, @NonNull ViewNoNetworkBinding noNetwork,
      @NonNull RecyclerView rvBooks) {
    this.rootView = rootView;
    this.empty = empty;
    this.noNetwork = noNetwork;
    this.rvBooks = rvBooks;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookSourceSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookSourceSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_book_source_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookSourceSearchBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.empty;
      View empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }
      // Bound at once, so any failure inside the empty panel's own bind throws before no_network
      // or rv_books is looked up.
      ViewSearchResultEmptyBinding binding_empty = ViewSearchResultEmptyBinding.bind(empty);

      id = R.id.no_network;
      View noNetwork = ViewBindings.findChildViewById(rootView, id);
      if (noNetwork == null) {
        break missingId;
      }
      // The same ordering applies as for the empty panel: a missing child inside the no-network
      // view stops bind here.
      ViewNoNetworkBinding binding_noNetwork = ViewNoNetworkBinding.bind(noNetwork);

      id = R.id.rv_books;
      RecyclerView rvBooks = ViewBindings.findChildViewById(rootView, id);
      if (rvBooks == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentBookSourceSearchBinding((ConstraintLayout) rootView, binding_empty,
          binding_noNetwork, rvBooks);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
