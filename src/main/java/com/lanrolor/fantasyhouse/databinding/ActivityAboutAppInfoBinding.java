/*
 * Wraps the views of R.layout.activity_about_app_info in one object with typed fields: a
 * ConstraintLayout root holding a TitleBar and a TextView. Either inflate overload builds the tree
 * and passes it to bind. bind finds each child by id in declaration order and returns a binding
 * only when all are found. The first lookup that yields null stops the search and raises a
 * NullPointerException naming that id, so callers get a complete binding or an exception, never a
 * partial one.
 */
package com.lanrolor.fantasyhouse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolor.fantasyhouse.R;
import com.lanrolor.fantasyhouse.ui.widget.TitleBar;

public final class ActivityAboutAppInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvInformation;

  private ActivityAboutAppInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TitleBar titleBar, @NonNull TextView tvInformation) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.tvInformation = tvInformation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutAppInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutAppInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout parameters from it without
    // attaching, so the view is added at most once, by the step below.
    View root = inflater.inflate(R.layout.activity_about_app_info, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and parent must then be non-null; the
      // one-argument overload avoids this by passing false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutAppInfoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_information;
      TextView tvInformation = ViewBindings.findChildViewById(rootView, id);
      if (tvInformation == null) {
        break missingId;
      }

      return new ActivityAboutAppInfoBinding((ConstraintLayout) rootView, titleBar,
          tvInformation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
