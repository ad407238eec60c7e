/*
 * Binds a friend book-review row: a circular avatar plus content, date and user name text views
 * under a ConstraintLayout root. inflate creates the view and calls bind. bind finds the four
 * children in order and returns a holder only when all exist, else throws NullPointerException
 * naming the first missing ID.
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
import com.lanrolor.fantasyhouse.ui.widget.image.CircleImageView;

public final class ItemCommunityFriendBookReviewBinding implements ViewBinding {

  /**
   * The root is private; getRoot returns it to callers that add or reuse the row.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView ivUserAvatar;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvUserName;

  private ItemCommunityFriendBookReviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivUserAvatar, @NonNull TextView tvContent, @NonNull TextView tvDate,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivUserAvatar = ivUserAvatar;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommunityFriendBookReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false mean no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommunityFriendBookReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated unattached so that its root, not the parent, reaches bind. The later
    // addView requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_community_friend_book_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommunityFriendBookReviewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The search stops at the first null result. If iv_user_avatar and tv_date are both missing,
      // the avatar is checked first, so its ID is the one reported.
      id = R.id.iv_user_avatar;
      CircleImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new ItemCommunityFriendBookReviewBinding((ConstraintLayout) rootView, ivUserAvatar,
          tvContent, tvDate, tvUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
