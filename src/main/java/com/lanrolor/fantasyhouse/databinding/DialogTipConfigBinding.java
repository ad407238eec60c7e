/*
 * Collects the views of the dialog_tip_config layout into one object of typed, non-null fields, so
 * callers can reach each child without repeated lookups. A caller either inflates the layout
 * through one of the two inflate overloads, both of which end in bind, or passes an already
 * inflated root straight to bind. bind looks up the twenty-six child IDs in a fixed order and
 * stops at the first one it cannot find, throwing a NullPointerException that carries that ID's
 * resource name. Only when every lookup succeeds is the private constructor called, with the root
 * cast to LinearLayout.
 */
package com.lanrolor.fantasyhouse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolor.fantasyhouse.R;
import com.lanrolor.fantasyhouse.ui.widget.DetailSeekBar;
import com.lanrolor.fantasyhouse.ui.widget.text.AccentTextView;

/**
 * Every field is final and set once in the constructor, so a binding keeps pointing at the views
 * of the tree it was built from; a fresh inflation needs a fresh binding.
 */
public final class DialogTipConfigBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as LinearLayout because bind casts the root to
   * that class before construction.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three DetailSeekBar fields are found by ID like any other view; bind makes no further
   * checks on them beyond their type and presence.
   */
  @NonNull
  public final DetailSeekBar dsbTitleBottom;

  @NonNull
  public final DetailSeekBar dsbTitleSize;

  @NonNull
  public final DetailSeekBar dsbTitleTop;

  @NonNull
  public final LinearLayout llFooterLeft;

  @NonNull
  public final LinearLayout llFooterMiddle;

  @NonNull
  public final LinearLayout llFooterRight;

  @NonNull
  public final LinearLayout llFooterShow;

  @NonNull
  public final LinearLayout llHeaderLeft;

  @NonNull
  public final LinearLayout llHeaderMiddle;

  @NonNull
  public final LinearLayout llHeaderRight;

  @NonNull
  public final LinearLayout llHeaderShow;

  @NonNull
  public final LinearLayout llTipColor;

  /**
   * The radio buttons and rgTitleMode are each found independently under the root, so bind does
   * not check that the buttons sit inside that group.
   */
  @NonNull
  public final RadioButton rbTitleMode1;

  @NonNull
  public final RadioButton rbTitleMode2;

  @NonNull
  public final RadioButton rbTitleMode3;

  @NonNull
  public final RadioGroup rgTitleMode;

  @NonNull
  public final TextView tvFooterLeft;

  @NonNull
  public final TextView tvFooterMiddle;

  @NonNull
  public final TextView tvFooterRight;

  @NonNull
  public final TextView tvFooterShow;

  @NonNull
  public final TextView tvHeaderLeft;

  @NonNull
  public final TextView tvHeaderMiddle;

  /**
   * This is the only field typed AccentTextView, and the lookup result is assigned to that type,
   * so a view of another class under tv_header_padding fails with a ClassCastException in bind
   * rather than the missing-ID exception.
   */
  @NonNull
  public final AccentTextView tvHeaderPadding;

  @NonNull
  public final TextView tvHeaderRight;

  @NonNull
  public final TextView tvHeaderShow;

  @NonNull
  public final TextView tvTipColor;

  private DialogTipConfigBinding(@NonNull LinearLayout rootView,
      @NonNull DetailSeekBar dsbTitleBottom, @NonNull DetailSeekBar dsbTitleSize,
      @NonNull DetailSeekBar dsbTitleTop, @NonNull LinearLayout llFooterLeft,
      @NonNull LinearLayout llFooterMiddle, @NonNull LinearLayout llFooterRight,
      @NonNull LinearLayout llFooterShow, @NonNull LinearLayout llHeaderLeft,
      @NonNull LinearLayout llHeaderMiddle, @NonNull LinearLayout llHeaderRight,
      @NonNull LinearLayout llHeaderShow, @NonNull LinearLayout llTipColor,
      @NonNull RadioButton rbTitleMode1, @NonNull RadioButton rbTitleMode2,
      @NonNull RadioButton rbTitleMode3, @NonNull RadioGroup rgTitleMode,
      @NonNull TextView tvFooterLeft, @NonNull TextView tvFooterMiddle,
      @NonNull TextView tvFooterRight, @NonNull TextView tvFooterShow,
      @NonNull TextView tvHeaderLeft, @NonNull TextView tvHeaderMiddle,
      @NonNull AccentTextView tvHeaderPadding, @NonNull TextView tvHeaderRight,
      @NonNull TextView tvHeaderShow, @NonNull TextView tvTipColor) {
    this.rootView = rootView;
    this.dsbTitleBottom = dsbTitleBottom;
    this.dsbTitleSize = dsbTitleSize;
    this.dsbTitleTop = dsbTitleTop;
    this.llFooterLeft = llFooterLeft;
    this.llFooterMiddle = llFooterMiddle;
    this.llFooterRight = llFooterRight;
    this.llFooterShow = llFooterShow;
    this.llHeaderLeft = llHeaderLeft;
    this.llHeaderMiddle = llHeaderMiddle;
    this.llHeaderRight = llHeaderRight;
    this.llHeaderShow = llHeaderShow;
    this.llTipColor = llTipColor;
    this.rbTitleMode1 = rbTitleMode1;
    this.rbTitleMode2 = rbTitleMode2;
    this.rbTitleMode3 = rbTitleMode3;
    this.rgTitleMode = rgTitleMode;
    this.tvFooterLeft = tvFooterLeft;
    this.tvFooterMiddle = tvFooterMiddle;
    this.tvFooterRight = tvFooterRight;
    this.tvFooterShow = tvFooterShow;
    this.tvHeaderLeft = tvHeaderLeft;
    this.tvHeaderMiddle = tvHeaderMiddle;
    this.tvHeaderPadding = tvHeaderPadding;
    this.tvHeaderRight = tvHeaderRight;
    this.tvHeaderShow = tvHeaderShow;
    this.tvTipColor = tvTipColor;
  }

  /**
   * Returns the same view that bind received; after the one-argument inflate it has no parent yet.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root comes back unattached and the inflater has no
   * parent from which to build its layout params.
   */
  @NonNull
  public static DialogTipConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, or parent.addView throws a
   * NullPointerException after inflation.
   */
  @NonNull
  public static DialogTipConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attaching is always false here, because inflate with attach true would return the parent
    // instead of the layout's own root.
    View root = inflater.inflate(R.layout.dialog_tip_config, parent, false);
    if (attachToParent) {
      // Adding the view by hand lets bind below receive the layout root in both branches.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout whose tree contains every ID below; a view inflated from
   * another layout fails at the first absent ID.
   */
  @NonNull
  public static DialogTipConfigBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up at each step, so after a break it names the missing view; for
    // example, if dsb_title_size is absent, id still equals R.id.dsb_title_size when the block is
    // left.
    int id;
    // Each failed lookup breaks out of this labelled block; a full pass returns from inside it, so
    // the code after the block runs only on a miss.
    missingId: {
      id = R.id.dsb_title_bottom;
      // ViewBindings.findChildViewById searches the views below rootView, not rootView itself, and
      // returns null when the ID is not there.
      DetailSeekBar dsbTitleBottom = ViewBindings.findChildViewById(rootView, id);
      if (dsbTitleBottom == null) {
        break missingId;
      }

      id = R.id.dsb_title_size;
      DetailSeekBar dsbTitleSize = ViewBindings.findChildViewById(rootView, id);
      if (dsbTitleSize == null) {
        break missingId;
      }

      id = R.id.dsb_title_top;
      DetailSeekBar dsbTitleTop = ViewBindings.findChildViewById(rootView, id);
      if (dsbTitleTop == null) {
        break missingId;
      }

      id = R.id.ll_footer_left;
      LinearLayout llFooterLeft = ViewBindings.findChildViewById(rootView, id);
      if (llFooterLeft == null) {
        break missingId;
      }

      id = R.id.ll_footer_middle;
      LinearLayout llFooterMiddle = ViewBindings.findChildViewById(rootView, id);
      if (llFooterMiddle == null) {
        break missingId;
      }

      id = R.id.ll_footer_right;
      LinearLayout llFooterRight = ViewBindings.findChildViewById(rootView, id);
      if (llFooterRight == null) {
        break missingId;
      }

      id = R.id.ll_footer_show;
      LinearLayout llFooterShow = ViewBindings.findChildViewById(rootView, id);
      if (llFooterShow == null) {
        break missingId;
      }

      id = R.id.ll_header_left;
      LinearLayout llHeaderLeft = ViewBindings.findChildViewById(rootView, id);
      if (llHeaderLeft == null) {
        break missingId;
      }

      id = R.id.ll_header_middle;
      LinearLayout llHeaderMiddle = ViewBindings.findChildViewById(rootView, id);
      if (llHeaderMiddle == null) {
        break missingId;
      }

      id = R.id.ll_header_right;
      LinearLayout llHeaderRight = ViewBindings.findChildViewById(rootView, id);
      if (llHeaderRight == null) {
        break missingId;
      }

      id = R.id.ll_header_show;
      LinearLayout llHeaderShow = ViewBindings.findChildViewById(rootView, id);
      if (llHeaderShow == null) {
        break missingId;
      }

      id = R.id.ll_tip_color;
      LinearLayout llTipColor = ViewBindings.findChildViewById(rootView, id);
      if (llTipColor == null) {
        break missingId;
      }

      id = R.id.rb_title_mode1;
      RadioButton rbTitleMode1 = ViewBindings.findChildViewById(rootView, id);
      if (rbTitleMode1 == null) {
        break missingId;
      }

      id = R.id.rb_title_mode2;
      RadioButton rbTitleMode2 = ViewBindings.findChildViewById(rootView, id);
      if (rbTitleMode2 == null) {
        break missingId;
      }

      id = R.id.rb_title_mode3;
      RadioButton rbTitleMode3 = ViewBindings.findChildViewById(rootView, id);
      if (rbTitleMode3 == null) {
        break missingId;
      }

      // The group is looked up after its buttons; the order only decides which missing ID is
      // reported when several are absent.
      id = R.id.rg_title_mode;
      RadioGroup rgTitleMode = ViewBindings.findChildViewById(rootView, id);
      if (rgTitleMode == null) {
        break missingId;
      }

      id = R.id.tv_footer_left;
      TextView tvFooterLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvFooterLeft == null) {
        break missingId;
      }

      id = R.id.tv_footer_middle;
      TextView tvFooterMiddle = ViewBindings.findChildViewById(rootView, id);
      if (tvFooterMiddle == null) {
        break missingId;
      }

      id = R.id.tv_footer_right;
      TextView tvFooterRight = ViewBindings.findChildViewById(rootView, id);
      if (tvFooterRight == null) {
        break missingId;
      }

      id = R.id.tv_footer_show;
      TextView tvFooterShow = ViewBindings.findChildViewById(rootView, id);
      if (tvFooterShow == null) {
        break missingId;
      }

      id = R.id.tv_header_left;
      TextView tvHeaderLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderLeft == null) {
        break missingId;
      }

      id = R.id.tv_header_middle;
      TextView tvHeaderMiddle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderMiddle == null) {
        break missingId;
      }

      id = R.id.tv_header_padding;
      AccentTextView tvHeaderPadding = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderPadding == null) {
        break missingId;
      }

      id = R.id.tv_header_right;
      TextView tvHeaderRight = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderRight == null) {
        break missingId;
      }

      id = R.id.tv_header_show;
      TextView tvHeaderShow = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderShow == null) {
        break missingId;
      }

      id = R.id.tv_tip_color;
      TextView tvTipColor = ViewBindings.findChildViewById(rootView, id);
      if (tvTipColor == null) {
        break missingId;
      }

      // The cast runs only after all lookups succeed, so a root of another class throws a
      // ClassCastException here rather than the missing-ID exception.
      return new DialogTipConfigBinding((LinearLayout) rootView, dsbTitleBottom, dsbTitleSize,
          dsbTitleTop, llFooterLeft, llFooterMiddle, llFooterRight, llFooterShow, llHeaderLeft,
          llHeaderMiddle, llHeaderRight, llHeaderShow, llTipColor, rbTitleMode1, rbTitleMode2,
          rbTitleMode3, rgTitleMode, tvFooterLeft, tvFooterMiddle, tvFooterRight, tvFooterShow,
          tvHeaderLeft, tvHeaderMiddle, tvHeaderPadding, tvHeaderRight, tvHeaderShow, tvTipColor);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message; the
    // local variable and the block label share a name because Java keeps labels and variables
    // apart.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException is used, so callers need no try block, but a layout
    // missing a view fails at runtime on first bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
