/*
 * Binds the cache book screen's layout. inflate builds the tree from activity_cache_book, and bind
 * finds views by id, wrapping the bottom_edit and empty views in their own binding types by
 * passing each to that type's bind. editBar is not looked up but set to the root itself, so it and
 * getRoot return the same view. Any other absent view ends binding with an exception naming its
 * id.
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

import com.google.android.material.appbar.AppBarLayout;
import com.lanrolor.fantasyhouse.R;
import com.lanrolor.fantasyhouse.ui.widget.TitleBar;

public final class ActivityCacheBookBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * A nested binding whose own views are resolved from the bottom_edit view, not from this root.
   */
  @NonNull
  public final ViewBookCacheEditBinding bottomEdit;

  /**
   * Same object as rootView, set in bind without an id lookup.
   */
  @NonNull
  public final ConstraintLayout editBar;

  @NonNull
  public final ViewDownloadEmptyBinding empty;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TitleBar titleBar;

  private ActivityCacheBookBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ViewBookCacheEditBinding bottomEdit,
      @NonNull ConstraintLayout editBar, @NonNull ViewDownloadEmptyBinding empty,
      @NonNull RecyclerView recyclerView, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.bottomEdit = bottomEdit;
    this.editBar = editBar;
    this.empty = empty;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCacheBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCacheBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_cache_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCacheBookBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.bottom_edit;
      // Looked up as a plain View because its typed fields come from the nested binding's bind on
      // the next step.
      View bottomEdit = ViewBindings.findChildViewById(rootView, id);
      if (bottomEdit == null) {
        break missingId;
      }
      // Resolves the sub-layout's views from bottomEdit before continuing with the remaining ids
      // here.
      ViewBookCacheEditBinding bindingBottomEdit = ViewBookCacheEditBinding.bind(bottomEdit);

      // Taken from rootView with no check, so editBar can never cause the missing-view exception;
      // a root that is not a ConstraintLayout fails here with ClassCastException.
      ConstraintLayout editBar = (ConstraintLayout) rootView;

      id = R.id.empty;
      View empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }
      ViewDownloadEmptyBinding bindingEmpty = ViewDownloadEmptyBinding.bind(empty);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivityCacheBookBinding((ConstraintLayout) rootView, appBar, bindingBottomEdit,
          editBar, bindingEmpty, recyclerView, titleBar);
    }
    // For example, if recycler_view is absent, app_bar, bottom_edit and empty have already passed
    // and the message names recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
