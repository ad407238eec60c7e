/*
 * Binds the group-select dialog. inflate builds R.layout.dialog_group_select_view and optionally
 * adds it to a parent. bind then looks up a RecyclerView and three TextViews under the
 * ConstraintLayout root and stores them in final fields set once in the private constructor.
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

public final class DialogGroupSelectViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvBookGroup;

  /**
   * tvCancel, tvNewGroup and tvTitle share the TextView type, so only their ids tell them apart in
   * bind.
   */
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvNewGroup;

  @NonNull
  public final TextView tvTitle;

  private DialogGroupSelectViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvBookGroup, @NonNull TextView tvCancel, @NonNull TextView tvNewGroup,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rvBookGroup = rvBookGroup;
    this.tvCancel = tvCancel;
    this.tvNewGroup = tvNewGroup;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGroupSelectViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's XML layout attributes have no container to resolve against,
    // so they are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGroupSelectViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater returns the new root rather than the parent.
    // addView then attaches it when requested and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_group_select_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGroupSelectViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    // Lookups run in the order rv_book_group, tv_cancel, tv_new_group, tv_title, and the first one
    // that comes back null is reported.
    missingId: {
      id = R.id.rv_book_group;
      RecyclerView rvBookGroup = ViewBindings.findChildViewById(rootView, id);
      if (rvBookGroup == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_new_group;
      TextView tvNewGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvNewGroup == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogGroupSelectViewBinding((ConstraintLayout) rootView, rvBookGroup, tvCancel,
          tvNewGroup, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
