/*
 * Binds the views of the activity_book_info layout to typed final fields so callers can reach them
 * without looking each one up themselves. Control runs from either inflate overload, which
 * inflates the layout and optionally attaches it, into bind. bind looks up each of the 24 child
 * views by id in a fixed order and hands them to the private constructor. An instance therefore
 * exists only when every view was found, which is why every public field is @NonNull. Otherwise
 * the first missing id stops the lookup and becomes a NullPointerException that names that id.
 */
package com.lanrolor.fantasyhouse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.lanrolor.fantasyhouse.R;
import com.lanrolor.fantasyhouse.ui.widget.CollapsibleViewGroup;
import com.lanrolor.fantasyhouse.ui.widget.image.CoverImageView;

public final class ActivityBookInfoBinding implements ViewBinding {
  /**
   * The layout's outermost view, kept private and reached through getRoot. bind casts it to
   * ConstraintLayout, so a root of any other type fails there with ClassCastException, and only
   * after all children were found.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View friendCircle;

  @NonNull
  public final AppBarLayout headAppBar;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final CollapsingToolbarLayout headerCollapse;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final CoverImageView ivCover;

  @NonNull
  public final ImageView ivDouble;

  @NonNull
  public final RecyclerView rvBookSources;

  @NonNull
  public final ConstraintLayout top;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvFriendSubTitle;

  @NonNull
  public final TextView tvFriendTitle;

  /**
   * A CollapsibleViewGroup rather than a TextView despite its prefix, so TextView methods are not
   * available through this field.
   */
  @NonNull
  public final CollapsibleViewGroup tvIntro;

  @NonNull
  public final TextView tvLasted;

  @NonNull
  public final TextView tvLookAll;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNotBook;

  @NonNull
  public final TextView tvRead;

  @NonNull
  public final TextView tvRead1;

  @NonNull
  public final TextView tvRefreshSources;

  @NonNull
  public final TextView tvRefreshStatue;

  @NonNull
  public final TextView tvSelectBookSourcesTitle;

  /**
   * tvShelf and tvShelf1 are CheckBoxes, so besides text they carry a checked state that callers
   * can read and set.
   */
  @NonNull
  public final CheckBox tvShelf;

  @NonNull
  public final CheckBox tvShelf1;

  /**
   * Private, so bind is the only way to build an instance. It stores the references as given and
   * checks nothing itself, relying on bind to pass only views it has found.
   */
  private ActivityBookInfoBinding(@NonNull ConstraintLayout rootView, @NonNull View friendCircle,
      @NonNull AppBarLayout headAppBar, @NonNull ConstraintLayout header,
      @NonNull CollapsingToolbarLayout headerCollapse, @NonNull ImageView ivBack,
      @NonNull CoverImageView ivCover, @NonNull ImageView ivDouble,
      @NonNull RecyclerView rvBookSources, @NonNull ConstraintLayout top, @NonNull TextView tvAuthor,
      @NonNull TextView tvFriendSubTitle, @NonNull TextView tvFriendTitle,
      @NonNull CollapsibleViewGroup tvIntro, @NonNull TextView tvLasted,
      @NonNull TextView tvLookAll, @NonNull TextView tvName, @NonNull TextView tvNotBook,
      @NonNull TextView tvRead, @NonNull TextView tvRead1, @NonNull TextView tvRefreshSources,
      @NonNull TextView tvRefreshStatue, @NonNull TextView tvSelectBookSourcesTitle,
      @NonNull CheckBox tvShelf, @NonNull CheckBox tvShelf1) {
    this.rootView = rootView;
    this.friendCircle = friendCircle;
    this.headAppBar = headAppBar;
    this.header = header;
    this.headerCollapse = headerCollapse;
    this.ivBack = ivBack;
    this.ivCover = ivCover;
    this.ivDouble = ivDouble;
    this.rvBookSources = rvBookSources;
    this.top = top;
    this.tvAuthor = tvAuthor;
    this.tvFriendSubTitle = tvFriendSubTitle;
    this.tvFriendTitle = tvFriendTitle;
    this.tvIntro = tvIntro;
    this.tvLasted = tvLasted;
    this.tvLookAll = tvLookAll;
    this.tvName = tvName;
    this.tvNotBook = tvNotBook;
    this.tvRead = tvRead;
    this.tvRead1 = tvRead1;
    this.tvRefreshSources = tvRefreshSources;
    this.tvRefreshStatue = tvRefreshStatue;
    this.tvSelectBookSourcesTitle = tvSelectBookSourcesTitle;
    this.tvShelf = tvShelf;
    this.tvShelf1 = tvShelf1;
  }

