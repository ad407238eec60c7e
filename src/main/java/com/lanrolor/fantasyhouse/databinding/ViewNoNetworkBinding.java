/*
 * Binds view_no_network, a ConstraintLayout with two text views, text1 and tvRefresh. inflate
 * creates the root detached, adds it to the parent when asked, and passes it to bind. bind looks
 * up the two texts in order and throws for the first missing one. It then exposes the root itself
 * a second time as viewNoNetwork.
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

public final class ViewNoNetworkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView tvRefresh;

  /**
   * Holds the same object as rootView; bind takes it from the root rather than searching for it
   * among the children.
   */
  @NonNull
  public final ConstraintLayout viewNoNetwork;

  private ViewNoNetworkBinding(@NonNull ConstraintLayout rootView, @NonNull TextView text1,
      @NonNull TextView tvRefresh, @NonNull ConstraintLayout viewNoNetwork) {
    this.rootView = rootView;
    this.text1 = text1;
    this.tvRefresh = tvRefresh;
    this.viewNoNetwork = viewNoNetwork;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNoNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNoNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_no_network, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNoNetworkBinding bind(@NonNull View rootView) {
    // On a missing child, breaks out with the id of that child for the error below.
    int id;
    missingId: {
      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.tv_refresh;
      TextView tvRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvRefresh == null) {
        break missingId;
      }

      // The root is taken directly because the lookups above are for views under the root. This
      // cast and the one below both throw a ClassCastException if the root is not a
      // ConstraintLayout.
      ConstraintLayout viewNoNetwork = (ConstraintLayout) rootView;

      return new ViewNoNetworkBinding((ConstraintLayout) rootView, text1, tvRefresh,
          viewNoNetwork);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
