/*
 * Binds four views of activity_book_list_details: a FrameLayout container, a back ImageView, a
 * PaddingStatusBarView and an ImageView named tvHeader. Either inflate overload passes the
 * inflated root to bind. bind finds the four views in order and throws NullPointerException naming
 * the first missing id, so every instance holds all four.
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
import com.lanrolor.fantasyhouse.ui.widget.PaddingStatusBarView;

public final class ActivityBookListDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final PaddingStatusBarView status;

  /**
   * An ImageView despite its prefix, so it shows drawables and offers no TextView methods.
   */
  @NonNull
  public final ImageView tvHeader;

  /**
   * Private, so only bind builds instances, after each view has been found.
   */
  private ActivityBookListDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull ImageView ivBack,
      @NonNull PaddingStatusBarView status, @NonNull ImageView tvHeader) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.ivBack = ivBack;
    this.status = status;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookListDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookListDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the layout root for bind. The parent only
    // supplies layout params, and attaching is done by addView.
    View root = inflater.inflate(R.layout.activity_book_list_details, parent, false);
    // A null parent with attachToParent set to true fails here, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookListDetailsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // id holds the current lookup's id, so after a break it names the missing view. For example,
    // if status is absent, the message names status and tv_header is never searched.
    missingId: {
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.status;
      PaddingStatusBarView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.tv_header;
      ImageView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      // Only here is the root cast to ConstraintLayout, once all four children are confirmed.
      return new ActivityBookListDetailsBinding((ConstraintLayout) rootView, fragmentContainer,
          ivBack, status, tvHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
