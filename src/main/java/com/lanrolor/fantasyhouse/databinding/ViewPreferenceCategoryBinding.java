/*
 * Gives typed access to the view_preference_category layout: a LinearLayout root with two plain
 * View dividers and a title TextView. Inflating always goes through bind, which resolves the three
 * children by id in order and constructs the binding only if none is missing. The first missing id
 * is reported in a NullPointerException. After construction the binding only exposes the same
 * final references.
 */
package com.lanrolor.fantasyhouse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolor.fantasyhouse.R;

public final class ViewPreferenceCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View preferenceDividerAbove;

  @NonNull
  public final View preferenceDividerBelow;

  @NonNull
  public final TextView preferenceTitle;

  /**
   * Reached only from bind, so all three views are known non-null here.
   */
  private ViewPreferenceCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull View preferenceDividerAbove, @NonNull View preferenceDividerBelow,
      @NonNull TextView preferenceTitle) {
    this.rootView = rootView;
    this.preferenceDividerAbove = preferenceDividerAbove;
    this.preferenceDividerBelow = preferenceDividerBelow;
    this.preferenceTitle = preferenceTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPreferenceCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPreferenceCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only shapes the root's layout params here; the root is added to parent
    // afterwards only if attachToParent is true.
    View root = inflater.inflate(R.layout.view_preference_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPreferenceCategoryBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // A lookup that returns null jumps past the return to the throw, so only one of the two exits
    // runs; when several views are missing, the divider above is checked first and is the one
    // reported.
    missingId: {
      id = R.id.preference_divider_above;
      View preferenceDividerAbove = ViewBindings.findChildViewById(rootView, id);
      if (preferenceDividerAbove == null) {
        break missingId;
      }

      id = R.id.preference_divider_below;
      View preferenceDividerBelow = ViewBindings.findChildViewById(rootView, id);
      if (preferenceDividerBelow == null) {
        break missingId;
      }

      id = R.id.preference_title;
      TextView preferenceTitle = ViewBindings.findChildViewById(rootView, id);
      if (preferenceTitle == null) {
        break missingId;
      }

      return new ViewPreferenceCategoryBinding((LinearLayout) rootView, preferenceDividerAbove,
          preferenceDividerBelow, preferenceTitle);
    }
    // getResourceName turns the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
