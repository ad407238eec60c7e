/*
 * Wraps the minimal tab layout resource, where the inflated root is the TabLayout itself, so bind
 * casts the root instead of searching its children. Both fields end up referencing one object. The
 * inflate overloads create the root from that layout and hand it to bind.
 */
package com.lanrolor.fantasyhouse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.lanrolor.fantasyhouse.R;

public final class ViewTabLayoutMinBinding implements ViewBinding {
  @NonNull
  private final TabLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  private ViewTabLayoutMinBinding(@NonNull TabLayout rootView, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public TabLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTabLayoutMinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTabLayoutMinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_tab_layout_min, parent, false);
    if (attachToParent) {
      // Adds the view only when asked; a null parent with attachToParent set to true throws a
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTabLayoutMinBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException unless the root is a TabLayout; the same object is cast again for
    // rootView.
    TabLayout tabLayout = (TabLayout) rootView;

    return new ViewTabLayoutMinBinding((TabLayout) rootView, tabLayout);
  }
}
