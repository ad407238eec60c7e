/*
 * Gives typed access to the views of the dialog_read_book_style layout, fourteen children under a
 * ConstraintLayout root. They are a CheckBox, two ImageViews, three RadioButtons, a RadioGroup, a
 * RecyclerView, a SeekBar, three TextViews and one plain View. inflate builds the tree and then
 * defers to bind, which finds each child by ID in a fixed order and then calls the private
 * constructor. A failed lookup ends with a NullPointerException naming that resource, so every
 * public field of a built instance is non-null.
 */
package com.lanrolor.fantasyhouse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolor.fantasyhouse.R;

public final class DialogReadBookStyleBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind fills it with the same ConstraintLayout object it passes as the
   * public rootView.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final CheckBox cbBrightnessFollowSystem;

  @NonNull
  public final ImageView ivEndSum;

  /**
   * Typed RadioButton, so the view with ID iv_line_spacing_b must be a RadioButton or bind throws
   * ClassCastException.
   */
  @NonNull
  public final RadioButton ivLineSpacingB;

  @NonNull
  public final RadioButton ivLineSpacingM;

  @NonNull
  public final RadioButton ivLineSpacingS;

  @NonNull
  public final ImageView ivStartSum;

  /**
   * Found as its own child, separately from the three RadioButtons looked up before it.
   */
  @NonNull
  public final RadioGroup rgLineSpacing;

  /**
   * Same object as rootView_, since bind passes its cast root for both arguments.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvStyle;

  @NonNull
  public final SeekBar sbBrightness;

  @NonNull
  public final TextView tvAutoFlip;

  @NonNull
  public final TextView tvFontSizeAdd;

  @NonNull
  public final TextView tvFontSizeSub;

  @NonNull
  public final View vwBgFg;

  private DialogReadBookStyleBinding(@NonNull ConstraintLayout rootView_,
      @NonNull CheckBox cbBrightnessFollowSystem, @NonNull ImageView ivEndSum,
      @NonNull RadioButton ivLineSpacingB, @NonNull RadioButton ivLineSpacingM,
      @NonNull RadioButton ivLineSpacingS, @NonNull ImageView ivStartSum,
      @NonNull RadioGroup rgLineSpacing, @NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvStyle, @NonNull SeekBar sbBrightness, @NonNull TextView tvAutoFlip,
      @NonNull TextView tvFontSizeAdd, @NonNull TextView tvFontSizeSub, @NonNull View vwBgFg) {
    this.rootView_ = rootView_;
    this.cbBrightnessFollowSystem = cbBrightnessFollowSystem;
    this.ivEndSum = ivEndSum;
    this.ivLineSpacingB = ivLineSpacingB;
    this.ivLineSpacingM = ivLineSpacingM;
    this.ivLineSpacingS = ivLineSpacingS;
    this.ivStartSum = ivStartSum;
    this.rgLineSpacing = rgLineSpacing;
    this.rootView = rootView;
    this.rvStyle = rvStyle;
    this.sbBrightness = sbBrightness;
    this.tvAutoFlip = tvAutoFlip;
    this.tvFontSizeAdd = tvFontSizeAdd;
    this.tvFontSizeSub = tvFontSizeSub;
    this.vwBgFg = vwBgFg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the field that bind filled, the view the layout was inflated into.
    return rootView_;
  }

  @NonNull
  public static DialogReadBookStyleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root keeps no container LayoutParams and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReadBookStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's LayoutParams; attach stays false here so the returned view
    // is the layout root that bind expects.
    View root = inflater.inflate(R.layout.dialog_read_book_style, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReadBookStyleBinding bind(@NonNull View rootView) {
    // Looks up each required child view; breaks out with the ID of the first one missing.
    int id;
    // Example: if sb_brightness is missing, the eight lookups before it succeed, the root cast
    // runs, and id is left as R.id.sb_brightness for the exception.
    missingId: {
      id = R.id.cb_brightness_follow_system;
      CheckBox cbBrightnessFollowSystem = ViewBindings.findChildViewById(rootView, id);
      if (cbBrightnessFollowSystem == null) {
        break missingId;
      }

      id = R.id.iv_end_sum;
      ImageView ivEndSum = ViewBindings.findChildViewById(rootView, id);
      if (ivEndSum == null) {
        break missingId;
      }

      id = R.id.iv_line_spacing_b;
      RadioButton ivLineSpacingB = ViewBindings.findChildViewById(rootView, id);
      if (ivLineSpacingB == null) {
        break missingId;
      }

      id = R.id.iv_line_spacing_m;
      RadioButton ivLineSpacingM = ViewBindings.findChildViewById(rootView, id);
      if (ivLineSpacingM == null) {
        break missingId;
      }

      id = R.id.iv_line_spacing_s;
      RadioButton ivLineSpacingS = ViewBindings.findChildViewById(rootView, id);
      if (ivLineSpacingS == null) {
        break missingId;
      }

      id = R.id.iv_start_sum;
      ImageView ivStartSum = ViewBindings.findChildViewById(rootView, id);
      if (ivStartSum == null) {
        break missingId;
      }

      id = R.id.rg_line_spacing;
      RadioGroup rgLineSpacing = ViewBindings.findChildViewById(rootView, id);
      if (rgLineSpacing == null) {
        break missingId;
      }

      // Cast after seven lookups; a root of another class throws ClassCastException here unless
      // one of those lookups already broke out.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.rv_style;
      RecyclerView rvStyle = ViewBindings.findChildViewById(rootView, id);
      if (rvStyle == null) {
        break missingId;
      }

      id = R.id.sb_brightness;
      SeekBar sbBrightness = ViewBindings.findChildViewById(rootView, id);
      if (sbBrightness == null) {
        break missingId;
      }

      id = R.id.tv_auto_flip;
      TextView tvAutoFlip = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoFlip == null) {
        break missingId;
      }

      id = R.id.tv_font_size_add;
      TextView tvFontSizeAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvFontSizeAdd == null) {
        break missingId;
      }

      id = R.id.tv_font_size_sub;
      TextView tvFontSizeSub = ViewBindings.findChildViewById(rootView, id);
      if (tvFontSizeSub == null) {
        break missingId;
      }

      id = R.id.vw_bg_fg;
      View vwBgFg = ViewBindings.findChildViewById(rootView, id);
      if (vwBgFg == null) {
        break missingId;
      }

      // Only reached when all fourteen lookups return non-null, which is what keeps the @NonNull
      // fields true.
      return new DialogReadBookStyleBinding((ConstraintLayout) rootView, cbBrightnessFollowSystem,
          ivEndSum, ivLineSpacingB, ivLineSpacingM, ivLineSpacingS, ivStartSum, rgLineSpacing,
          rootView_, rvStyle, sbBrightness, tvAutoFlip, tvFontSizeAdd, tvFontSizeSub, vwBgFg);
    }
    // Runs only after a break, turning the id set just before the failed lookup into its resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
