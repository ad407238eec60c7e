/*
 * Binds layout_community_tag, whose root is itself a TextView. There are no child lookups, so the
 * binding holds only that one view.
 */
package com.lanrolor.fantasyhouse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanrolor.fantasyhouse.R;

public final class LayoutCommunityTagBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private LayoutCommunityTagBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommunityTagBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the tag gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommunityTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_community_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommunityTagBinding bind(@NonNull View rootView) {
    // A null root fails at once with the message "rootView", despite the @NonNull annotation,
    // rather than later at the cast or in a caller.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast needs the layout root to be a TextView; any other view type throws
    // ClassCastException.
    return new LayoutCommunityTagBinding((TextView) rootView);
  }
}
