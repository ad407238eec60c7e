/*
 * Binds an item_web_bookmark row, a ConstraintLayout holding a favicon image, a close control and
 * a title text. Each inflate overload calls bind, which resolves the three children by id in order
 * and throws with the first missing id's name if any lookup comes back null. The final fields give
 * callers fixed handles for loading the icon, setting the title and wiring the close action.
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
import com.lanrolor.fantasyhouse.ui.widget.AImageView;

public final class ItemWebBookmarkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AImageView ivFavicon;

  @NonNull
  public final AImageView tvClose;

  @NonNull
  public final TextView tvTitle;

  private ItemWebBookmarkBinding(@NonNull ConstraintLayout rootView, @NonNull AImageView ivFavicon,
      @NonNull AImageView tvClose, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivFavicon = ivFavicon;
    this.tvClose = tvClose;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWebBookmarkBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row receives no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWebBookmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done manually after inflation, so passing attachToParent true with a null
    // parent fails on addView.
    View root = inflater.inflate(R.layout.item_web_bookmark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWebBookmarkBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.iv_favicon;
      AImageView ivFavicon = ViewBindings.findChildViewById(rootView, id);
      if (ivFavicon == null) {
        break missingId;
      }

      // tv_close is resolved as an AImageView; a view of another type under this id fails at the
      // assignment with a ClassCastException.
      id = R.id.tv_close;
      AImageView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ItemWebBookmarkBinding((ConstraintLayout) rootView, ivFavicon, tvClose, tvTitle);
    }
    // The name comes from the id of the lookup that failed, for example <package>:id/tv_title when
    // only the title is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
