/*
 * Binds the fragment_community_user_book_review layout to typed, final view references. Both
 * inflate overloads build the view tree and pass its root to bind. bind looks up empty, refresh
 * and rv_book_review in that order and wraps the empty view in its own binding class. It builds an
 * instance only when all three lookups succeed; otherwise it throws, naming the first id that was
 * not found.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentCommunityUserBookReviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewUserBookReviewEmptyBinding empty;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvBookReview;

  private FragmentCommunityUserBookReviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewUserBookReviewEmptyBinding empty, @NonNull SmartRefreshLayout refresh,
      @NonNull RecyclerView rvBookReview) {
    this.rootView = rootView;
    this.empty = empty;
    this.refresh = refresh;
    this.rvBookReview = rvBookReview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommunityUserBookReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommunityUserBookReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout attributes become layout parameters, but attach is
    // false so that bind gets the root itself. When attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_community_user_book_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommunityUserBookReviewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.empty;
      View empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }
      // The nested binding is built before refresh is searched, so it is created even when a later
      // lookup fails and the method then throws.
      ViewUserBookReviewEmptyBinding binding_empty = ViewUserBookReviewEmptyBinding.bind(empty);

      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rv_book_review;
      RecyclerView rvBookReview = ViewBindings.findChildViewById(rootView, id);
      if (rvBookReview == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after every lookup has passed.
      return new FragmentCommunityUserBookReviewBinding((ConstraintLayout) rootView, binding_empty,
          refresh, rvBookReview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
