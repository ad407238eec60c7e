/*
 * Holds the views of one item_book_source row under a ConstraintLayout root: a themed check box,
 * edit and more-menu icons, and a themed switch. Callers get it either through inflate, which
 * defers to bind, or by calling bind on an existing view. bind resolves the four children in a
 * fixed order and stops at the first absent one. The fields are final and set only by the private
 * constructor, so a holder keeps referring to the views it was built from.
 */
package com.lanrolor.fantasyhouse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolor.fantasyhouse.R;
import com.lanrolor.fantasyhouse.lib.theme.view.ATECheckBox;
import com.lanrolor.fantasyhouse.lib.theme.view.ATESwitch;

public final class ItemBookSourceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ATECheckBox cbBookSource;

  @NonNull
  public final AppCompatImageView ivEdit;

  @NonNull
  public final AppCompatImageView ivMenuMore;

  @NonNull
  public final ATESwitch swtEnabled;

  private ItemBookSourceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ATECheckBox cbBookSource, @NonNull AppCompatImageView ivEdit,
      @NonNull AppCompatImageView ivMenuMore, @NonNull ATESwitch swtEnabled) {
    this.rootView = rootView;
    this.cbBookSource = cbBookSource;
    this.ivEdit = ivEdit;
    this.ivMenuMore = ivMenuMore;
    this.swtEnabled = swtEnabled;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookSourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the root take layout params from parent while
    // still returning the row's own root. Attaching happens afterward through addView.
    View root = inflater.inflate(R.layout.item_book_source, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookSourceBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the exception below can name the missing view.
    int id;
    // Lookups run check box, edit icon, menu icon, then switch. If iv_edit is absent, for example,
    // the switch is never searched and the exception names iv_edit.
    missingId: {
      id = R.id.cb_book_source;
      ATECheckBox cbBookSource = ViewBindings.findChildViewById(rootView, id);
      if (cbBookSource == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      AppCompatImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_menu_more;
      AppCompatImageView ivMenuMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuMore == null) {
        break missingId;
      }

      id = R.id.swt_enabled;
      ATESwitch swtEnabled = ViewBindings.findChildViewById(rootView, id);
      if (swtEnabled == null) {
        break missingId;
      }

      // The cast assumes the row's root is a ConstraintLayout; any other root type raises
      // ClassCastException here.
      return new ItemBookSourceBinding((ConstraintLayout) rootView, cbBookSource, ivEdit,
          ivMenuMore, swtEnabled);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
