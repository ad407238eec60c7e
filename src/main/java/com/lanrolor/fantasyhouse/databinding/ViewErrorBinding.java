/*
 * Gives typed access to the view_error layout: a LinearLayout root holding a retry button, an
 * image and a message text. Both inflate overloads end in bind, with the root inflated detached
 * and added to the parent only on request. bind looks up the three children in a fixed order and
 * builds the binding only when all are present. A missing child stops the lookup and raises a
 * NullPointerException naming that child's resource.
 */
package com.lanrolor.fantasyhouse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolor.fantasyhouse.R;

public final class ViewErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnErrorRetry;

  @NonNull
  public final AppCompatImageView ivErrorImage;

  @NonNull
  public final AppCompatTextView tvErrorMessage;

  private ViewErrorBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnErrorRetry,
      @NonNull AppCompatImageView ivErrorImage, @NonNull AppCompatTextView tvErrorMessage) {
    this.rootView = rootView;
    this.btnErrorRetry = btnErrorRetry;
    this.ivErrorImage = ivErrorImage;
    this.tvErrorMessage = tvErrorMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so the inflater can build layout params for it
    // without attaching. Attachment happens afterwards through addView, and only when
    // attachToParent is true, so a null parent works only with attachToParent false.
    View root = inflater.inflate(R.layout.view_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewErrorBinding bind(@NonNull View rootView) {
    // On a missing child, breaks out with the id of that child for the error below.
    int id;
    missingId: {
      id = R.id.btn_error_retry;
      AppCompatButton btnErrorRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnErrorRetry == null) {
        break missingId;
      }

      id = R.id.iv_error_image;
      AppCompatImageView ivErrorImage = ViewBindings.findChildViewById(rootView, id);
      if (ivErrorImage == null) {
        break missingId;
      }

      id = R.id.tv_error_message;
      AppCompatTextView tvErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMessage == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other view type whose children
      // match fails here with a ClassCastException.
      return new ViewErrorBinding((LinearLayout) rootView, btnErrorRetry, ivErrorImage,
          tvErrorMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
