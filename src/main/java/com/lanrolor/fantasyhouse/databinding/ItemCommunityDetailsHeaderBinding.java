/*
 * Binds the header layout of a community details screen: a background view, a tag icon, and text
 * views for the list name, date, intro, three tags and user name. inflate creates the view and
 * passes it to bind. bind looks up the nine children in alphabetical order of ID and constructs
 * the holder only when all are present; the first absent one is reported in a
 * NullPointerException. Because every field is final and checked before construction, an instance
 * is never partly bound.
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

public final class ItemCommunityDetailsHeaderBinding implements ViewBinding {

  /**
   * The root is private and exposed through getRoot, which returns the whole header for placing in
   * a container.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * headerBg is held as a plain View, so only View methods are available through it.
   */
  @NonNull
  public final View headerBg;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final TextView tvBookListName;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvIntro;

  /**
   * The tag text views are named One, Two and Three, in step with the single ivTag icon above
   * them.
   */
  @NonNull
  public final TextView tvTagOne;

  @NonNull
  public final TextView tvTagThree;

  @NonNull
  public final TextView tvTagTwo;

  @NonNull
  public final TextView tvUserName;

  private ItemCommunityDetailsHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull View headerBg, @NonNull ImageView ivTag, @NonNull TextView tvBookListName,
      @NonNull TextView tvDate, @NonNull TextView tvIntro, @NonNull TextView tvTagOne,
      @NonNull TextView tvTagThree, @NonNull TextView tvTagTwo, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.headerBg = headerBg;
    this.ivTag = ivTag;
    this.tvBookListName = tvBookListName;
    this.tvDate = tvDate;
    this.tvIntro = tvIntro;
    this.tvTagOne = tvTagOne;
    this.tvTagThree = tvTagThree;
    this.tvTagTwo = tvTagTwo;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommunityDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root has no container layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommunityDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the header root is returned and passed to bind. parent must be
    // non-null when attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.item_community_details_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommunityDetailsHeaderBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // id keeps the most recently requested ID, so after a break it identifies the missing view.
    // The label and the later String local share a name without conflict, because labels and
    // variables are separate in Java.
    missingId: {
      // The order of these checks decides the error text when more than one view is absent. With
      // tv_date and tv_user_name both missing, the tv_date check breaks first, and only that name
      // is reported.
      id = R.id.header_bg;
      View headerBg = ViewBindings.findChildViewById(rootView, id);
      if (headerBg == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.tv_book_list_name;
      TextView tvBookListName = ViewBindings.findChildViewById(rootView, id);
      if (tvBookListName == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_intro;
      TextView tvIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.tv_tag_one;
      TextView tvTagOne = ViewBindings.findChildViewById(rootView, id);
      if (tvTagOne == null) {
        break missingId;
      }

      id = R.id.tv_tag_three;
      TextView tvTagThree = ViewBindings.findChildViewById(rootView, id);
      if (tvTagThree == null) {
        break missingId;
      }

      id = R.id.tv_tag_two;
      TextView tvTagTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvTagTwo == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // All nine lookups succeeded to get here. The cast throws ClassCastException if the header
      // root is not a ConstraintLayout.
      return new ItemCommunityDetailsHeaderBinding((ConstraintLayout) rootView, headerBg, ivTag,
          tvBookListName, tvDate, tvIntro, tvTagOne, tvTagThree, tvTagTwo, tvUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
