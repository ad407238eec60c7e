/*
 * Binds popup_action_menu, a LinearLayout holding a more-menu icon and two RecyclerViews, one for
 * the main actions and one for the overflow actions. Each inflate overload hands its root to bind,
 * which resolves the three children in order and returns the binding only when all exist.
 * Otherwise it throws and names the first missing id. The popup code then fills both lists and
 * toggles the overflow through these fields.
 */
package com.lanrolor.fantasyhouse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolor.fantasyhouse.R;

public final class PopupActionMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivMenuMore;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewMore;

  private PopupActionMenuBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivMenuMore, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView recyclerViewMore) {
    this.rootView = rootView;
    this.ivMenuMore = ivMenuMore;
    this.recyclerView = recyclerView;
    this.recyclerViewMore = recyclerViewMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupActionMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the popup content gets no container layout params and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupActionMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the manual addView below does. With attachToParent true, the
    // parent must not be null.
    View root = inflater.inflate(R.layout.popup_action_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupActionMenuBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.iv_menu_more;
      AppCompatImageView ivMenuMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuMore == null) {
        break missingId;
      }

      // Both lists must be RecyclerViews. A different widget under either id fails at the
      // assignment with a ClassCastException rather than returning null.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recycler_view_more;
      RecyclerView recyclerViewMore = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMore == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new PopupActionMenuBinding((LinearLayout) rootView, ivMenuMore, recyclerView,
          recyclerViewMore);
    }
    // The failing id becomes a full name, for example <package>:id/recycler_view_more when only
    // the overflow list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
