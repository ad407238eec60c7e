/*
 * Gives typed access to the view_preference_scale layout: a LinearLayout root holding a title and
 * a description TextView, an icon ImageView and a Material TabLayout. The inflate overloads
 * inflate the layout unattached, optionally add it to the parent, and pass the root to bind. bind
 * looks up the four children by id and either returns a filled binding or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.lanrolor.fantasyhouse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.lanrolor.fantasyhouse.R;

public final class ViewPreferenceScaleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView preferenceDesc;

  @NonNull
  public final ImageView preferenceIcon;

  @NonNull
  public final TextView preferenceTitle;

  /**
   * The view found under tab_layout must be a TabLayout, or its assignment in bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final TabLayout tabLayout;

  private ViewPreferenceScaleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView preferenceDesc, @NonNull ImageView preferenceIcon,
      @NonNull TextView preferenceTitle, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.preferenceDesc = preferenceDesc;
    this.preferenceIcon = preferenceIcon;
    this.preferenceTitle = preferenceTitle;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPreferenceScaleBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for an unattached inflate with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPreferenceScaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_preference_scale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPreferenceScaleBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookups run in field order; id is reassigned before each one so the error path reports
    // whichever lookup broke out.
    missingId: {
      id = R.id.preference_desc;
      TextView preferenceDesc = ViewBindings.findChildViewById(rootView, id);
      if (preferenceDesc == null) {
        break missingId;
      }

      id = R.id.preference_icon;
      ImageView preferenceIcon = ViewBindings.findChildViewById(rootView, id);
      if (preferenceIcon == null) {
        break missingId;
      }

      id = R.id.preference_title;
      TextView preferenceTitle = ViewBindings.findChildViewById(rootView, id);
      if (preferenceTitle == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // All four children were found, so the root is cast to LinearLayout and wrapped.
      return new ViewPreferenceScaleBinding((LinearLayout) rootView, preferenceDesc,
          preferenceIcon, preferenceTitle, tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
