/*
 * Gives typed access to the activity_splash layout: one FrameLayout and two ImageViews under a
 * ConstraintLayout root. inflate builds the tree and hands its root to bind. bind looks up
 * ad_frame, iv_vd and loading in that order and constructs the instance only when all three are
 * found. A binding made by bind on an existing tree refers to the same view objects as that tree,
 * so changes made through its fields show in the tree.
 */
package com.lanrolor.fantasyhouse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolor.fantasyhouse.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adFrame;

  @NonNull
  public final ImageView ivVd;

  @NonNull
  public final ImageView loading;

  private ActivitySplashBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout adFrame,
      @NonNull ImageView ivVd, @NonNull ImageView loading) {
    this.rootView = rootView;
    this.adFrame = adFrame;
    this.ivVd = ivVd;
    this.loading = loading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout's root rather than parent; attaching
    // with a null parent throws in addView.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ad_frame;
      FrameLayout adFrame = ViewBindings.findChildViewById(rootView, id);
      if (adFrame == null) {
        break missingId;
      }

      id = R.id.iv_vd;
      ImageView ivVd = ViewBindings.findChildViewById(rootView, id);
      if (ivVd == null) {
        break missingId;
      }

      id = R.id.loading;
      ImageView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, otherwise ClassCastException
      // is thrown.
      return new ActivitySplashBinding((ConstraintLayout) rootView, adFrame, ivVd, loading);
    }
    // Reached only through a break, so id names the lookup that failed. For example, a layout
    // lacking only loading reports loading after ad_frame and iv_vd succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
