/*
 * Binds a community book-list card layout to typed fields: three cover images with matching name
 * and tag texts, a tag icon, the list name, an intro and a user name. inflate creates the view and
 * hands it to bind. bind looks up all thirteen children under the ConstraintLayout root and only
 * then builds the holder, so a returned instance has no null field. The fields are public and
 * final, so an adapter can read them directly after binding instead of searching the view tree
 * each time.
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
import com.lanrolor.fantasyhouse.ui.widget.image.CoverImageView;

public final class ItemCommunityBookListBinding implements ViewBinding {

  /**
   * The root is private and exposed only through getRoot, which hands out the whole card.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The cover, book-name and tag fields come in One, Two and Three triples. Each triple shares its
   * suffix across the three kinds of view.
   */
  @NonNull
  public final CoverImageView civBookOne;

  @NonNull
  public final CoverImageView civBookThree;

  @NonNull
  public final CoverImageView civBookTwo;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final TextView tvBookListName;

  @NonNull
  public final TextView tvBookNameOne;

  @NonNull
  public final TextView tvBookNameThree;

  @NonNull
  public final TextView tvBookNameTwo;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvTagOne;

  @NonNull
  public final TextView tvTagThree;

  @NonNull
  public final TextView tvTagTwo;

  @NonNull
  public final TextView tvUserName;

  private ItemCommunityBookListBinding(@NonNull ConstraintLayout rootView,
      @NonNull CoverImageView civBookOne, @NonNull CoverImageView civBookThree, @NonNull
      CoverImageView civBookTwo, @NonNull ImageView ivTag, @NonNull TextView tvBookListName,
      @NonNull TextView tvBookNameOne, @NonNull TextView tvBookNameThree, @NonNull
      TextView tvBookNameTwo, @NonNull TextView tvIntro, @NonNull TextView tvTagOne, @NonNull
      TextView tvTagThree, @NonNull TextView tvTagTwo, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.civBookOne = civBookOne;
    this.civBookThree = civBookThree;
    this.civBookTwo = civBookTwo;
    this.ivTag = ivTag;
    this.tvBookListName = tvBookListName;
    this.tvBookNameOne = tvBookNameOne;
    this.tvBookNameThree = tvBookNameThree;
    this.tvBookNameTwo = tvBookNameTwo;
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
  public static ItemCommunityBookListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommunityBookListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the card root as the returned view. The parent still
    // supplies layout params. When attachToParent is true, parent must be non-null because addView
    // is called on it.
    View root = inflater.inflate(R.layout.item_community_book_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommunityBookListBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // id always holds the ID of the latest lookup, so a break out of this block reports exactly
    // the view that was not found. The label and the later String local can share the name
    // missingId because Java keeps labels and variables in separate namespaces.
    missingId: {
      // The lookups run in alphabetical order of ID name, and that order decides what is reported
      // when several views are missing. For example, if both tv_tag_one and tv_user_name are
      // absent, the break at tv_tag_one fires first, and only that name reaches the message.
      id = R.id.civ_book_one;
      CoverImageView civBookOne = ViewBindings.findChildViewById(rootView, id);
      if (civBookOne == null) {
        break missingId;
      }

      id = R.id.civ_book_three;
      CoverImageView civBookThree = ViewBindings.findChildViewById(rootView, id);
      if (civBookThree == null) {
        break missingId;
      }

      id = R.id.civ_book_two;
      CoverImageView civBookTwo = ViewBindings.findChildViewById(rootView, id);
      if (civBookTwo == null) {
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

      id = R.id.tv_book_name_one;
      TextView tvBookNameOne = ViewBindings.findChildViewById(rootView, id);
      if (tvBookNameOne == null) {
        break missingId;
      }

      id = R.id.tv_book_name_three;
      TextView tvBookNameThree = ViewBindings.findChildViewById(rootView, id);
      if (tvBookNameThree == null) {
        break missingId;
      }

      id = R.id.tv_book_name_two;
      TextView tvBookNameTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvBookNameTwo == null) {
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

      // Reached only after all thirteen lookups return non-null. The root cast throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemCommunityBookListBinding((ConstraintLayout) rootView, civBookOne,
          civBookThree, civBookTwo, ivTag, tvBookListName, tvBookNameOne, tvBookNameThree,
          tvBookNameTwo, tvIntro, tvTagOne, tvTagThree, tvTagTwo, tvUserName);
    }
    // getResourceName returns the full package:type/name form of the ID, which is what the
    // exception message carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
