/*
 * Holds typed references to the views of the activity_import_book layout, plus a nested binding
 * for its select bar. inflate builds the view tree and hands its root to bind. bind looks up each
 * child by ID in a fixed order and throws a NullPointerException naming the first ID it cannot
 * find, so an instance exists only when every field is non-null.
 */
package com.lanrolor.fantasyhouse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolor.fantasyhouse.R;
import com.lanrolor.fantasyhouse.ui.widget.TitleBar;

/**
 * Binding for activity_import_book: the chosen folder, its .txt files and the select bar.
 */
public final class ActivityImportBookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvPath;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * This is a binding for the included select bar, not a View, so that bar's children are reached
   * through this object.
   */
  @NonNull
  public final ViewImportBookSelectBarBinding selectActionBar;

  /**
   * Private, so the only way to get an instance is through bind, after every lookup has succeeded.
   */
  private ActivityImportBookBinding(@NonNull LinearLayout rootView, @NonNull TitleBar titleBar, @NonNull TextView tvPath, @NonNull TextView tvEmpty, @NonNull RecyclerView recyclerView, @NonNull ViewImportBookSelectBarBinding selectActionBar) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.tvPath = tvPath;
    this.tvEmpty = tvEmpty;
    this.recyclerView = recyclerView;
    this.selectActionBar = selectActionBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImportBookBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImportBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params and the layout's own root
    // is returned; attaching is then done by hand, and a true flag with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_import_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImportBookBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so when a break leaves this block, id holds the view
    // that was missing; if both title_bar and tv_path are absent, title_bar is reported.
    missingId: {
      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_path;
      TextView tvPath = ViewBindings.findChildViewById(rootView, id);
      if (tvPath == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.select_action_bar;
      View selectActionBarView = ViewBindings.findChildViewById(rootView, id);
      if (selectActionBarView == null) {
        break missingId;
      }
      // Reached only after select_action_bar is found; the included layout's root is what the
      // nested binding's bind receives.
      ViewImportBookSelectBarBinding selectActionBar = ViewImportBookSelectBarBinding.bind(selectActionBarView);

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityImportBookBinding((LinearLayout) rootView, titleBar, tvPath, tvEmpty, recyclerView, selectActionBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
