/*
 * Binds layout_bookshelf_empty, a ConstraintLayout with a poster image, a go-search text and a
 * hint text. Each inflate overload passes the new root to bind, which resolves the three children
 * in order and builds the binding only when all are found. A missing child makes bind throw with
 * that id's resource name. Callers use the fields to set the hint and react to taps on the
 * go-search text.
 */
package com.lanrolor.fantasyhouse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolor.fantasyhouse.R;

public final class LayoutBookshelfEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPoster;

  @NonNull
  public final TextView tvGoSearch;

  @NonNull
  public final TextView tvHint;

  private LayoutBookshelfEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPoster, @NonNull TextView tvGoSearch, @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.ivPoster = ivPoster;
    this.tvGoSearch = tvGoSearch;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBookshelfEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attachment; the caller adds the root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBookshelfEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation stays unattached and the manual addView follows. A true attachToParent therefore
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_bookshelf_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBookshelfEmptyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.iv_poster;
      ImageView ivPoster = ViewBindings.findChildViewById(rootView, id);
      if (ivPoster == null) {
        break missingId;
      }

      // Checks follow this order, so if the poster and tv_hint are both absent, only iv_poster is
      // reported.
      id = R.id.tv_go_search;
      TextView tvGoSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvGoSearch == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; otherwise it throws ClassCastException.
      return new LayoutBookshelfEmptyBinding((ConstraintLayout) rootView, ivPoster, tvGoSearch,
          tvHint);
    }
    // getResourceName turns the failing id into a full name such as <package>:id/tv_go_search for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
