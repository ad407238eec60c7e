/*
 * Gives typed access to the style layout's CardView and a plain View under a ConstraintLayout
 * root. Inflation goes through bind, which checks both children before building the holder. As a
 * result, the two public fields are non-null and final for the lifetime of each instance.
 */
package com.lanrolor.fantasyhouse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolor.fantasyhouse.R;

public final class ViewStyleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvBg;

  @NonNull
  public final View ivBorder;

  private ViewStyleBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cvBg,
      @NonNull View ivBorder) {
    this.rootView = rootView;
    this.cvBg = cvBg;
    this.ivBorder = ivBorder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStyleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStyleBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up; a missing one breaks out to the error below.
    int id;
    // cv_bg is checked before iv_border, so when both are missing the exception names cv_bg.
    // iv_border is looked up only once cv_bg has been found.
    missingId: {
      id = R.id.cv_bg;
      CardView cvBg = ViewBindings.findChildViewById(rootView, id);
      if (cvBg == null) {
        break missingId;
      }

      id = R.id.iv_border;
      View ivBorder = ViewBindings.findChildViewById(rootView, id);
      if (ivBorder == null) {
        break missingId;
      }

      return new ViewStyleBinding((ConstraintLayout) rootView, cvBg, ivBorder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
