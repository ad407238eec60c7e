/*
 * Binds layout_actionbar_back, a ConstraintLayout holding a back icon and a header image. Both
 * inflate overloads end in bind, which finds the two children in order and either returns the
 * finished binding or throws, naming the id that was missing. Callers use ivBack for the back
 * action and tvHeader for the header image.
 */
package com.lanrolor.fantasyhouse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolor.fantasyhouse.R;

public final class LayoutActionbarBackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView tvHeader;

  private LayoutActionbarBackBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView tvHeader) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActionbarBackBinding inflate(@NonNull LayoutInflater inflater) {
    // Called without a parent, the bar gets no container layout params and is left for the caller
    // to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActionbarBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the manual addView below does that, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_actionbar_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActionbarBackBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // tv_header is looked up only after iv_back is found, so when both are absent the error
      // names iv_back.
      id = R.id.tv_header;
      ImageView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout, or it throws ClassCastException.
      return new LayoutActionbarBackBinding((ConstraintLayout) rootView, ivBack, tvHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
