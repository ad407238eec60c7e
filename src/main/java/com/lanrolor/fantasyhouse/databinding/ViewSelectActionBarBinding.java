/*
 * Holds typed references to the views of the select action bar layout: a LinearLayout root with
 * two AccentStrokeTextView buttons, an ATECheckBox and an AppCompatImageView. Both inflate
 * overloads end in bind, which can also take an already inflated root. bind checks each child
 * before construction, so every public field is non-null once an instance exists.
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
import com.lanrolor.fantasyhouse.lib.theme.view.ATECheckBox;
import com.lanrolor.fantasyhouse.ui.widget.text.AccentStrokeTextView;

public final class ViewSelectActionBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AccentStrokeTextView btnRevertSelection;

  @NonNull
  public final AccentStrokeTextView btnSelectActionMain;

  @NonNull
  public final ATECheckBox cbSelectedAll;

  @NonNull
  public final AppCompatImageView ivMenuMore;

  private ViewSelectActionBarBinding(@NonNull LinearLayout rootView,
      @NonNull AccentStrokeTextView btnRevertSelection,
      @NonNull AccentStrokeTextView btnSelectActionMain, @NonNull ATECheckBox cbSelectedAll,
      @NonNull AppCompatImageView ivMenuMore) {
    this.rootView = rootView;
    this.btnRevertSelection = btnRevertSelection;
    this.btnSelectActionMain = btnSelectActionMain;
    this.cbSelectedAll = cbSelectedAll;
    this.ivMenuMore = ivMenuMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSelectActionBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSelectActionBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater take layout params from the
    // parent without adding the view. The add below happens only on request, and it throws a
    // NullPointerException if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.view_select_action_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSelectActionBarBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up; a missing one breaks out to the error below.
    int id;
    // Lookups run in this order and stop at the first miss. For example, if both buttons are found
    // but cb_selected_all is not, id still holds R.id.cb_selected_all when control reaches the
    // throw below.
    missingId: {
      id = R.id.btn_revert_selection;
      AccentStrokeTextView btnRevertSelection = ViewBindings.findChildViewById(rootView, id);
      if (btnRevertSelection == null) {
        break missingId;
      }

      id = R.id.btn_select_action_main;
      AccentStrokeTextView btnSelectActionMain = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectActionMain == null) {
        break missingId;
      }

      id = R.id.cb_selected_all;
      ATECheckBox cbSelectedAll = ViewBindings.findChildViewById(rootView, id);
      if (cbSelectedAll == null) {
        break missingId;
      }

      id = R.id.iv_menu_more;
      AppCompatImageView ivMenuMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuMore == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even when all four children
      // were found.
      return new ViewSelectActionBarBinding((LinearLayout) rootView, btnRevertSelection,
          btnSelectActionMain, cbSelectedAll, ivMenuMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
