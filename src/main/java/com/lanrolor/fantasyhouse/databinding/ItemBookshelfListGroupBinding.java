/*
 * Holds one inflated group row with a ConstraintLayout root, a GridLayout and two text views. The
 * inflate overloads build the row and hand it to bind. bind finds each child, casts the root and
 * returns the binding, or throws naming the first missing id.
 */
package com.lanrolor.fantasyhouse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolor.fantasyhouse.R;

public final class ItemBookshelfListGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as GridLayout, so the view under iv_group must be a GridLayout, or the assignment in
   * bind fails on cast.
   */
  @NonNull
  public final GridLayout ivGroup;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView tvGroupSize;

  private ItemBookshelfListGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull GridLayout ivGroup, @NonNull TextView tvGroupName, @NonNull TextView tvGroupSize) {
    this.rootView = rootView;
    this.ivGroup = ivGroup;
    this.tvGroupName = tvGroupName;
    this.tvGroupSize = tvGroupSize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookshelfListGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookshelfListGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false, then adding only on request, keeps layout params from the
    // parent. Asking to attach with a null parent fails in addView.
    View root = inflater.inflate(R.layout.item_bookshelf_list_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookshelfListGroupBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and its id is reported.
    int id;
    missingId: {
      // Order is iv_group, tv_group_name, tv_group_size. If only tv_group_size is absent, the
      // first two lookups succeed and tv_group_size is the id reported.
      id = R.id.iv_group;
      GridLayout ivGroup = ViewBindings.findChildViewById(rootView, id);
      if (ivGroup == null) {
        break missingId;
      }

      id = R.id.tv_group_name;
      TextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      id = R.id.tv_group_size;
      TextView tvGroupSize = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupSize == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the row's root is not a ConstraintLayout.
      return new ItemBookshelfListGroupBinding((ConstraintLayout) rootView, ivGroup, tvGroupName,
          tvGroupSize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
