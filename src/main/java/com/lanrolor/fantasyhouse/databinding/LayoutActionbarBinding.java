/*
 * Binds layout_actionbar, a ConstraintLayout holding a back control, a status-bar spacer and a
 * header image. The inflate overloads route through bind, which resolves the three children in
 * order and throws naming the first missing id. The binding then hands out fixed references so the
 * hosting screen can wire the back action and the header image.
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
import com.lanrolor.fantasyhouse.ui.widget.PaddingStatusBarView;

public final class LayoutActionbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any widget under iv_back satisfies the lookup; callers must cast to
   * use anything beyond View methods.
   */
  @NonNull
  public final View ivBack;

  @NonNull
  public final PaddingStatusBarView statusBar;

  @NonNull
  public final ImageView tvHeader;

  private LayoutActionbarBinding(@NonNull ConstraintLayout rootView, @NonNull View ivBack,
      @NonNull PaddingStatusBarView statusBar, @NonNull ImageView tvHeader) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.statusBar = statusBar;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActionbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, no container layout params apply and the bar is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActionbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adding to the parent happens manually below, so attachToParent true with a null parent fails
    // in addView.
    View root = inflater.inflate(R.layout.layout_actionbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActionbarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.iv_back;
      View ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // status_bar must be a PaddingStatusBarView; another widget type under this id throws
      // ClassCastException on assignment.
      id = R.id.status_bar;
      PaddingStatusBarView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tv_header;
      ImageView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new LayoutActionbarBinding((ConstraintLayout) rootView, ivBack, statusBar, tvHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
