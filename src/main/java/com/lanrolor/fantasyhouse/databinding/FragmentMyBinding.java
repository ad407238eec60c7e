/*
 * Binds the fragment_my layout to eighteen typed, final child references: three plain View
 * backgrounds, five ImageViews, one PaddingStatusBarView and nine TextViews, all under a
 * ConstraintLayout root. The inflate overloads build the tree and hand its root to bind. bind
 * searches the eighteen ids one by one in the same order as the constructor's parameters and stops
 * at the first miss. Only when all are found does it pass them, in that order, to the private
 * constructor. A caller either gets a fully populated binding or a NullPointerException naming one
 * missing id.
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
import com.lanrolor.fantasyhouse.ui.widget.PaddingStatusBarView;

public final class FragmentMyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three bg_menu fields are typed as plain View, so any view class in the layout with these
   * ids satisfies the lookup and needs no cast.
   */
  @NonNull
  public final View bgMenu1;

  @NonNull
  public final View bgMenu2;

  @NonNull
  public final View bgMenu3;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivHistory;

  @NonNull
  public final ImageView ivUserAvatar;

  @NonNull
  public final ImageView ivUserBg;

  @NonNull
  public final ImageView ivVersion;

  @NonNull
  public final PaddingStatusBarView statusBar;

  @NonNull
  public final TextView tvCacheNum;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvHistory;

  @NonNull
  public final TextView tvLastHistory;

  @NonNull
  public final TextView tvMenuTitle;

  @NonNull
  public final TextView tvNewestVersion;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvVersion;

  /**
   * The arguments are positional, and nine of them share the TextView type, so putting two of them
   * in the wrong order would still compile but point fields at the wrong views. The order here
   * must match the call in bind exactly.
   */
  private FragmentMyBinding(@NonNull ConstraintLayout rootView, @NonNull View bgMenu1,
      @NonNull View bgMenu2, @NonNull View bgMenu3, @NonNull ImageView ivClear,
      @NonNull ImageView ivHistory, @NonNull ImageView ivUserAvatar, @NonNull ImageView ivUserBg,
      @NonNull ImageView ivVersion, @NonNull PaddingStatusBarView statusBar,
      @NonNull TextView tvCacheNum, @NonNull TextView tvClear, @NonNull TextView tvHistory,
      @NonNull TextView tvLastHistory, @NonNull TextView tvMenuTitle,
      @NonNull TextView tvNewestVersion, @NonNull TextView tvTitle, @NonNull TextView tvUserName,
      @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.bgMenu1 = bgMenu1;
    this.bgMenu2 = bgMenu2;
    this.bgMenu3 = bgMenu3;
    this.ivClear = ivClear;
    this.ivHistory = ivHistory;
    this.ivUserAvatar = ivUserAvatar;
    this.ivUserBg = ivUserBg;
    this.ivVersion = ivVersion;
    this.statusBar = statusBar;
    this.tvCacheNum = tvCacheNum;
    this.tvClear = tvClear;
    this.tvHistory = tvHistory;
    this.tvLastHistory = tvLastHistory;
    this.tvMenuTitle = tvMenuTitle;
    this.tvNewestVersion = tvNewestVersion;
    this.tvTitle = tvTitle;
    this.tvUserName = tvUserName;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is created without layout parameters derived from a
    // container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is kept false so the root itself is returned and passed to bind; when attachToParent
    // is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.fragment_my, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The eighteen lookups run in declaration order. For example, if tv_user_name and tv_version
    // are both missing, the first sixteen lookups succeed, the seventeenth breaks out with id set
    // to R.id.tv_user_name, and tv_version is never checked.
    missingId: {
      id = R.id.bg_menu1;
      View bgMenu1 = ViewBindings.findChildViewById(rootView, id);
      if (bgMenu1 == null) {
        break missingId;
      }

      id = R.id.bg_menu2;
      View bgMenu2 = ViewBindings.findChildViewById(rootView, id);
      if (bgMenu2 == null) {
        break missingId;
      }

      id = R.id.bg_menu3;
      View bgMenu3 = ViewBindings.findChildViewById(rootView, id);
      if (bgMenu3 == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.iv_history;
      ImageView ivHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivHistory == null) {
        break missingId;
      }

      id = R.id.iv_user_avatar;
      ImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.iv_user_bg;
      ImageView ivUserBg = ViewBindings.findChildViewById(rootView, id);
      if (ivUserBg == null) {
        break missingId;
      }

      id = R.id.iv_version;
      ImageView ivVersion = ViewBindings.findChildViewById(rootView, id);
      if (ivVersion == null) {
        break missingId;
      }

      id = R.id.status_bar;
      // This lookup needs the view with this id to be a PaddingStatusBarView; ViewBindings returns
      // it already cast to the declared type.
      PaddingStatusBarView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tv_cache_num;
      TextView tvCacheNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCacheNum == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      TextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tv_history;
      TextView tvHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvHistory == null) {
        break missingId;
      }

      id = R.id.tv_last_history;
      TextView tvLastHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvLastHistory == null) {
        break missingId;
      }

      id = R.id.tv_menu_title;
      TextView tvMenuTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuTitle == null) {
        break missingId;
      }

      id = R.id.tv_newest_version;
      TextView tvNewestVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvNewestVersion == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // Each argument here has already passed its null check, and the cast requires the root to be
      // a ConstraintLayout, or ClassCastException is thrown at this point.
      return new FragmentMyBinding((ConstraintLayout) rootView, bgMenu1, bgMenu2, bgMenu3, ivClear,
          ivHistory, ivUserAvatar, ivUserBg, ivVersion, statusBar, tvCacheNum, tvClear, tvHistory,
          tvLastHistory, tvMenuTitle, tvNewestVersion, tvTitle, tvUserName, tvVersion);
    }
    // The id left over from the last assignment is the one that failed, and getResourceName turns
    // it into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
