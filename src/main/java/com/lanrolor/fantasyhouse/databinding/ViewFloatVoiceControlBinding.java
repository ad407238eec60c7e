/*
 * Binds view_float_voice_control, a ConstraintLayout root with two plain views, a cover image of
 * the app's CoverImageView type, and menu and play images. The inflate overloads inflate without
 * attaching, add the root to the parent only on request, then hand the root to bind. bind looks up
 * five ids in a fixed order and stops at the first absent one, throwing with its resource name.
 * Otherwise it casts the root to ConstraintLayout and returns the filled binding.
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
import com.lanrolor.fantasyhouse.ui.widget.image.CoverImageView;

public final class ViewFloatVoiceControlBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bg;

  @NonNull
  public final View full;

  @NonNull
  public final CoverImageView ivCover;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final ImageView ivPlay;

  private ViewFloatVoiceControlBinding(@NonNull ConstraintLayout rootView, @NonNull View bg,
      @NonNull View full, @NonNull CoverImageView ivCover, @NonNull ImageView ivMenu,
      @NonNull ImageView ivPlay) {
    this.rootView = rootView;
    this.bg = bg;
    this.full = full;
    this.ivCover = ivCover;
    this.ivMenu = ivMenu;
    this.ivPlay = ivPlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFloatVoiceControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFloatVoiceControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so that the attachToParent flag alone decides whether the view is
    // added; the parent is still used for layout params.
    View root = inflater.inflate(R.layout.view_float_voice_control, parent, false);
    // A true flag with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFloatVoiceControlBinding bind(@NonNull View rootView) {
    // On a missing child, breaks out with the id of that child for the error below.
    int id;
    missingId: {
      id = R.id.bg;
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.full;
      View full = ViewBindings.findChildViewById(rootView, id);
      if (full == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      // The found view is cast to the variable's type at this assignment, so a view with this id
      // that is not a CoverImageView fails with a ClassCastException instead of returning null.
      CoverImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_menu;
      ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      return new ViewFloatVoiceControlBinding((ConstraintLayout) rootView, bg, full, ivCover, ivMenu,
          ivPlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
