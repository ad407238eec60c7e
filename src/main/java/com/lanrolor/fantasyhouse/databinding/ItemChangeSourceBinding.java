/*
 * Holds one inflated row for choosing a source: a ConstraintLayout root with a check box and two
 * text views. The inflate overloads build the row and pass it to bind. bind resolves the three
 * children in a fixed order and casts the root. It returns the binding only when all three are
 * present; otherwise it throws, naming the first missing id.
 */
package com.lanrolor.fantasyhouse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolor.fantasyhouse.R;

public final class ItemChangeSourceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbSelect;

  @NonNull
  public final TextView tvLast;

  @NonNull
  public final TextView tvOrigin;

  private ItemChangeSourceBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbSelect,
      @NonNull TextView tvLast, @NonNull TextView tvOrigin) {
    this.rootView = rootView;
    this.cbSelect = cbSelect;
    this.tvLast = tvLast;
    this.tvOrigin = tvOrigin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChangeSourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChangeSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and adding it to the parent happens by hand after
    // inflation. attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.item_change_source, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChangeSourceBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and its id is reported.
    int id;
    missingId: {
      // Lookups go cb_select, tv_last, tv_origin. With tv_last and tv_origin both missing, id
      // still holds tv_last on exit, so that is the name in the error.
      id = R.id.cb_select;
      CheckBox cbSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbSelect == null) {
        break missingId;
      }

      id = R.id.tv_last;
      TextView tvLast = ViewBindings.findChildViewById(rootView, id);
      if (tvLast == null) {
        break missingId;
      }

      id = R.id.tv_origin;
      TextView tvOrigin = ViewBindings.findChildViewById(rootView, id);
      if (tvOrigin == null) {
        break missingId;
      }

      // tvLast comes before tvOrigin in the constructor, and both are TextViews, so swapping these
      // arguments would compile but bind each field to the other's view.
      return new ItemChangeSourceBinding((ConstraintLayout) rootView, cbSelect, tvLast, tvOrigin);
    }
    // id is read here only after the block is left early, so it always holds the id whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
