/*
 * Binds the dialog_read_padding layout to typed fields, so callers reach its two check boxes,
 * twelve seek bars, header padding container and two accent text views without their own id
 * lookups. Either inflate overload builds the view tree from the layout and hands its root to
 * bind. bind can also be called directly on a view inflated elsewhere. It looks up each child by
 * id and passes them all to the private constructor. A binding therefore exists only when all
 * seventeen views were found, and its fields never change afterwards.
 */
package com.lanrolor.fantasyhouse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolor.fantasyhouse.R;
import com.lanrolor.fantasyhouse.ui.widget.DetailSeekBar;
import com.lanrolor.fantasyhouse.ui.widget.checkbox.SmoothCheckBox;
import com.lanrolor.fantasyhouse.ui.widget.text.AccentTextView;

public final class DialogReadPaddingBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind casts the view it receives to
   * LinearLayout, so a root of any other type fails with ClassCastException before this is ever
   * set.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The check boxes and seek bars are the app's own widget classes, so callers use their APIs
   * through these fields without casts.
   */
  @NonNull
  public final SmoothCheckBox cbShowBottomLine;

  @NonNull
  public final SmoothCheckBox cbShowTopLine;

  /**
   * The twelve seek bars form three groups of four sides: footer, header, and the unprefixed
   * group, each with top, bottom, left and right.
   */
  @NonNull
  public final DetailSeekBar dsbFooterPaddingBottom;

  @NonNull
  public final DetailSeekBar dsbFooterPaddingLeft;

  @NonNull
  public final DetailSeekBar dsbFooterPaddingRight;

  @NonNull
  public final DetailSeekBar dsbFooterPaddingTop;

  @NonNull
  public final DetailSeekBar dsbHeaderPaddingBottom;

  @NonNull
  public final DetailSeekBar dsbHeaderPaddingLeft;

  @NonNull
  public final DetailSeekBar dsbHeaderPaddingRight;

  @NonNull
  public final DetailSeekBar dsbHeaderPaddingTop;

  @NonNull
  public final DetailSeekBar dsbPaddingBottom;

  @NonNull
  public final DetailSeekBar dsbPaddingLeft;

  @NonNull
  public final DetailSeekBar dsbPaddingRight;

  @NonNull
  public final DetailSeekBar dsbPaddingTop;

  @NonNull
  public final LinearLayout llHeaderPadding;

  @NonNull
  public final AccentTextView tvBodyPadding;

  @NonNull
  public final AccentTextView tvHeaderPadding;

  /**
   * Private so that only bind creates instances, which guarantees every argument came from a
   * successful lookup; it only stores the references.
   */
  private DialogReadPaddingBinding(@NonNull LinearLayout rootView,
      @NonNull SmoothCheckBox cbShowBottomLine, @NonNull SmoothCheckBox cbShowTopLine,
      @NonNull DetailSeekBar dsbFooterPaddingBottom, @NonNull DetailSeekBar dsbFooterPaddingLeft,
      @NonNull DetailSeekBar dsbFooterPaddingRight, @NonNull DetailSeekBar dsbFooterPaddingTop,
      @NonNull DetailSeekBar dsbHeaderPaddingBottom, @NonNull DetailSeekBar dsbHeaderPaddingLeft,
      @NonNull DetailSeekBar dsbHeaderPaddingRight, @NonNull DetailSeekBar dsbHeaderPaddingTop,
      @NonNull DetailSeekBar dsbPaddingBottom, @NonNull DetailSeekBar dsbPaddingLeft,
      @NonNull DetailSeekBar dsbPaddingRight, @NonNull DetailSeekBar dsbPaddingTop,
      @NonNull LinearLayout llHeaderPadding, @NonNull AccentTextView tvBodyPadding,
      @NonNull AccentTextView tvHeaderPadding) {
    this.rootView = rootView;
    this.cbShowBottomLine = cbShowBottomLine;
    this.cbShowTopLine = cbShowTopLine;
    this.dsbFooterPaddingBottom = dsbFooterPaddingBottom;
    this.dsbFooterPaddingLeft = dsbFooterPaddingLeft;
    this.dsbFooterPaddingRight = dsbFooterPaddingRight;
    this.dsbFooterPaddingTop = dsbFooterPaddingTop;
    this.dsbHeaderPaddingBottom = dsbHeaderPaddingBottom;
    this.dsbHeaderPaddingLeft = dsbHeaderPaddingLeft;
    this.dsbHeaderPaddingRight = dsbHeaderPaddingRight;
    this.dsbHeaderPaddingTop = dsbHeaderPaddingTop;
    this.dsbPaddingBottom = dsbPaddingBottom;
    this.dsbPaddingLeft = dsbPaddingLeft;
    this.dsbPaddingRight = dsbPaddingRight;
    this.dsbPaddingTop = dsbPaddingTop;
    this.llHeaderPadding = llHeaderPadding;
    this.tvBodyPadding = tvBodyPadding;
    this.tvHeaderPadding = tvHeaderPadding;
  }

  /**
   * Returns the same root object for the whole life of the binding.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * unattached for the caller to place.
   */
  @NonNull
  public static DialogReadPaddingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, the inflater still uses it to build the root's layout params even
   * though it never attaches the root itself; attaching is done separately by addView.
   */
  @NonNull
  public static DialogReadPaddingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_read_padding, parent, false);
    // attachToParent true requires a non-null parent, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view under rootView in a fixed order and stops at the first one
   * missing, so the layout must contain every id.
   */
  @NonNull
  public static DialogReadPaddingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores the id before searching, so a break leaves id naming the view that failed;
    // for example, if cb_show_top_line is absent, the block exits with id equal to
    // R.id.cb_show_top_line and the remaining fifteen views are never searched.
    missingId: {
      id = R.id.cb_show_bottom_line;
      // findChildViewById returns null when no descendant has the id. The typed assignment expects
      // the found view to be a SmoothCheckBox, and a view of another class throws
      // ClassCastException.
      SmoothCheckBox cbShowBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (cbShowBottomLine == null) {
        break missingId;
      }

      id = R.id.cb_show_top_line;
      SmoothCheckBox cbShowTopLine = ViewBindings.findChildViewById(rootView, id);
      if (cbShowTopLine == null) {
        break missingId;
      }

      id = R.id.dsb_footer_padding_bottom;
      DetailSeekBar dsbFooterPaddingBottom = ViewBindings.findChildViewById(rootView, id);
      if (dsbFooterPaddingBottom == null) {
        break missingId;
      }

      id = R.id.dsb_footer_padding_left;
      DetailSeekBar dsbFooterPaddingLeft = ViewBindings.findChildViewById(rootView, id);
      if (dsbFooterPaddingLeft == null) {
        break missingId;
      }

      id = R.id.dsb_footer_padding_right;
      DetailSeekBar dsbFooterPaddingRight = ViewBindings.findChildViewById(rootView, id);
      if (dsbFooterPaddingRight == null) {
        break missingId;
      }

      id = R.id.dsb_footer_padding_top;
      DetailSeekBar dsbFooterPaddingTop = ViewBindings.findChildViewById(rootView, id);
      if (dsbFooterPaddingTop == null) {
        break missingId;
      }

      id = R.id.dsb_header_padding_bottom;
      DetailSeekBar dsbHeaderPaddingBottom = ViewBindings.findChildViewById(rootView, id);
      if (dsbHeaderPaddingBottom == null) {
        break missingId;
      }

      id = R.id.dsb_header_padding_left;
      DetailSeekBar dsbHeaderPaddingLeft = ViewBindings.findChildViewById(rootView, id);
      if (dsbHeaderPaddingLeft == null) {
        break missingId;
      }

      id = R.id.dsb_header_padding_right;
      DetailSeekBar dsbHeaderPaddingRight = ViewBindings.findChildViewById(rootView, id);
      if (dsbHeaderPaddingRight == null) {
        break missingId;
      }

      id = R.id.dsb_header_padding_top;
      DetailSeekBar dsbHeaderPaddingTop = ViewBindings.findChildViewById(rootView, id);
      if (dsbHeaderPaddingTop == null) {
        break missingId;
      }

      id = R.id.dsb_padding_bottom;
      DetailSeekBar dsbPaddingBottom = ViewBindings.findChildViewById(rootView, id);
      if (dsbPaddingBottom == null) {
        break missingId;
      }

      id = R.id.dsb_padding_left;
      DetailSeekBar dsbPaddingLeft = ViewBindings.findChildViewById(rootView, id);
      if (dsbPaddingLeft == null) {
        break missingId;
      }

      id = R.id.dsb_padding_right;
      DetailSeekBar dsbPaddingRight = ViewBindings.findChildViewById(rootView, id);
      if (dsbPaddingRight == null) {
        break missingId;
      }

      id = R.id.dsb_padding_top;
      DetailSeekBar dsbPaddingTop = ViewBindings.findChildViewById(rootView, id);
      if (dsbPaddingTop == null) {
        break missingId;
      }

      id = R.id.ll_header_padding;
      LinearLayout llHeaderPadding = ViewBindings.findChildViewById(rootView, id);
      if (llHeaderPadding == null) {
        break missingId;
      }

      id = R.id.tv_body_padding;
      AccentTextView tvBodyPadding = ViewBindings.findChildViewById(rootView, id);
      if (tvBodyPadding == null) {
        break missingId;
      }

      id = R.id.tv_header_padding;
      AccentTextView tvHeaderPadding = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderPadding == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded; the cast requires the root itself to be
      // a LinearLayout.
      return new DialogReadPaddingBinding((LinearLayout) rootView, cbShowBottomLine, cbShowTopLine,
          dsbFooterPaddingBottom, dsbFooterPaddingLeft, dsbFooterPaddingRight, dsbFooterPaddingTop,
          dsbHeaderPaddingBottom, dsbHeaderPaddingLeft, dsbHeaderPaddingRight, dsbHeaderPaddingTop,
          dsbPaddingBottom, dsbPaddingLeft, dsbPaddingRight, dsbPaddingTop, llHeaderPadding,
          tvBodyPadding, tvHeaderPadding);
    }
    // getResourceName turns the numeric id saved at the break into its full package:type/entry
    // name, so the message names the layout id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as NullPointerException at inflate or bind time, before any field can
    // be used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
