/*
 * Gives typed access to the views of the view_preference layout, whose root is a LinearLayout
 * holding two image views, two text views and a frame layout. Both inflate overloads inflate the
 * layout and hand its root to bind. bind looks up each child by id and builds an instance only
 * when all five are found; otherwise it throws a NullPointerException that names the missing id.
 * The fields are final and set once in the private constructor, so a binding always points at the
 * views of one inflated root.
 */
package com.lanrolor.fantasyhouse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolor.fantasyhouse.R;

public final class ViewPreferenceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGo;

  @NonNull
  public final TextView preferenceDesc;

  @NonNull
  public final ImageView preferenceIcon;

  @NonNull
  public final TextView preferenceTitle;

  @NonNull
  public final FrameLayout preferenceWidget;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded.
   */
  private ViewPreferenceBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivGo,
      @NonNull TextView preferenceDesc, @NonNull ImageView preferenceIcon,
      @NonNull TextView preferenceTitle, @NonNull FrameLayout preferenceWidget) {
    this.rootView = rootView;
    this.ivGo = ivGo;
    this.preferenceDesc = preferenceDesc;
    this.preferenceIcon = preferenceIcon;
    this.preferenceTitle = preferenceTitle;
    this.preferenceWidget = preferenceWidget;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPreferenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout's own root rather than
    // parent, while a non-null parent still supplies its layout params; attaching is done
    // separately so bind always receives that root.
    View root = inflater.inflate(R.layout.view_preference, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPreferenceBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each failed lookup breaks out of this block to the throw below with id still set to the view
    // that failed; e.g. if iv_go and preference_desc are found but preference_icon is not, the
    // message names preference_icon.
    missingId: {
      id = R.id.iv_go;
      ImageView ivGo = ViewBindings.findChildViewById(rootView, id);
      if (ivGo == null) {
        break missingId;
      }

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

      id = R.id.preference_widget;
      FrameLayout preferenceWidget = ViewBindings.findChildViewById(rootView, id);
      if (preferenceWidget == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ViewPreferenceBinding((LinearLayout) rootView, ivGo, preferenceDesc,
          preferenceIcon, preferenceTitle, preferenceWidget);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
