/*
 * Binds view_loading: a LinearLayout root with a ContentLoadingProgressBar and a message text.
 * inflate produces the root detached, optionally adds it to the parent, then calls bind. bind
 * finds the progress bar and then the text, throwing with the resource name of the first absent
 * one. It casts the root to LinearLayout before building the binding.
 */
package com.lanrolor.fantasyhouse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolor.fantasyhouse.R;

public final class ViewLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ContentLoadingProgressBar loadingProgress;

  @NonNull
  public final AppCompatTextView tvLoadingMessage;

  private ViewLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull ContentLoadingProgressBar loadingProgress,
      @NonNull AppCompatTextView tvLoadingMessage) {
    this.rootView = rootView;
    this.loadingProgress = loadingProgress;
    this.tvLoadingMessage = tvLoadingMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the attachToParent flag controls attachment; if the flag is true,
    // parent must be non-null or addView below throws.
    View root = inflater.inflate(R.layout.view_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoadingBinding bind(@NonNull View rootView) {
    // On a missing child, breaks out with the id of that child for the error below.
    int id;
    missingId: {
      id = R.id.loading_progress;
      // The assignment casts the found view to ContentLoadingProgressBar, so a plain ProgressBar
      // with this id fails here with a ClassCastException rather than giving null.
      ContentLoadingProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.tv_loading_message;
      AppCompatTextView tvLoadingMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingMessage == null) {
        break missingId;
      }

      return new ViewLoadingBinding((LinearLayout) rootView, loadingProgress, tvLoadingMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
