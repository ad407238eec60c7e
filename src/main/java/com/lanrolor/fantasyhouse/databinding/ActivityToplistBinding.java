/*
 * Gives typed access to the activity_toplist layout, whose root is a ConstraintLayout holding four
 * ImageViews, a StringScrollPicker and a LoopViewPager. inflate creates the tree from the layout
 * resource and hands its root to bind. bind searches the root's descendants for each id in turn.
 * The instance is built only when all six views are found, so a caller never sees a binding with a
 * null field. Otherwise bind throws NullPointerException carrying the resource name of the first
 * missing id.
 */
package com.lanrolor.fantasyhouse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolor.fantasyhouse.R;
import com.lanrolor.fantasyhouse.ui.widget.LoopViewPager;
import com.lanrolor.fantasyhouse.ui.widget.StringScrollPicker;

public final class ActivityToplistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivChangeGender;

  @NonNull
  public final ImageView ivTagmaskLeft;

  @NonNull
  public final ImageView ivTagmaskRight;

  /**
   * bind assigns the generic lookup result to StringScrollPicker and LoopViewPager, so a layout
   * declaring another class for scroll_picker or vp_top_list fails with ClassCastException at that
   * assignment.
   */
  @NonNull
  public final StringScrollPicker scrollPicker;

  @NonNull
  public final LoopViewPager vpTopList;

  private ActivityToplistBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivChangeGender, @NonNull ImageView ivTagmaskLeft,
      @NonNull ImageView ivTagmaskRight, @NonNull StringScrollPicker scrollPicker,
      @NonNull LoopViewPager vpTopList) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivChangeGender = ivChangeGender;
    this.ivTagmaskLeft = ivTagmaskLeft;
    this.ivTagmaskRight = ivTagmaskRight;
    this.scrollPicker = scrollPicker;
    this.vpTopList = vpTopList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityToplistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityToplistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the layout's own root rather than parent, which bind
    // needs. When attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_toplist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityToplistBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The order of the six lookups decides what the exception reports. For example, with
      // iv_tagmask_right and vp_top_list both missing, the checks stop at iv_tagmask_right and its
      // name is reported.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_change_gender;
      ImageView ivChangeGender = ViewBindings.findChildViewById(rootView, id);
      if (ivChangeGender == null) {
        break missingId;
      }

      id = R.id.iv_tagmask_left;
      ImageView ivTagmaskLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivTagmaskLeft == null) {
        break missingId;
      }

      id = R.id.iv_tagmask_right;
      ImageView ivTagmaskRight = ViewBindings.findChildViewById(rootView, id);
      if (ivTagmaskRight == null) {
        break missingId;
      }

      id = R.id.scroll_picker;
      StringScrollPicker scrollPicker = ViewBindings.findChildViewById(rootView, id);
      if (scrollPicker == null) {
        break missingId;
      }

      id = R.id.vp_top_list;
      LoopViewPager vpTopList = ViewBindings.findChildViewById(rootView, id);
      if (vpTopList == null) {
        break missingId;
      }

      // Casting to ConstraintLayout requires the layout's root to be one, otherwise
      // ClassCastException is thrown.
      return new ActivityToplistBinding((ConstraintLayout) rootView, ivBack, ivChangeGender,
          ivTagmaskLeft, ivTagmaskRight, scrollPicker, vpTopList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
