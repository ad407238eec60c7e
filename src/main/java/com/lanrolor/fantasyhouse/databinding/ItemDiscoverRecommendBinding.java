/*
 * Wraps item_discover_recommend, a ConstraintLayout row with an ImageView iv_favicon and TextViews
 * tv_category, tv_name and tv_rank. inflate creates the row and hands its root to bind. bind looks
 * the four children up in that order and only then builds the binding. The first missing ID is
 * reported in a NullPointerException.
 */
package com.lanrolor.fantasyhouse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolor.fantasyhouse.R;

/**
 * Binding for item_discover_recommend: a recommended site with its category and rank links.
 */
public final class ItemDiscoverRecommendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFavicon;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRank;

  /**
   * Private: callers get instances from inflate or bind, which ensure every argument is non-null.
   */
  private ItemDiscoverRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivFavicon, @NonNull TextView tvCategory, @NonNull TextView tvName,
      @NonNull TextView tvRank) {
    this.rootView = rootView;
    this.ivFavicon = ivFavicon;
    this.tvCategory = tvCategory;
    this.tvName = tvName;
    this.tvRank = tvRank;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiscoverRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiscoverRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only, since attachToRoot is false; the row is attached by the
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_discover_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiscoverRecommendBinding bind(@NonNull View rootView) {
    int id;
    // A break targets this block and leaves id on the failed lookup; if tv_name and tv_rank are
    // absent, tv_name is named since it comes first.
    missingId: {
      id = R.id.iv_favicon;
      ImageView ivFavicon = ViewBindings.findChildViewById(rootView, id);
      if (ivFavicon == null) {
        break missingId;
      }

      id = R.id.tv_category;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs after all lookups and throws ClassCastException for any
      // other root type.
      return new ItemDiscoverRecommendBinding((ConstraintLayout) rootView, ivFavicon, tvCategory,
          tvName, tvRank);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
