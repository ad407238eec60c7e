/*
 * Binds the book source edit screen's layout. inflate builds the tree from
 * activity_book_source_edit, and bind resolves six views by id (two check boxes, a list, a
 * spinner, tabs and a title bar) before storing them with the LinearLayout root. Lookup order is
 * fixed, and the first absent view aborts binding with an exception naming its id, so no partly
 * filled instance is returned.
 */
package com.lanrolor.fantasyhouse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.lanrolor.fantasyhouse.R;
import com.lanrolor.fantasyhouse.lib.theme.view.ATECheckBox;
import com.lanrolor.fantasyhouse.ui.widget.TitleBar;

public final class ActivityBookSourceEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * cbIsEnable and cbIsEnableFind share a type and are told apart only by their ids, cb_is_enable
   * and cb_is_enable_find.
   */
  @NonNull
  public final ATECheckBox cbIsEnable;

  @NonNull
  public final ATECheckBox cbIsEnableFind;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatSpinner spType;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TitleBar titleBar;

  private ActivityBookSourceEditBinding(@NonNull LinearLayout rootView,
      @NonNull ATECheckBox cbIsEnable, @NonNull ATECheckBox cbIsEnableFind,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatSpinner spType,
      @NonNull TabLayout tabLayout, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.cbIsEnable = cbIsEnable;
    this.cbIsEnableFind = cbIsEnableFind;
    this.recyclerView = recyclerView;
    this.spType = spType;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookSourceEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookSourceEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's top view rather than parent;
    // bind must receive that top view.
    View root = inflater.inflate(R.layout.activity_book_source_edit, parent, false);
    // A null parent with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookSourceEditBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Breaking from this block jumps past the return straight to the exception below, carrying the
    // failing id in id.
    missingId: {
      id = R.id.cb_is_enable;
      ATECheckBox cbIsEnable = ViewBindings.findChildViewById(rootView, id);
      if (cbIsEnable == null) {
        break missingId;
      }

      // Checked after cb_is_enable, so when both check boxes are absent the message names
      // cb_is_enable.
      id = R.id.cb_is_enable_find;
      ATECheckBox cbIsEnableFind = ViewBindings.findChildViewById(rootView, id);
      if (cbIsEnableFind == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sp_type;
      AppCompatSpinner spType = ViewBindings.findChildViewById(rootView, id);
      if (spType == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only when all six lookups found views; the root cast requires a LinearLayout top
      // view.
      return new ActivityBookSourceEditBinding((LinearLayout) rootView, cbIsEnable, cbIsEnableFind,
          recyclerView, spType, tabLayout, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
