/*
 * Wraps one row built from item_toc_regex, a LinearLayout holding a delete icon, an edit icon, a
 * radio button for the regex name and an enable switch. Both inflate overloads end in bind, which
 * looks up the four children in a fixed order and builds an instance only when all are found;
 * otherwise it throws and names the first id that was missing. After that, callers set text,
 * checked state and listeners through the final fields without any further lookups.
 */
package com.lanrolor.fantasyhouse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolor.fantasyhouse.R;
import com.lanrolor.fantasyhouse.lib.theme.view.ATERadioButton;
import com.lanrolor.fantasyhouse.lib.theme.view.ATESwitch;

public final class ItemTocRegexBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final AppCompatImageView ivEdit;

  @NonNull
  public final ATERadioButton rbRegexName;

  @NonNull
  public final ATESwitch swtEnabled;

  private ItemTocRegexBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView ivDelete,
      @NonNull AppCompatImageView ivEdit, @NonNull ATERadioButton rbRegexName,
      @NonNull ATESwitch swtEnabled) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivEdit = ivEdit;
    this.rbRegexName = rbRegexName;
    this.swtEnabled = swtEnabled;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTocRegexBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTocRegexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be worked out from it. Attaching is done by
    // hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_toc_regex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTocRegexBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the error.
    int id;
    missingId: {
      // Lookups run in this order, so if both iv_edit and swt_enabled are absent, the error names
      // iv_edit.
      id = R.id.iv_delete;
      AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      AppCompatImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.rb_regex_name;
      ATERadioButton rbRegexName = ViewBindings.findChildViewById(rootView, id);
      if (rbRegexName == null) {
        break missingId;
      }

      id = R.id.swt_enabled;
      ATESwitch swtEnabled = ViewBindings.findChildViewById(rootView, id);
      if (swtEnabled == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; any other root type fails here with
      // a ClassCastException.
      return new ItemTocRegexBinding((LinearLayout) rootView, ivDelete, ivEdit, rbRegexName,
          swtEnabled);
    }
    // getResourceName gives the full resource name, for example <package>:id/iv_delete, which is
    // put into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