  /**
   * Returns the same root that bind received, narrowed from View to ConstraintLayout by the
   * covariant return type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root gets no layout params from a
    // parent and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params from it.
    // Attaching is always false here and done by addView below, because inflate with attach set to
    // true would return the parent instead of the layout root that bind needs.
    View root = inflater.inflate(R.layout.activity_book_info, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookInfoBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Each step assigns id before its lookup, so when a break leaves the block, id still holds the
    // id that was not found. Views found before that point are simply dropped with the block's
    // scope.
    missingId: {
      id = R.id.friend_circle;
      View friendCircle = ViewBindings.findChildViewById(rootView, id);
      if (friendCircle == null) {
        break missingId;
      }

      id = R.id.head_app_bar;
      AppBarLayout headAppBar = ViewBindings.findChildViewById(rootView, id);
      if (headAppBar == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.header_collapse;
      CollapsingToolbarLayout headerCollapse = ViewBindings.findChildViewById(rootView, id);
      if (headerCollapse == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      CoverImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_double;
      ImageView ivDouble = ViewBindings.findChildViewById(rootView, id);
      if (ivDouble == null) {
        break missingId;
      }

      id = R.id.rv_book_sources;
      RecyclerView rvBookSources = ViewBindings.findChildViewById(rootView, id);
      if (rvBookSources == null) {
        break missingId;
      }

      id = R.id.top;
      ConstraintLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_friend_sub_title;
      TextView tvFriendSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFriendSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_friend_title;
      TextView tvFriendTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFriendTitle == null) {
        break missingId;
      }

      id = R.id.tv_intro;
      CollapsibleViewGroup tvIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.tv_lasted;
      TextView tvLasted = ViewBindings.findChildViewById(rootView, id);
      if (tvLasted == null) {
        break missingId;
      }

      id = R.id.tv_look_all;
      TextView tvLookAll = ViewBindings.findChildViewById(rootView, id);
      if (tvLookAll == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_not_book;
      TextView tvNotBook = ViewBindings.findChildViewById(rootView, id);
      if (tvNotBook == null) {
        break missingId;
      }

      id = R.id.tv_read;
      TextView tvRead = ViewBindings.findChildViewById(rootView, id);
      if (tvRead == null) {
        break missingId;
      }

      id = R.id.tv_read1;
      TextView tvRead1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRead1 == null) {
        break missingId;
      }

      id = R.id.tv_refresh_sources;
      TextView tvRefreshSources = ViewBindings.findChildViewById(rootView, id);
      if (tvRefreshSources == null) {
        break missingId;
      }

      id = R.id.tv_refresh_statue;
      TextView tvRefreshStatue = ViewBindings.findChildViewById(rootView, id);
      if (tvRefreshStatue == null) {
        break missingId;
      }

      id = R.id.tv_select_book_sources_title;
      TextView tvSelectBookSourcesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectBookSourcesTitle == null) {
        break missingId;
      }

      // For example, if every earlier view is present but tv_shelf is not, the block exits with id
      // equal to R.id.tv_shelf, and tv_shelf1 is never searched.
      id = R.id.tv_shelf;
      CheckBox tvShelf = ViewBindings.findChildViewById(rootView, id);
      if (tvShelf == null) {
        break missingId;
      }

      id = R.id.tv_shelf1;
      CheckBox tvShelf1 = ViewBindings.findChildViewById(rootView, id);
      if (tvShelf1 == null) {
        break missingId;
      }

      // Reached only when all 24 lookups succeeded. The cast here is the one check made on the
      // root's own type.
      return new ActivityBookInfoBinding((ConstraintLayout) rootView, friendCircle, headAppBar,
          header, headerCollapse, ivBack, ivCover, ivDouble, rvBookSources, top, tvAuthor,
          tvFriendSubTitle, tvFriendTitle, tvIntro, tvLasted, tvLookAll, tvName, tvNotBook, tvRead,
          tvRead1, tvRefreshSources, tvRefreshStatue, tvSelectBookSourcesTitle, tvShelf, tvShelf1);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so a missing tv_shelf
    // gives a message ending in id/tv_shelf rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no try block, and a layout without a required view
    // fails at binding time instead of at the first use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
