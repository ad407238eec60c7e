/*
 * Wraps activity_main, a LinearLayout root holding a FrameLayout container and a
 * BottomNavigationView, and exposes both as final fields. inflate creates the views and delegates
 * to bind. bind finds fragment_container first, then bottom_navigation_view, and builds the
 * binding only when both exist.
 */
package com.lanrolor.fantasyhouse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lanrolor.fantasyhouse.R;

/**
 * Binding for activity_main: the tab page container above the bottom navigation bar.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final BottomNavigationView bottomNavigationView;

  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout fragmentContainer,
      @NonNull BottomNavigationView bottomNavigationView) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.bottomNavigationView = bottomNavigationView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends only layout params here, because attachToRoot is false; the addView below
    // does any attaching and fails if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so the thrown message names the missing view; if both
    // are absent, fragment_container is named because it is checked first.
    missingId: {
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }
      id = R.id.bottom_navigation_view;
      BottomNavigationView bottomNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationView == null) {
        break missingId;
      }
      // The root is cast only after both children are found; a root that is not a LinearLayout
      // throws ClassCastException here.
      return new ActivityMainBinding((LinearLayout) rootView, fragmentContainer, bottomNavigationView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
