/*
 * Wraps the view_icon layout, whose root is itself the single ImageView exposed as preview; no
 * child lookup is done.
 */
package com.lanrolor.fantasyhouse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanrolor.fantasyhouse.R;

public final class ViewIconBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView preview;

  private ViewIconBinding(@NonNull ImageView rootView, @NonNull ImageView preview) {
    this.rootView = rootView;
    this.preview = preview;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added to the parent only when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewIconBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView, before either cast below runs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // preview and the root are the same object; a root that is not an ImageView throws a
    // ClassCastException on this cast.
    ImageView preview = (ImageView) rootView;

    return new ViewIconBinding((ImageView) rootView, preview);
  }
}
