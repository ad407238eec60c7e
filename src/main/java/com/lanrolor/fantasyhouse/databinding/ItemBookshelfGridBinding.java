/*
 * Binds the item_bookshelf_grid cell, a LinearLayout root holding an unread BadgeView, a
 * CoverImageView, a RotateLoading view and a name label. inflate creates the cell and defers to
 * bind. bind resolves the four children in that order and throws at the first missing one;
 * otherwise it returns a holder of final references. Each call to bind walks the tree, so keeping
 * the holder avoids repeated lookups.
 */
package com.lanrolor.fantasyhouse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolor.fantasyhouse.R;
import com.lanrolor.fantasyhouse.ui.widget.anima.RotateLoading;
import com.lanrolor.fantasyhouse.ui.widget.image.CoverImageView;
import com.lanrolor.fantasyhouse.ui.widget.text.BadgeView;

public final class ItemBookshelfGridBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BadgeView bvUnread;

  @NonNull
  public final CoverImageView ivCover;

  @NonNull
  public final RotateLoading rlLoading;

  @NonNull
  public final TextView tvName;

  private ItemBookshelfGridBinding(@NonNull LinearLayout rootView, @NonNull BadgeView bvUnread,
      @NonNull CoverImageView ivCover, @NonNull RotateLoading rlLoading,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.bvUnread = bvUnread;
    this.ivCover = ivCover;
    this.rlLoading = rlLoading;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookshelfGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookshelfGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Setting attach to false keeps the cell root as the return value, which the LinearLayout cast
    // in bind depends on.
    View root = inflater.inflate(R.layout.item_bookshelf_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookshelfGridBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the exception below can name the missing view.
    int id;
    // Order is bv_unread, iv_cover, rl_loading, tv_name. A layout without rl_loading throws naming
    // rl_loading, even if tv_name is also absent.
    missingId: {
      id = R.id.bv_unread;
      BadgeView bvUnread = ViewBindings.findChildViewById(rootView, id);
      if (bvUnread == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      CoverImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.rl_loading;
      RotateLoading rlLoading = ViewBindings.findChildViewById(rootView, id);
      if (rlLoading == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reaching this line means all four lookups returned views; the cast requires the root to be
      // a LinearLayout.
      return new ItemBookshelfGridBinding((LinearLayout) rootView, bvUnread, ivCover, rlLoading,
          tvName);
    }
    // The ID left in id by the failed step becomes the resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
