/*
 * Binds a RecyclerView and a RefreshProgressBar that the view_refresh_recycler layout inflates
 * straight into a caller-supplied parent. The single inflate method adds the layout's children to
 * parent and then binds parent itself, so the root of this binding is the parent and not a view
 * from the layout.
 */
package com.lanrolor.fantasyhouse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolor.fantasyhouse.R;
import com.lanrolor.fantasyhouse.ui.widget.anima.RefreshProgressBar;

import java.util.Objects;

public final class ViewRefreshRecyclerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RefreshProgressBar refreshProgressBar;

  private ViewRefreshRecyclerBinding(@NonNull View rootView, @NonNull RecyclerView recyclerView,
      @NonNull RefreshProgressBar refreshProgressBar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshProgressBar = refreshProgressBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Unlike the other bindings there is no detached inflate: a parent is required and the views are
   * always attached to it.
   */
  @NonNull
  public static ViewRefreshRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // With a non-null root and no attachToRoot argument, inflate attaches the inflated views to
    // parent.
    inflater.inflate(R.layout.view_refresh_recycler, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewRefreshRecyclerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_progress_bar;
      RefreshProgressBar refreshProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (refreshProgressBar == null) {
        break missingId;
      }

      // No cast is needed because the root is the caller's parent, which may be any view type.
      return new ViewRefreshRecyclerBinding(rootView, recyclerView, refreshProgressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
