/*
 * Binds the groups dialog. inflate builds R.layout.dialog_groups and passes its root to bind,
 * which finds the groups RecyclerView and the tv_new TextView by id. bind wraps them, with the
 * ConstraintLayout root, in a holder whose fields are final.
 */
package com.lanrolor.fantasyhouse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolor.fantasyhouse.R;

public final class DialogGroupsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvGroups;

  @NonNull
  public final TextView tvNew;

  private DialogGroupsBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvGroups,
      @NonNull TextView tvNew) {
    this.rootView = rootView;
    this.rvGroups = rvGroups;
    this.tvNew = tvNew;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGroupsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate(inflater, null, false). The result is detached, and its root has no
    // container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGroupsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_groups, parent, false);
    // addView is called only after inflation with attach false, so the returned binding always
    // wraps the inflated root. A null parent with attachToParent true throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGroupsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.rv_groups;
      RecyclerView rvGroups = ViewBindings.findChildViewById(rootView, id);
      if (rvGroups == null) {
        break missingId;
      }

      // Reached only if rv_groups was found. With both missing, the error names rv_groups.
      id = R.id.tv_new;
      TextView tvNew = ViewBindings.findChildViewById(rootView, id);
      if (tvNew == null) {
        break missingId;
      }

      return new DialogGroupsBinding((ConstraintLayout) rootView, rvGroups, tvNew);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
